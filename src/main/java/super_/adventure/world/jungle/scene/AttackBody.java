/*
 * Runs each frame for a kinematic projectile that a ShakingBody spawns. The projectile reaches
 * that ShakingBody through its AttackCallback, so the enemy and every projectile it has spawned
 * read and write one shared reversed flag. Player contact is turned into a new value for that
 * flag. Every active bullet is then tested against the body.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.boss.KinematicEnemy;

/**
 * Kinematic body spawned by a ShakingBody when its attack animation ends.
 */
final class AttackBody extends KinematicEnemy {

    /**
     * Reached on every update to find the owning ShakingBody and its LevelScene.
     */
    final AttackCallback callback;

    AttackBody(AttackCallback callback, float x, float y,
               org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
               org.andengine.d.a.a.e physicsWorld,
               BodyDef.BodyType bodyType, FixtureDef optionedFixture,
               org.andengine.b.a.a_2 camera) {
        super(x, y, texture, vbo, physicsWorld, bodyType,
                optionedFixture, camera);
        this.callback = callback;
    }

    /**
     * Resolves contact with the player and checks for bullet hits;
     * a hit uses a fixed offset of -1.
     */
    @Override
    public void updateBehavior() {
        ShakingBody p = callback.shakingBody;
        // The current reversed value is passed in. BOUNCE clears it, PASS and DAMAGE set it, and
        // any other result leaves it unchanged.
        switch (LevelScene.resolveDirection(p.levelScene, p.levelScene.player, this, p.reversed, true)) {
            case BOUNCE: p.reversed = false; break;
            case PASS: p.reversed = true; break;
            case DAMAGE: p.reversed = true; break;
            default: break;
        }
        int i = 0;
        // size() is read again on each pass of the loop.
        while (i < p.levelScene.bullets.size()) {
            if (!dead
                    && p.levelScene.bullets.get(i).body.isActive()) {
                if (a(
                        p.levelScene.bullets.get(i))) {
                    variant = -1;
                    onHit();
                    p.levelScene.bullets.get(i).destroy();
                }
            }
            i++;
        }
    }
}
