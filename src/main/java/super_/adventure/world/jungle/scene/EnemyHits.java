/*
 * Per-frame contact code shared by the level's enemies: update serves enemies that can be stomped
 * and shot, and touch serves hazards that only hurt. Both first send the pair through
 * LevelScene.resolveDirection, then scan the scene's bullet list.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.boss.BaseEnemy;

/**
 * The per-frame player contact and bullet test of the map enemies, the same as LevelFinish's.
 */
final class EnemyHits {

    private EnemyHits() {
    }

    /**
     * Settles a touch with the player; a bullet knocks the enemy away from the player.
     */
    static void update(LevelScene levelScene, BaseEnemy enemy, boolean harmful) {
        LevelScene.resolveDirection(levelScene, levelScene.player, enemy, false, harmful);
        int i = 0;
        while (i < levelScene.bullets.size()) {
            // A dead enemy ignores bullets. Requiring an active bullet body skips bullets that
            // onFrame has already deactivated.
            if (!enemy.dead && levelScene.bullets.get(i).body.isActive()
                    && enemy.a(levelScene.bullets.get(i))) {
                // variant records the side of the hit: 1 when the player's z() is greater than the
                // enemy's, otherwise -1.
                enemy.variant = levelScene.player.z() > enemy.z() ? 1 : -1;
                enemy.onHit();
                levelScene.bullets.get(i).destroy();
            }
            i++;
        }
    }

    /**
     * For the body-less hazards: touching one hurts the player, and it swallows bullets.
     */
    static void touch(LevelScene levelScene, org.andengine.c.e.e hazard) {
        LevelScene.resolveDirection(levelScene, levelScene.player, hazard, false, true);
        int i = 0;
        while (i < levelScene.bullets.size()) {
            if (levelScene.bullets.get(i).body.isActive() && hazard.a(levelScene.bullets.get(i))) {
                levelScene.bullets.get(i).destroy();
            }
            i++;
        }
    }
}
