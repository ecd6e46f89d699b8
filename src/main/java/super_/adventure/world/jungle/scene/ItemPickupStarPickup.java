/*
 * Star tied to an ItemPickupHandler; a living player's touch is rewarded once.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.pickup.Star;

final class ItemPickupStarPickup extends Star {
    final ItemPickupHandler owner;
    boolean collected;

    ItemPickupStarPickup(ItemPickupHandler owner, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        collected = false;
        this.owner = owner;
    }

    @Override
    public final void checkCollision() {
        if (!collected
                && owner.levelScene.player.collidesWith(this)
                && !owner.levelScene.player.dead) {
            // onPickup runs before collected is set; the reward is 250 points followed by
            // player.startInvincibility.
            onPickup();
            collected = true;
            owner.levelScene.addScore(250);
            owner.levelScene.player.startInvincibility();
        }
    }
}
