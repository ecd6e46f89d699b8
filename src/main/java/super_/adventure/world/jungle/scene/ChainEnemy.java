/*
 * Runs RandomJumpEnemy's movement, but each AI update only passes the chain to EnemyHits.touch,
 * which checks contact with the player and swallows bullets. It keeps the owning LevelScene for
 * that call.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.boss.RandomJumpEnemy;

/**
 * Chain that starts turning once it comes into view; it cannot be killed.
 */
final class ChainEnemy extends RandomJumpEnemy {

    final LevelScene levelScene;

    ChainEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.b texture, boolean bidirectional) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.camera, bidirectional);
        this.levelScene = levelScene;
    }

    @Override
    public void updateAi() {
        EnemyHits.touch(levelScene, this);
    }
}
