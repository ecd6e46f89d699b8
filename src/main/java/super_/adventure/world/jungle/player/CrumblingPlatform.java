/*
 * Construction reads GameManager.getInstance().levelScene.physicsWorld, so a level scene with a
 * world must be current before any platform is built. Each frame, a(float) copies the body
 * position into the sprite while the body is dynamic, then calls the subclass update().
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * A platform that shakes and crumbles once stood on. Its static body lives in the current level's
 * world, 8 px shorter than the sprite at top and bottom so that a player standing on it overlaps
 * the sprite; once crumbled the body is dynamic and the sprite falls with it. update()
 * runs every frame.
 */
public abstract class CrumblingPlatform extends org.andengine.c.e.a_2 {
    static final FixtureDef FIXTURE = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f, false, (short) 1, (short) -1);

    public boolean triggered;
    /**
     * Set to -99 here and neither read nor written again in this class.
     */
    public float startY = -99;
    public Body body;

    public CrumblingPlatform(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        body = org.andengine.d.a.a.d.a(GameManager.getInstance().levelScene.physicsWorld, x, y, B(), D() - 16, BodyDef.BodyType.StaticBody, FIXTURE);
    }

    public abstract void update();

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (body.getType() == BodyDef.BodyType.DynamicBody) {
            // Body coordinates are multiplied by 32 for the sprite, so a body x of 5 places the
            // sprite at 160. While the body is static this is skipped, and the sprite keeps its
            // position.
            b(body.getPosition().x * 32);
            c(body.getPosition().y * 32);
        }
        update();
    }
}
