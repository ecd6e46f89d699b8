/*
 * Keeps TimedEnemy's motion, but each AI update only hands the fireball to EnemyHits.touch for
 * player contact and bullet swallowing.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.boss.TimedEnemy;

/**
 * Fireball that leaps out of the lava up to y 600 and falls back; it cannot be killed.
 */
final class FireballEnemy extends TimedEnemy {

    final LevelScene levelScene;

    FireballEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateAi() {
        EnemyHits.touch(levelScene, this);
    }
}
