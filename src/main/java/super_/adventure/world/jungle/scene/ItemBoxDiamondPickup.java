/*
 * Diamond spawned by an ItemBox; checkCollision rewards a living player's touch once.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.pickup.Diamond;

final class ItemBoxDiamondPickup extends Diamond {
    final ItemBox owner;
    boolean collected;

    ItemBoxDiamondPickup(ItemBox owner, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        collected = false;
        this.owner = owner;
    }

    @Override
    public final void checkCollision() {
        // collected is set right after onPickup, so later calls during the same touch add nothing;
        // the reward is 350 points plus e() on gemSound if present.
        if (!collected
                && owner.levelScene.player.collidesWith(this)
                && !owner.levelScene.player.dead) {
            onPickup();
            collected = true;
            if (owner.levelScene.game.gemSound != null) owner.levelScene.game.gemSound.e();
            owner.levelScene.addScore(350);
        }
    }
}
