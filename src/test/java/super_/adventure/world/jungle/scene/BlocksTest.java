/*
 * Tests level 1's blocks, traps and balloon by moving the real player body and running the game
 * clock. Every test starts level 1 through GameDriver, builds a block from the level's textures
 * and physics world, and passes it to level.c. The player is then teleported with put, and
 * GameDriver.run advances time. bump diffs the level's entities before and after a hit to find
 * what appeared, and find and assertSpawns match those entities to an item name. put, bump and
 * collect share the level, player and game fields that startLevel sets before each test.
 */
package super_.adventure.world.jungle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import super_.adventure.world.jungle.GameDriver;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.player.Player;
import super_.adventure.world.jungle.player.pickup.BigMushroom;
import super_.adventure.world.jungle.player.pickup.Coin;
import super_.adventure.world.jungle.player.pickup.Diamond;
import super_.adventure.world.jungle.player.pickup.Mushroom;
import super_.adventure.world.jungle.player.pickup.Star;

/** Blocks, pickups, traps and balloons, placed in level 1 and met by the player's own body. */
@RunWith(RobolectricTestRunner.class)
public class BlocksTest {
    /**
     * Item names as the blocks' properties spell them. The index also sets each block's column, so
     * the two loops below place one block per item.
     */
    private static final String[] ITEMS = { "coin", "star", "diamond", "mush", "baloon" };
    private LevelScene level;
    private Player player;
    private GameManager game;

    @Before
    public void startLevel() {
        // Each test gets a fresh level 1, so scores, power level and entities never carry over
        // between tests.
        level = GameDriver.play(1);
        game = level.game;
        player = level.player;
    }

    @Test
    public void bonusAndHiddenBlocksGiveTheirItemsOnce() {
        for (int i = 0; i < ITEMS.length; i++) {
            // Columns 180 px apart, so the five blocks sit at x = 250, 430, 610, 790 and 970, and
            // none is hit by the bump aimed at another.
            ItemPickupHandler block = new ItemPickupHandler(level, 250 + 180 * i, 450, game.bonusBlock, game.vbom,
                    level.physicsWorld, LevelScene.BLOCK_FIXTURE, properties(ITEMS[i]));
            level.c(block);
            assertSpawns(ITEMS[i], bump(block));
            // Checks the block's aM field against ac() - 1 right after the first hit.
            assertEquals(block.ac() - 1, block.aM);
            // A second bump on the same block must produce no new entities, so each item is given
            // only once.
            assertTrue(bump(block).isEmpty());
        }
        for (int i = 0; i < ITEMS.length; i++) {
            Pickup hidden = new Pickup(level, 250 + 180 * i, 600, game.bonusBlock, game.vbom, level.physicsWorld,
                    LevelScene.BLOCK_FIXTURE, 0, 0, properties(ITEMS[i]));
            level.c(hidden);
            // A hidden Pickup starts invisible with an inactive body, so the player could pass
            // through it before it is hit.
            assertTrue(!hidden.isVisible() && !hidden.body.isActive());
            assertSpawns(ITEMS[i], bump(hidden));
            assertTrue(hidden.isVisible() && hidden.body.isActive());
        }
    }

    @Test
    public void plainBrickBreaksOnlyUnderABigPlayer() {
        ItemBox brick = new ItemBox(level, 300, 450, game.destroyBlock, game.vbom, level.physicsWorld,
                LevelScene.BLOCK_FIXTURE, properties("box"), 3, 10);
        level.c(brick);
        int score = level.score;
        // At the starting power level the bump leaves the score unchanged.
        bump(brick);
        assertEquals(score, level.score);
        player.powerUp(1);
        bump(brick);
        // After one powerUp the same bump adds exactly 10 points.
        assertEquals(score + 10, level.score);
    }

