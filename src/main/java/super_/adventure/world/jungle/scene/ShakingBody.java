/*
 * Enemy with no per-frame logic of its own. When attack() is called while health is above 1, it
 * plays a five-step animation of 150 each. The AttackCallback for that animation adds an
 * AttackBody when it ends. Each AttackBody writes this enemy's reversed flag.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.player.PlayerEntity;
import super_.adventure.world.jungle.boss.TimedEnemy2;

/**
 * Enemy that, while its health is above 1, plays an attack animation
 * and spawns an AttackBody when the animation ends.
 */
final class ShakingBody extends TimedEnemy2 {

    final LevelScene levelScene;
    /**
     * Shared with every AttackBody this enemy spawns, because each of them writes this field
     * through its callback.
     */
    boolean reversed = false;

    ShakingBody(LevelScene levelScene, float x, float y,
                org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBuffer,
                org.andengine.d.a.a.e physicsWorld,
                BodyDef.BodyType bodyType, FixtureDef fixtureDef,
                org.andengine.b.a.a_2 camera,
                PlayerEntity player, LevelScene gameScene) {
        super(x, y, texture, vertexBuffer, physicsWorld, bodyType,
                fixtureDef, camera, player, gameScene);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        // No per-frame behavior
    }

    @Override
    public void attack() {
        // A health of 1 or less makes attack() do nothing, so no projectile is spawned.
        if (health > 1) {
            b(
                new long[] { 150, 150, 150, 150, 150 },
                new AttackCallback(ShakingBody.this));
        }
    }
}
