/*
 * Dynamic-body enemy built on the level's physics world with the shared enemy fixture and camera;
 * every behaviour update passes itself, its level and true to EnemyHits.update.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.ToggleEnemy;

/**
 * Turtle: a stomp stops it in its shell, a second one kicks the shell.
 */
final class TurtleEnemy extends ToggleEnemy {

    /**
     * Kept for updateBehavior, since super gets only the scene's parts; a null levelScene throws
     * already in the super call.
     */
    final LevelScene levelScene;

    TurtleEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.DynamicBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}
