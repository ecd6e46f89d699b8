/*
 * Reacts when the player strikes the box from below, choosing a result from the kind string at
 * index 1 of itemData.e. A coin box pays a coin per hit until ItemBoxResetTimer clears
 * canSpawnCoin, then pays one last coin and locks. Star, diamond, mushroom and balloon boxes spawn
 * one helper that refers back here. A one-entry box is destroyed by a powered-up player as an
 * enemy kill, and the scene's canBump flag gates every update.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import super_.adventure.world.jungle.player.pickup.Coin;

final class ItemBox extends super_.adventure.world.jungle.player.Enemy {
    final LevelScene levelScene;
    final org.andengine.d.b.d itemData;
    final int column;
    final int row;
    /**
     * Once true the box never reacts again, since isBehaviorActive requires it false.
     */
    private boolean handled;
    /**
     * Starts true; while it holds, each coin bump pays a coin without locking the box.
     */
    boolean canSpawnCoin;
    /**
     * Keeps the final coin, paid once canSpawnCoin is false, to a single spawn.
     */
    private boolean coinSpawned;
    /**
     * The box reacts only while getY() equals this rest height exactly, so hits while it is
     * displaced are ignored.
     */
    private float originalY;

    ItemBox(LevelScene levelScene, float x, float y,
            org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef,
            org.andengine.d.b.d itemData, int column, int row) {
        super(x, y, texture, vbo, physicsWorld, fixtureDef);
        handled = false;
        canSpawnCoin = true;
        coinSpawned = false;
        originalY = this.getY();
        this.levelScene = levelScene;
        this.itemData = itemData;
        this.column = column;
        this.row = row;
    }

    @Override
    public final void update() {
        // Returns early while culled for the scene camera or while canBump is cleared.
        if (this.isCulled(levelScene.camera)) return;
        if (!levelScene.canBump) return;

        // True when the box is not yet handled and is at rest, for any power level of zero or
        // more; a negative level leaves it false.
        boolean isBehaviorActive = (levelScene.player.powerLevel > 0 && !handled && getY() == originalY)
                || (levelScene.player.powerLevel == 0 && !handled && getY() == originalY);

        // A bump needs contact, a vertical velocity of zero or more, the player's centre below the
        // box's, a horizontal offset under half the box width (under 32 for width 64) and a living
        // player.
        if (isBehaviorActive
                && levelScene.player.collidesWith(this)
                && levelScene.player.body.getLinearVelocity().y >= 0.0f
                && levelScene.player.getY() < this.getY()
                && Math.abs(levelScene.player.getX() - this.getX()) < this.getWidth() / 2.0f
                && !levelScene.player.dead) {

            final org.andengine.d.b.i<org.andengine.d.b.g> entries = itemData.e;
            // Cleared before anything spawns, so updates of boxes on this scene return early until
            // the flag is set again.
            levelScene.canBump = false;

            // Single-entry boxes lock only for a powered-up player; at power level zero handled
            // stays false and the box can be bumped again.
            if (levelScene.player.powerLevel > 0 && entries.size() == 1) {
                handled = true;
            }

            if (entries.size() > 1) {
                if (entries.get(1).a.equals("coin")) {
                    if (canSpawnCoin) {
                        if (levelScene.game.pickupSound != null) levelScene.game.pickupSound.e();
                        levelScene.coinsCollected++;
                        levelScene.updateHud();

                        this.addTimer(new org.andengine.b.b.b.b(0.1f, new ItemBoxBumpSound1(this)));

                        float coinX = this.getX();
                        // The coin centre sits 20 plus half of coinRegion.c() above the box top:
                        // box y 400, height 64 and c() 32 give 400+32+20+16=468.
                        float coinY = this.getY() + this.getHeight() / 2.0f + 20.0f + levelScene.game.coinRegion.c() / 2.0f;
                        levelScene.attachChild(new Coin(coinX, coinY, levelScene.game.coinRegion, levelScene.vertexBuffer));
                        levelScene.addScore(50);
                    } else {
                        // Reached once the reset timer has cleared canSpawnCoin: the box locks and
                        // pays one last coin, guarded by coinSpawned. The index equals
                        // spriteSet*3+1, as on the non-coin path; spriteSet 2 gives 3*3-2=7.
                        this.spriteState = (this.spriteSet + 1) * 3 - 2;
                        handled = true;
                        if (!coinSpawned) {
                            levelScene.coinsCollected++;
                            levelScene.updateHud();
                            if (levelScene.game.pickupSound != null) levelScene.game.pickupSound.e();

                            this.addTimer(new org.andengine.b.b.b.b(0.1f, new ItemBoxBumpSound2(this)));

                            float coinX2 = this.getX();
                            float coinY2 = this.getY() + this.getHeight() / 2.0f + 20.0f + levelScene.game.coinRegion.c() / 2.0f;
                            levelScene.attachChild(new Coin(coinX2, coinY2, levelScene.game.coinRegion, levelScene.vertexBuffer));
                            levelScene.addScore(50);
                            coinSpawned = true;
                        }
                    }
                } else {
                    // Each sound field is null-checked before e(), so a missing sound is skipped
                    // without stopping the spawn.
                    if (levelScene.game.pickupSound != null) levelScene.game.pickupSound.e();
                    if (entries.get(1).a.equals("star")) {
                        // star item
                        if (levelScene.game.gemSound != null) levelScene.game.gemSound.e();
                        float starX = this.getX() + 1.0f;
                        // The star starts 11 above the box centre and 1 to the right; the diamond
                        // below starts 20 above the box top and goes on the scene, not on
                        // itemLayer.
                        float starY = this.getY() + 11.0f;
                        // the fixture definition is built but not used
                        org.andengine.d.a.a.d.a(0.0f, 1.0f, 0.0f, false, (short) 4, (short) 129);
                        ItemBoxStarPickup star = new ItemBoxStarPickup(this, starX, starY, levelScene.game.starTexture, levelScene.vertexBuffer);
                        levelScene.itemLayer.attachChild(star);
                    } else if (entries.get(1).a.equals("diamond")) {
                        // diamond item
                        if (levelScene.game.gemSound != null) levelScene.game.gemSound.e();
                        float diamondX = this.getX() + 1.0f;
                        float diamondY = this.getY() + this.getHeight() / 2.0f + 20.0f;
                        // the fixture definition is built but not used
                        org.andengine.d.a.a.d.a(0.0f, 0.6f, 0.0f, false, (short) 4, (short) 129);
                        ItemBoxDiamondPickup diamond = new ItemBoxDiamondPickup(this, diamondX, diamondY, levelScene.game.diamondTexture, levelScene.vertexBuffer);
                        levelScene.attachChild(diamond);
                    } else if (entries.get(1).a.equals("mush")) {
                        // mushroom item, the bigger one when the player is already powered up
                        if (levelScene.game.mushSound != null) levelScene.game.mushSound.e();
                        // Power level zero gets the plain mushroom, with a body from the fixture
                        // built here; higher levels get a BigMushroom with no physics world.
                        if (levelScene.player.powerLevel == 0) {
                            float mushX = this.getX();
                            float mushY = this.getY() + 10.0f;
                            FixtureDef mushFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129);
                            ItemBoxMushroomPickup mush = new ItemBoxMushroomPickup(this, mushX, mushY, levelScene.game.mushroomTexture, levelScene.vertexBuffer, levelScene.physicsWorld, mushFixture);
                            levelScene.itemLayer.attachChild(mush);
                        } else {
                            float bigMushX = this.getX();
                            float bigMushY = 11.0f + this.getY();
                            ItemBoxBigMushroomPickup bigMush = new ItemBoxBigMushroomPickup(this, bigMushX, bigMushY, levelScene.game.powerUpTexture, levelScene.vertexBuffer);
                            levelScene.itemLayer.attachChild(bigMush);
                        }
                    } else if (entries.get(1).a.equals("baloon")) {
                        // balloon item
                        float balloonX = this.getX();
                        // The balloon starts at y 800 and its first modifier runs to 160 above the
                        // box; the ItemBoxBalloonListener passed with it attaches an
                        // ItemBoxBalloonUpdater when its two-argument a is called.
                        float balloonY = 800.0f;

                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(balloonX, balloonY, levelScene.game.balloonTexture, levelScene.vertexBuffer);
                        balloon.J();

                        if (levelScene.game.balloonSound != null) levelScene.game.balloonSound.e();

                        float balloonStartY = balloon.A();
                        float balloonTargetY = this.getY() + 160.0f;
                        balloon.a(new l(2.0f, balloonStartY, balloonTargetY, new ItemBoxBalloonListener(this, balloon)));
                        org.andengine.c.a.h[] modifiers = new org.andengine.c.a.h[2];
                        modifiers[0] = new o(1.0f, 0.95f, 1.05f);
                        modifiers[1] = new o(1.0f, 1.05f, 0.95f);
                        p sequenceMod = new p(modifiers);
                        balloon.a(new org.andengine.c.a.i(sequenceMod));
                        levelScene.attachChild(balloon);
                    }
                }
            }

            if (entries.size() > 1) {
                if (entries.get(1).a.equals("coin")) {
                    // Every coin bump schedules an ItemBoxResetTimer with 3.0; when one fires,
                    // canSpawnCoin turns false and the next bump takes the locking path.
                    this.setCollidable(false);
                    this.addTimer(new org.andengine.b.b.b.b(3.0f, new ItemBoxResetTimer(this)));
                } else {
                    handled = true;
                    this.setCollidable(false);
                    this.spriteState = this.spriteSet * 3 + 1;
                }
            } else {
                if (levelScene.player.powerLevel > 0) {
                    // A powered-up player destroys a one-entry box: it counts as an enemy kill
                    // worth 10 points and is routed through LevelScene.onEnemyKilled and
                    // setEnemyDead.
                    levelScene.enemiesKilled++;
                    levelScene.addScore(10);
                    this.setCollidable(true);
                    if (levelScene.game.stompSound != null) levelScene.game.stompSound.e();

                    LevelScene.onEnemyKilled(levelScene, this.getX(), this.getY(), this.spriteSet);

                    levelScene.setEnemyDead(this, false);

                    // column > 1 keeps column-2 a valid index (column 2 reads slot 0). If that
                    // slot is empty, a static 64 by 32 body tagged enemy_obstacle goes at y +
                    // width/2 + 16, for example 400+32+16=448.
                    if (this.column > 1 && levelScene.blockGrid[this.column - 2][this.row] == null) {
                        float obstacleX = this.getX();
                        float obstacleY = this.getY() + this.getWidth() / 2.0f + 16.0f;
                        Body obstacleBody = org.andengine.d.a.a.d.a(levelScene.physicsWorld, obstacleX, obstacleY,
                                64.0f, 32.0f, BodyDef.BodyType.StaticBody, LevelScene.obstacleFixture);
                        obstacleBody.setUserData("enemy_obstacle");
                    }
                } else {
                    if (levelScene.game.pickupSound != null) levelScene.game.pickupSound.e();
                    this.setCollidable(false);
                }
            }
        }
    }
}
