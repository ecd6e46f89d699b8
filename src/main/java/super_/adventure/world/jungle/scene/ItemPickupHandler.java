package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import super_.adventure.world.jungle.player.BonusBlock;
import super_.adventure.world.jungle.player.pickup.Coin;

/**
 * Bonus block that releases the item named in its map object (coin, star,
 * diamond, mushroom or power-up, balloon) when the player bumps it from below.
 *
 * Fields:
 *   game     — owning LevelScene
 *   block    — map object whose first property names the reward
 *   pending  — true once the block has been bumped
 */
final class ItemPickupHandler extends BonusBlock {

    final LevelScene game;
    final LevelScene levelScene;
    final org.andengine.d.b.d block;
    private boolean pending = false;

    ItemPickupHandler(LevelScene game, float x, float y,
                      org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBuffer,
                      org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d block) {
        super(x, y, texture, vertexBuffer, physicsWorld, fixtureDef);
        this.game = game;
        this.levelScene = game;
        this.block = block;
    }

    @Override
    public void updatePickup() {
        // Every condition must hold in the same frame for a reward to be released. pending limits
        // each block to one release. game.canBump is shared by the whole scene, so at most one
        // block fires until it is set true again. A dying player never triggers a block.
        if (!a(game.camera)
                && game.canBump
                && !pending
                && game.player.a(this)
                && game.player.body.getLinearVelocity().y >= 0.0f
                && game.player.A() < A()
                && Math.abs(game.player.z() - z()) < B() / 2.0f
                && !game.player.dead) {
            // Both latches are set before anything is spawned, so a later frame cannot release a
            // second item from this block or any other.
            pending = true;
            game.canBump = false;

            org.andengine.d.b.i<org.andengine.d.b.g> itemList = block.e;
            // Only the first property is read and the rest are ignored. With an empty list nothing
            // is released, but the block is still deactivated below.
            if (itemList.size() != 0) {
                if (itemList.get(0).a.equals("coin")) {
                    // A coin counts toward coinsCollected, refreshes the HUD and adds 50 points.
                    // ItemPickupBumpSound runs only when hideTimer fires, 0.1 after the bump.
                    game.coinsCollected++;
                    game.updateHud();
                    if (game.game.bumpSound != null) {
                        game.game.bumpSound.e();
                    }
                    ItemPickupBumpSound coinDrop = new ItemPickupBumpSound(this);
                    org.andengine.b.b.b.b hideTimer = new org.andengine.b.b.b.b(0.1f, coinDrop);
                    a(hideTimer);
                    // The coin's vertical position is A() + D()/2 + 20 + coinTexture.c()/2. For
                    // example, D() = 32 and c() = 16 give A() + 16 + 20 + 8 = A() + 44.
                    game.c(
                        new Coin(
                            z(),
                            A() + D() / 2.0f + 20.0f + game.game.coinRegion.c() / 2.0f,
                            game.game.coinRegion,
                            game.vertexBuffer));
                    game.addScore(50);
                } else {
                    // Every non-coin property plays the bump sound, including a name that matches
                    // none of the cases below. Such a name spawns nothing.
                    if (game.game.bumpSound != null) {
                        game.game.bumpSound.e();
                    }
                    if (itemList.get(0).a.equals("star")) {
                        if (game.game.gemSound != null) {
                            game.game.gemSound.e();
                        }
                        // the fixture definition built here is not used
                        org.andengine.d.a.a.d.a(0.0f, 1.0f, 0.0f, false, (short) 4, (short) 129);
                        ItemPickupStarPickup starDrop = new ItemPickupStarPickup(this,
                            z() + 1.0f, A() + 11.0f,
                            game.game.starTexture, game.vertexBuffer);
                        game.itemLayer.c(starDrop);
                    } else if (itemList.get(0).a.equals("diamond")) {
                        if (game.game.gemSound != null) {
                            game.game.gemSound.e();
                        }
                        // the fixture definition built here is not used
                        org.andengine.d.a.a.d.a(0.0f, 0.6f, 0.0f, false, (short) 4, (short) 129);
                        ItemPickupDiamondPickup diamondDrop = new ItemPickupDiamondPickup(this,
                            z() + 1.0f,
                            A() + D() / 2.0f + 20.0f,
                            game.game.diamondTexture, game.vertexBuffer);
                        game.c(diamondDrop);
                    } else if (itemList.get(0).a.equals("mush")) {
                        if (game.game.mushSound != null) {
                            game.game.mushSound.e();
                        }
                        // A mushroom drops only at power level 0. Any other level gets a
                        // ItemPickupBigMushroomPickup in itemLayer instead.
                        if (game.player.powerLevel == 0) {
                            FixtureDef mushFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129);
                            ItemPickupMushroomPickup mushDrop = new ItemPickupMushroomPickup(this,
                                z(), A() + 10.0f,
                                game.game.mushroomTexture, game.vertexBuffer,
                                game.physicsWorld, mushFixture);
                            mushDrop.b(0);
                            game.c(mushDrop);
                            game.onMushroomSpawned();
                        } else {
                            ItemPickupBigMushroomPickup powerUpDrop = new ItemPickupBigMushroomPickup(this,
                                z(), 11.0f + A(),
                                game.game.powerUpTexture, game.vertexBuffer);
                            game.itemLayer.c(powerUpDrop);
                        }
                    } else if (itemList.get(0).a.equals("baloon")) {
                        // The balloon always starts at a vertical position of 800. riseMod moves
                        // it over 2.0 from there to A() + 160, and ItemPickupBalloonListener is its listener.
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(
                            z(), 800.0f,
                            game.game.balloonTexture, game.vertexBuffer);
                        balloon.J();
                        if (game.game.balloonSound != null) {
                            game.game.balloonSound.e();
                        }
                        l riseMod = new l(
                            2.0f, balloon.A(), A() + 160.0f, new ItemPickupBalloonListener(this, balloon));
                        balloon.a(riseMod);
                        // Two 1.0-long modifiers, 0.95 to 1.05 and back, run in sequence and loop
                        // for the balloon's lifetime.
                        org.andengine.c.a.h[] wobbleMods = new org.andengine.c.a.h[] {
                            new o(1.0f, 0.95f, 1.05f),
                            new o(1.0f, 1.05f, 0.95f)
                        };
                        p freqMod = new p(wobbleMods);
                        org.andengine.c.a.i wobbleLoop = new org.andengine.c.a.i(freqMod);
                        balloon.a(wobbleLoop);
                        game.c(balloon);
                    }
                }
            }
            // Runs for every bumped block, whatever the property and even when the list is empty.
            deactivate();
        }
    }
}
