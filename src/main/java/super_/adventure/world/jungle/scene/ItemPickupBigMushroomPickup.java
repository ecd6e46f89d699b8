/*
 * BigMushroom tied to an ItemPickupHandler; checkCollision grants its reward once, reaching the
 * player through the owner's levelScene.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.pickup.BigMushroom;

final class ItemPickupBigMushroomPickup extends BigMushroom {
    final ItemPickupHandler owner;
    boolean collected;

    ItemPickupBigMushroomPickup(ItemPickupHandler owner, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        collected = false;
        this.owner = owner;
    }

    @Override
    public final void checkCollision() {
        // Needs contact, a living player whose centre is level with or above the mushroom's, and a
        // horizontal gap under half the width plus 10; a width of 32 allows under 26.
        if (!collected
                && owner.levelScene.player.collidesWith(this)
                && !owner.levelScene.player.dead
                && owner.levelScene.player.getY() >= this.getY()
                && owner.levelScene.player.getX() + 10.0f > this.getX() - this.getWidth() / 2.0f
                && owner.levelScene.player.getX() - 10.0f < this.getX() + this.getWidth() / 2.0f) {
            onPickup();
            collected = true;
            // Level 0 gets powerUp(1) and higher levels get powerUp(2); a negative level skips
            // powerUp but still jumps and scores 100.
            if (owner.levelScene.player.powerLevel == 0) {
                owner.levelScene.player.powerUp(1);
            } else if (owner.levelScene.player.powerLevel > 0) {
                owner.levelScene.player.powerUp(2);
            }
            owner.levelScene.player.jump();
            LevelScene.playPickupSound();
            owner.levelScene.addScore(100);
        }
    }
}
