// Stands in for AndEngine's ButtonSprite (entity.sprite): tiles 0/1/2 = normal/pressed/disabled; click on UP inside after DOWN.
package org.andengine.c.e;

public class c extends f {
    private enum State { NORMAL, PRESSED, DISABLED }

    public interface OnClickListener {
        void onClick(c pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private boolean mEnabled = true;
    private State mState = State.NORMAL;
    private OnClickListener mOnClickListener;

    public c(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!mEnabled) {
            changeState(State.DISABLED);
        } else if (pSceneTouchEvent.e()) {
            changeState(State.PRESSED);
        } else if (pSceneTouchEvent.h() || pSceneTouchEvent.i() || !contains(pSceneTouchEvent.a(), pSceneTouchEvent.b())) {
            changeState(State.NORMAL);
        } else if (pSceneTouchEvent.f() && mState == State.PRESSED) {
            changeState(State.NORMAL);
            if (mOnClickListener != null) {
                mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }
        return true;
    }

    private void changeState(State pState) {
        mState = pState;
        int tile = pState.ordinal();
        if (tile < ac()) {
            aM = tile;
        }
    }

    public void setEnabled(boolean pEnabled) {
        mEnabled = pEnabled;
        changeState(pEnabled ? State.NORMAL : State.DISABLED);
    }

    public void setOnClickListener(OnClickListener pOnClickListener) { mOnClickListener = pOnClickListener; }
}
