/*
 * Drops the block once a living player lands on it: update checks contact and relative height,
 * then hands a FallingBlockTimer to addTimer, which later makes the body dynamic.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.player.Block;
import super_.adventure.world.jungle.player.Player;

final class FallingBlock extends Block {
    final LevelScene levelScene;

    FallingBlock(LevelScene levelScene, float x, float y,
                 org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld,
                 BodyDef.BodyType type, FixtureDef fixtureDef,
                 org.andengine.b.a.a_2 camera, Player player, int hitWidth) {
        super(x, y, texture, vbo, physicsWorld, type, fixtureDef, camera, 2,
                player, 0.0f, hitWidth);
        this.levelScene = levelScene;
    }

    @Override
    public final void update() {
        if (levelScene.player.collidesWith(this)) {
            float playerBottom = levelScene.player.getY() - levelScene.player.getHeight() / 2.0f;
            // The player's bottom, plus half this block's height plus 5, must exceed the block's
            // centre, with no upward velocity. Example: block y 300, height 32, player y 340,
            // height 48 gives 316+16+5=337 > 300.
            if (playerBottom + this.getHeight() / 2.0f + 5.0f > this.getY()
                    && levelScene.player.body.getLinearVelocity().y <= 0.0f && !levelScene.player.dead) {
                addTimer(new org.andengine.b.b.b.b(0.05f, new FallingBlockTimer(this)));
            }
        }
    }
}
