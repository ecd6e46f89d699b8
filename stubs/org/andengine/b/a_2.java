// Stands in for AndEngine's Engine: current scene, camera + HUD, update loop stepped every 1/60 s on the main looper, touch routing, sound/music managers.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;

public class a_2 {
    private static final float FRAME_SECONDS = 1f / 60;

    private final org.andengine.b.a.b mCamera;
    private final org.andengine.opengl.d.e mVertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.a.c.d mSoundManager = new org.andengine.a.c.d();
    private final org.andengine.a.b.d mMusicManager = new org.andengine.a.b.d();
    private final ArrayList<org.andengine.b.b.c> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> mRunnables = new ArrayList<>();
    private org.andengine.c.c.e mScene;
    private Handler mHandler;
    private boolean mRunning;
    private long mStartTime, mFrameCount;

    private final Runnable mFrameTask = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // Always passes 1/60 s, however late the frame runs, while AndEngine's Engine passes
            // the measured time since the last frame.
            step(FRAME_SECONDS);
            mFrameCount++;
            mHandler.postAtTime(this, mStartTime + Math.round(mFrameCount * 1000.0 / 60));
        }
    };

    public a_2(org.andengine.b.a.b pCamera) {
        mCamera = pCamera;
    }

    public void a(org.andengine.c.c.e pScene) { mScene = pScene; }

    public void a(org.andengine.b.b.c pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    public void b(org.andengine.b.b.c pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

    public void a(Runnable pRunnable) {
        synchronized (mRunnables) {
            mRunnables.add(pRunnable);
        }
    }

    public org.andengine.a.c.d c() { return mSoundManager; }

    public org.andengine.a.b.d d() { return mMusicManager; }

    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mHandler = new Handler(Looper.getMainLooper());
        mStartTime = SystemClock.uptimeMillis();
        mFrameCount = 0;
        mHandler.postAtTime(mFrameTask, mStartTime);
    }

    public void stop() {
        mRunning = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mFrameTask);
        }
    }

    public void step(float pSecondsElapsed) {
        ArrayList<Runnable> runnables;
        synchronized (mRunnables) {
            runnables = new ArrayList<>(mRunnables);
            mRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (org.andengine.b.b.c handler : new ArrayList<>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(handler)) {
                handler.a_(pSecondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.a_(pSecondsElapsed);
        }
        mCamera.a_(pSecondsElapsed);
        if (mCamera.o != null) {
            mCamera.o.a_(pSecondsElapsed);
        }
    }

    public boolean touch(int pAction, float pX, float pY) {
        org.andengine.b.a.a.a_2 hud = mCamera.o;
        if (hud != null && hud.a(new org.andengine.e.b.a_2(pAction, pX, pY))) {
            return true;
        }
        if (mScene == null) {
            return false;
        }
        // Only shifts by the camera centre and does no scaling from surface size to camera size,
        // while AndEngine's camera does that scaling. So pX and pY must already be in camera
        // units.
        float x = pX + mCamera.m() - mCamera.i() / 2, y = pY + mCamera.n() - mCamera.j() / 2;
        return mScene.a(new org.andengine.e.b.a_2(pAction, x, y));
    }

    public org.andengine.opengl.d.e getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public org.andengine.c.c.e getScene() { return mScene; }
}
