// Stands in for AndEngine's ButtonSprite (entity.sprite): tiles 0/1 = normal/pressed; pressed on DOWN, normal again on UP, cancel or leaving it.
package org.andengine.c.e;

public class c extends f {
    private enum State { NORMAL, PRESSED }

    private State mState = State.NORMAL;

    public c(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e()) {
            changeState(State.PRESSED);
        } else if (pSceneTouchEvent.h() || pSceneTouchEvent.i() || !contains(pSceneTouchEvent.a(), pSceneTouchEvent.b())) {
            changeState(State.NORMAL);
        } else if (pSceneTouchEvent.f() && mState == State.PRESSED) {
            changeState(State.NORMAL);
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
}
