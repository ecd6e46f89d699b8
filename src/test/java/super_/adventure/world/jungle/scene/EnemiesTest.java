/*
 * Tests the level's enemies against the player, its bullets and its timers, always moving them
 * with GameDriver's clock. shoot and moved are shared helpers. shoot fires a real Bullet at a
 * target and takes an inactive bullet body after 0.3 s as a hit. moved samples a target's movement
 * every 0.1 s. The tests cover one enemy of each kind, the spider's activation, stomping a turtle,
 * the first boss's fight and results, a life lost to a snail, and a live boss stopping the level
 * from completing.
 */
package super_.adventure.world.jungle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import super_.adventure.world.jungle.GameDriver;
import super_.adventure.world.jungle.boss.BaseEnemy;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.player.Bullet;

@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {

    /**
     * The bullet starts 20 px before the target's z() at its A(), and its true flag is passed to
     * the Bullet constructor. It is added to scene.bullets and passed to scene.c before time runs.
     */
    private static void shoot(LevelScene scene, org.andengine.c.e.e target) {
        Bullet bullet = new Bullet(target.z() - 20, target.A(), true, scene.game.flameBullet, scene.vertexBuffer,
                scene.physicsWorld, scene.camera);
        scene.bullets.add(bullet);
        scene.c(bullet);
        GameDriver.run(0.3f);
        assertFalse("the bullet hits " + target.getClass().getSimpleName(), bullet.body.isActive());
    }

    /**
     * Returns the largest summed change in z(), A() and G() seen at any 0.1 s step. For example,
     * 2.5 s gives 25 samples, and one step that shifts z() by 8 and A() by 4 yields 12.
     */
    private static float moved(org.andengine.c.e.e e, float seconds) {
        float x = e.z(), y = e.A(), r = e.G(), most = 0;
        for (int i = 0; i < seconds * 10; i++) {
            GameDriver.run(0.1f);
            most = Math.max(most, Math.abs(e.z() - x) + Math.abs(e.A() - y) + Math.abs(e.G() - r));
        }
        return most;
    }

    @Test
    public void eachEnemyKindMovesAndIsShot() {
        LevelScene s = GameDriver.play(1);
        // Setting finished keeps the enemies from harming the player, so the loop tests each kind
        // in isolation.
        s.player.finished = true; // out of the enemies' reach
        GameManager game = s.game;
        float px = s.player.z(), py = s.player.A();
        // The offsets from the player keep each kind away from the player in its natural spot:
        // ground walkers 500 px ahead, fliers and hangers above, the block high over the path.
        org.andengine.c.e.e[] enemies = {
            new SnailEnemy(s, px + 500, py, game.snail),
            new TurtleEnemy(s, px + 500, py, game.turtle),
            new HedgehogEnemy(s, px + 500, py, game.hedgehog),
            new BeetleEnemy(s, px + 500, py, game.beetle),
            new FrogEnemy(s, px + 600, py + 10, game.frog),
            new BirdEnemy(s, px + 500, py + 250, game.vbird),
            new EggEnemy(s, px + 300, py + 500, game.egg),
            new SpiderEnemy(s, px + 300, py + 100, game.spider, false),
            new CactusEnemy(s, px + 300, py, game.cactus),
            new BeeEnemy(s, px + 300, py + 100, game.bee),
            new BlockEnemy(s, px + 125, py + 500, game.fallBlockEnemy),
            new FishEnemy(s, px + 300, py, game.flyingFish),
            new SawEnemy(s, px + 300, py + 150, game.saw),
            new FireballEnemy(s, px + 300, py + 150, game.castleFireball),
            new ChainEnemy(s, px + 300, py + 150, game.chain, true),
        };
        for (org.andengine.c.e.e enemy : enemies) {
            String name = enemy.getClass().getSimpleName();
            s.c(enemy);
            // Each kind gets enough time to show more than 10 units of movement. The block falls
            // in 0.3 s, the egg needs 0.5 s and the fish 1 s, while walkers and fliers get 2.5 s.
            assertTrue(name + " moves", moved(enemy, enemy instanceof BlockEnemy ? 0.3f
                    : enemy instanceof EggEnemy ? 0.5f : enemy instanceof FishEnemy ? 1f : 2.5f) > 10);
            shoot(s, enemy);
            if (enemy instanceof SpiderEnemy) {
                assertFalse("the first hit only drops the spider", ((BaseEnemy) enemy).dead);
                // The spider needs a second shot before it counts as dead.
                shoot(s, enemy);
            }
            // SawEnemy is exempt from the dead check, though it must still stop the bullet.
            if (enemy instanceof BaseEnemy && !(enemy instanceof SawEnemy)) {
                assertTrue(name + " is killed", ((BaseEnemy) enemy).dead);
            }
            // Calls b(false) and c(true) on each enemy before the next kind is tested.
            enemy.b(false);
            enemy.c(true);
        }
    }

    @Test
    public void aSpiderHangingNearTheTopActivates() {
        LevelScene s = GameDriver.play(1);
        // Placed at y = 680, 300 px ahead of the player. Half a second is enough for it to set
        // activated.
        SpiderEnemy spider = new SpiderEnemy(s, s.player.z() + 300, 680, s.game.spider, false);
        s.c(spider);
        GameDriver.run(0.5f);
        assertTrue(spider.activated);
    }

    @Test
    public void turtleStompedTwiceIsKickedAsAShell() {
        LevelScene s = GameDriver.play(1);
        TurtleEnemy turtle = new TurtleEnemy(s, s.player.z() + 300, s.player.A(), s.game.turtle);
        s.c(turtle);
        GameDriver.run(1f);
        for (int stomp = 0; stomp < 2; stomp++) {
            // Drops the player from 70 px above the turtle at 5 m/s, converted to physics units
            // with the 32 px scale.
            s.player.body.setTransform(turtle.z() / 32f, (turtle.A() + 70) / 32f, 0);
            s.player.body.setLinearVelocity(0, -5);
            GameDriver.run(0.2f);
            if (stomp == 0) {
                assertTrue(turtle.stopped);
                // The first stomp sets stopped and puts aM at ac() - 1.
                assertEquals(turtle.ac() - 1, turtle.aM);
                // Moves the player 200 px to the turtle's left for half a second, then the loop
                // stomps it a second time.
                s.player.body.setTransform((turtle.z() - 200) / 32f, s.player.body.getPosition().y, 0);
                GameDriver.run(0.5f);
            }
        }
        assertFalse(turtle.dead);
        assertTrue(turtle.chasing);
        // A second stomp does not kill the turtle. It starts chasing as a kicked shell at about 19
        // m/s either way, give or take 0.5.
        assertEquals(19f, Math.abs(turtle.body.getLinearVelocity().x), 0.5f);
    }

    @Test
    public void firstBossIsBeatenIntoTheResults() {
        LevelScene s = GameDriver.play(10);
        LevelFinish boss = (LevelFinish) s.game.boss;
        // A null roarSound covers a sound that failed to load, and the fight must still finish.
        s.game.roarSound = null; // a sound that did not load
        s.player.startInvincibility();
        // An invincible player starts 400 px left of the boss. The loop tries at most 20 rounds of
        // 1.2 s followed by one shot, and stops as soon as the boss is dead.
        s.player.body.setTransform((boss.z() - 400) / 32f, s.player.body.getPosition().y, 0);
        for (int i = 0; i < 20 && !boss.dead; i++) {
            GameDriver.run(1.2f);
            shoot(s, boss);
        }
        assertTrue(boss.dead);
        assertFalse(s.bossFightActive);
        // After the boss dies the fight flag clears. Four seconds later the level is completed and
        // the results environment's parent is this scene.
        GameDriver.run(4f);
        assertTrue(s.levelCompleted);
        assertSame(s, s.environment.getParent());
    }

    @Test
    public void aSnailWalkingIntoTheSmallPlayerCostsALife() {
        LevelScene s = GameDriver.play(1);
        // The player stands still for 10 s while level 1's first snail walks into the player, so
        // lives drop from 3 to 2.
        GameDriver.run(10f);
        assertEquals(2, s.lives);
    }

    @Test
    public void runningPastALiveBossDoesNotEndTheLevel() {
        LevelScene s = GameDriver.play(10);
        // Puts the player 200 px past stageEndX while level 10's boss lives. The level must stay
        // incomplete.
        s.player.body.setTransform((s.stageEndX + 200) / 32f, s.player.body.getPosition().y, 0);
        GameDriver.run(1f);
        assertFalse(s.levelCompleted);
    }
}
