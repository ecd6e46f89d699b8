// Stands in for AndEngine's Box2D extension PhysicsFactory: fixture definitions and bodies placed in pixels at 32 px per metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class PhysicsFactory {
    /**
     * Every method here uses this fixed ratio; AndEngine's PhysicsFactory also has overloads
     * taking a per-call ratio. For example, a 64 by 32 px box becomes a 1 by 0.5 m half-extent.
     */
    private static final float RATIO = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        fixtureDef.isSensor = sensor;
        return fixtureDef;
    }

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor, short category, short mask, short group) {
        FixtureDef fixtureDef = createFixtureDef(density, elasticity, friction, sensor);
        fixtureDef.filter.categoryBits = category;
        fixtureDef.filter.maskBits = mask;
        fixtureDef.filter.groupIndex = group;
        return fixtureDef;
    }

    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask) {
        return createFixtureDef(density, elasticity, friction, sensor, category, mask, (short) 0);
    }

    public static Body createBoxBody(PhysicsWorld world, float centerX, float centerY, float width, float height, BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width / 2 / RATIO, height / 2 / RATIO);
        return createBody(world, centerX, centerY, type, fixtureDef, shape);
    }

    public static Body a(PhysicsWorld world, float centerX, float centerY, float width, float height, BodyType type, FixtureDef fixtureDef) {
        return createBoxBody(world, centerX, centerY, width, height, type, fixtureDef);
    }

    public static Body createCircleBody(PhysicsWorld world, float centerX, float centerY, float radius, BodyType type, FixtureDef fixtureDef) {
        CircleShape shape = new CircleShape();
        shape.setRadius(radius / RATIO);
        return createBody(world, centerX, centerY, type, fixtureDef, shape);
    }

    public static Body b(PhysicsWorld world, org.andengine.c.b_2 entity, BodyType type, FixtureDef fixtureDef) {
        return createCircleBody(world, entity.z(), entity.A(), entity.B() / 2, type, fixtureDef);
    }

    public static Body createPolygonBody(PhysicsWorld world, org.andengine.c.b_2 entity, Vector2[] vertices, BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.set(vertices);
        return createBody(world, entity.z(), entity.A(), type, fixtureDef, shape);
    }

    public static Body a(PhysicsWorld world, org.andengine.c.b_2 entity, Vector2[] vertices, BodyType type, FixtureDef fixtureDef) {
        return createPolygonBody(world, entity, vertices, type, fixtureDef);
    }

    public static Body a(PhysicsWorld world, float x1, float y1, float x2, float y2, FixtureDef fixtureDef) {
        EdgeShape shape = new EdgeShape();
        shape.set(x1 / RATIO, y1 / RATIO, x2 / RATIO, y2 / RATIO);
        return createBody(world, 0, 0, BodyType.StaticBody, fixtureDef, shape);
    }

    /**
     * The shape is cleared from fixtureDef and disposed after createFixture, so one FixtureDef can
     * be passed to later calls.
     */
    private static Body createBody(PhysicsWorld world, float centerX, float centerY, BodyType type, FixtureDef fixtureDef, Shape shape) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(centerX / RATIO, centerY / RATIO);
        Body body = world.createBody(bodyDef);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        fixtureDef.shape = null;
        shape.dispose();
        return body;
    }
}
