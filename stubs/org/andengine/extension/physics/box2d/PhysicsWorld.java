// Stands in for AndEngine's Box2D extension PhysicsWorld: a real Box2D world stepped as an update handler.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.util.ArrayList;

public class PhysicsWorld implements org.andengine.b.b.c {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
    private static boolean sNativesLoaded;
    protected final World mWorld;
    /**
     * AndEngine's PhysicsWorld also wraps joint creation, body removal and other World calls; this
     * stub passes through only createBody and setContactListener.
     */
    private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
    private final int mVelocityIterations;
    private final int mPositionIterations;

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        this(gravity, allowSleep, 8, 8);
    }

    public PhysicsWorld(Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
        // The native code is loaded through libGDX's GdxNativesLoader on first construction, in
        // place of AndEngine's own Box2D extension library.
        loadNatives();
        mWorld = new World(gravity, allowSleep);
        mVelocityIterations = velocityIterations;
        mPositionIterations = positionIterations;
    }

    public static synchronized void loadNatives() {
        if (!sNativesLoaded) {
            GdxNativesLoader.load();
            sNativesLoaded = true;
        }
    }

    @Override
    public void a_(float secondsElapsed) {
        mWorld.step(secondsElapsed, mVelocityIterations, mPositionIterations);
        for (PhysicsConnector connector : new ArrayList<PhysicsConnector>(mPhysicsConnectors)) {
            connector.a_(secondsElapsed);
        }
    }

    @Override
    public void b_() {
        for (PhysicsConnector connector : mPhysicsConnectors) {
            connector.b_();
        }
    }

    public void registerPhysicsConnector(PhysicsConnector connector) { mPhysicsConnectors.add(connector); }

    public void a(PhysicsConnector connector) { registerPhysicsConnector(connector); }

    public void unregisterPhysicsConnector(PhysicsConnector connector) { mPhysicsConnectors.remove(connector); }

    public Body createBody(BodyDef def) { return mWorld.createBody(def); }

    public void setContactListener(ContactListener listener) { mWorld.setContactListener(listener); }
}
