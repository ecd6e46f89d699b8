// Stands in for AndEngine's TouchEvent (input.touch): a/b = x/y, d = action, e..i = down/up/move/cancel/outside tests.
package org.andengine.e.b;

public class a_2 {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_OUTSIDE = 4;

    private final int mAction;
    private final float mX, mY;

    /**
     * AndEngine pools TouchEvents through obtain() and recycle(); this stub is built directly with
     * new and keeps no pointer id or MotionEvent.
     */
    public a_2(int pAction, float pX, float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public float a() { return mX; }

    public float b() { return mY; }

    public int d() { return mAction; }

    public boolean e() { return mAction == ACTION_DOWN; }

    public boolean f() { return mAction == ACTION_UP; }

    public boolean g() { return mAction == ACTION_MOVE; }

    public boolean h() { return mAction == ACTION_CANCEL; }

    public boolean i() { return mAction == ACTION_OUTSIDE; }
}
