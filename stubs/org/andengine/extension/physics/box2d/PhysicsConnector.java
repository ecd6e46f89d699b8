// Stands in for AndEngine's Box2D extension PhysicsConnector: copies a body's position and angle to its entity.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector implements org.andengine.b.b.c {
    private final org.andengine.c.b_2 mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    /**
     * The pixel-to-metre ratio is fixed at 32 here, whereas AndEngine's connector also takes it as
     * a constructor argument.
     */
    public PhysicsConnector(org.andengine.c.b_2 entity, Body body) {
        this(entity, body, true, true);
    }

    public PhysicsConnector(org.andengine.c.b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        mEntity = entity;
        mBody = body;
        mUpdatePosition = updatePosition;
        mUpdateRotation = updateRotation;
    }

    @Override
    public void a_(float secondsElapsed) {
        if (mUpdatePosition) {
            Vector2 position = mBody.getPosition();
            mEntity.b(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (mUpdateRotation) {
            mEntity.d((float) -Math.toDegrees(mBody.getAngle()));
        }
    }

    @Override
    public void b_() {
    }
}