    @Test
    public void itemBoxesGiveTheirItemsAndPickupsTheirEffects() {
        int score = level.score;
        // Each item box gets its own column (0 to 6), so earlier boxes never block the bump aimed
        // at a later one.
        collect(Diamond.class, "diamond", 0);
        assertEquals(score + 350, level.score);
        collect(Mushroom.class, "mush", 1);
        assertEquals(1, player.powerLevel);
        collect(BigMushroom.class, "mush", 2);
        assertEquals(2, player.powerLevel);
        // powerUp(1) and powerUp(2) overlap in time. The run afterwards checks that the player can
        // still move, with x velocity above 5 after 0.3 s of holding right.
        player.powerUp(1);
        GameDriver.run(0.3f);
        player.powerUp(2); // while the first transform still runs
        GameDriver.run(1.5f);
        GameDriver.down(LevelTest.RIGHT_X, LevelTest.BUTTON_Y);
        GameDriver.run(0.3f);
        assertTrue("runs after both transforms", player.body.getLinearVelocity().x > 5);
        GameDriver.up(LevelTest.RIGHT_X, LevelTest.BUTTON_Y);
        // The music handle is saved before the first star, so the test can check that a second
        // star does not overwrite it.
        Object music = level.musicHandle;
        collect(Star.class, "star", 3);
        assertTrue(player.invincible);
        // The starting score plus 350 for the diamond and 100, 100 and 250 for the three later
        // pickups.
        assertEquals(score + 350 + 100 + 100 + 250, level.score);
        collect(Star.class, "star", 6);
        player.stopInvincibility();
        assertSame("a second star keeps the level music to come back to", music, level.musicHandle);
        assertSpawns("coin", bump(box("coin", 4)));
        assertSpawns("baloon", bump(box("baloon", 5)));
    }

    @Test
    public void trapCrumblesAndDropsThePlayer() {
        Trap trap = new Trap(level, 350, 400, game.standDestBlock, game.vbom);
        level.c(trap);
        // Puts the player 40 px above the trap's top edge and moving down at 2 m/s, so the player
        // lands on it.
        put(350, 400 + trap.getHeight() / 2 + 40, -2);
        GameDriver.run(0.2f);
        // After 0.2 s the player is still standing on the trap.
        assertTrue(player.getY() > 400);
        GameDriver.run(1.5f);
        // After another 1.5 s the trap's body has turned dynamic and fallen below y = 300, and the
        // player has dropped with it below 380.
        assertEquals(BodyDef.BodyType.DynamicBody, trap.body.getType());
        assertTrue(trap.getY() < 300);
        assertTrue(player.getY() < 380);
    }

    @Test
    public void fallingBlockFallsUnderThePlayer() {
        FallingBlock block = new FallingBlock(level, 350, 400, game.platforms, game.vbom, level.physicsWorld,
                BodyDef.BodyType.StaticBody, LevelScene.BLOCK_FIXTURE, level.camera, player, 0);
        level.c(block);
        // Same start as the trap: 40 px above the block's top and falling slowly. A FallingBlock
        // needs no extra delay, and after 1 s it is dynamic and below 350.
        put(350, 400 + block.getHeight() / 2 + 40, -2);
        GameDriver.run(1f);
        assertEquals(BodyDef.BodyType.DynamicBody, block.body.getType());
        assertTrue(block.getY() < 350);
    }

    @Test
    public void balloonCarriesThePlayerToTheBonusArea() {
        Pickup hidden = new Pickup(level, 350, 420, game.bonusBlock, game.vbom, level.physicsWorld,
                LevelScene.BLOCK_FIXTURE, 0, 0, properties("baloon"));
        level.c(hidden);
        // A null class makes find return the sprite drawn with the balloon texture.
        org.andengine.c.a_2 balloon = find(null, bump(hidden));
        GameDriver.run(2f);
        // Within 2 s the balloon rises 160 px from the block at y = 420 to about 580, give or take
        // 1 px.
        assertEquals(420 + 160, balloon.getY(), 1);
        // Sets the player 10 px above the balloon's centre with no vertical speed, so the player
        // meets the balloon.
        put(balloon.getX(), balloon.getY() + 10, 0);
        GameDriver.run(1f);
        // The player must be transitioning and no more than 100 px below the balloon, so the
        // balloon carries the player.
        assertTrue(player.transitioning && player.getY() > balloon.getY() - 100);
        GameDriver.run(2f);
        // Two more seconds later the player is in the bonus area, beyond x = 4000.
        assertTrue(player.getX() > 4000);
    }

