/*
 * Physics-backed Mushroom that an ItemBox spawns for a player at power level zero; touching it
 * once powers the player up.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.player.pickup.Mushroom;

final class ItemBoxMushroomPickup extends Mushroom {
    final ItemBox owner;
    boolean collected;

    ItemBoxMushroomPickup(ItemBox owner, float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, texture, vbo, physicsWorld, fixtureDef);
        collected = false;
        this.owner = owner;
    }

    @Override
    public final void checkCollision() {
        if (!collected
                && owner.levelScene.player.collidesWith(this)
                && !owner.levelScene.player.dead) {
            onPickup();
            collected = true;
            // Always passes 1 to powerUp, whatever the level at pickup time, then calls
            // LevelScene.playPickupSound and adds 100; collected blocks repeats.
            owner.levelScene.player.powerUp(1);
            LevelScene.playPickupSound();
            owner.levelScene.addScore(100);
        }
    }
}