    /**
     * Builds a breakable box whose properties are "box" plus the item name. Boxes are 200 px
     * apart, so column 6 lands at x = 1450.
     */
    private ItemBox box(String item, int column) {
        ItemBox box = new ItemBox(level, 250 + 200 * column, 450, game.destroyBlock, game.vbom, level.physicsWorld,
                LevelScene.BLOCK_FIXTURE, properties("box", item), 0, 0);
        level.c(box);
        return box;
    }

    /**
     * Bumps a box, waits 0.5 s for the item to come out, then puts the player 4 px above the item.
     * The item must be invisible 0.1 s later, which counts as collected.
     */
    private void collect(Class<?> kind, String item, int column) {
        org.andengine.c.a_2 pickup = find(kind, bump(box(item, column)));
        GameDriver.run(0.5f);
        put(pickup.getX(), pickup.getY() + 4, 0);
        GameDriver.run(0.1f);
        assertTrue(!pickup.isVisible());
    }

    private void assertSpawns(String item, List<org.andengine.c.a_2> spawned) {
        // Maps an item name to its pickup class. "baloon" and unknown names map to null, and find
        // treats null as the balloon sprite.
        Class<?> kind = item.equals("coin") ? Coin.class : item.equals("star") ? Star.class
                : item.equals("diamond") ? Diamond.class : item.equals("mush") ? Mushroom.class : null;
        // A "mush" block may give either mushroom class, so a BigMushroom also passes.
        assertTrue(item, find(kind, spawned) != null
                || kind == Mushroom.class && find(BigMushroom.class, spawned) != null);
    }

    /** The first entity of that class, or for null the first sprite showing the balloon. */
    private org.andengine.c.a_2 find(Class<?> kind, List<org.andengine.c.a_2> entities) {
        for (org.andengine.c.a_2 entity : entities) {
            if (kind == null ? entity instanceof org.andengine.c.e.e
                    && ((org.andengine.c.e.e) entity).getTextureRegion() == game.balloonTexture : kind.isInstance(entity)) {
                return entity;
            }
        }
        return null;
    }

    /** Sends the player up into the block from just below it; returns the entities that appeared. */
    private List<org.andengine.c.a_2> bump(org.andengine.c.a_2 block) {
        // GameDriver.collect fills the list with the level's entities. Taking the list before and
        // after lets removeAll keep only the new ones.
        List<org.andengine.c.a_2> before = GameDriver.collect(level, new ArrayList<org.andengine.c.a_2>());
        // Puts the player 30 px below the block's bottom edge and moving up at 10 m/s. 0.6 s is
        // enough for the hit and for any item to appear.
        put(block.getX(), block.getY() - block.getHeight() / 2 - 30, 10);
        GameDriver.run(0.6f);
        List<org.andengine.c.a_2> after = GameDriver.collect(level, new ArrayList<org.andengine.c.a_2>());
        // Relies on the entities' own equality. The result is empty if the bump spawned nothing.
        after.removeAll(before);
        return after;
    }

    private void put(float x, float y, float vy) {
        // Divides pixel coordinates by 32 for the physics body. For example, x = 350 becomes
        // 10.9375, and the body's angle is reset to 0.
        player.body.setTransform(x / 32, y / 32, 0);
        player.body.setLinearVelocity(0, vy);
    }

    private static org.andengine.d.b.d properties(String... names) {
        // Builds an object with zero position and a 64 by 64 size. Each name is then appended as
        // an entry with an empty value.
        org.andengine.d.b.d object = new org.andengine.d.b.d("", "", 0, 0, 64, 64, 0);
        for (String name : names) {
            object.e.add(new org.andengine.d.b.g(name, ""));
        }
        return object;
    }
}
