/*
 * Each updatePickup call, while a(levelScene.camera) is false, tests the player against the block.
 * The first passing hit sets collected, clears canBump, calls b(true) and activates the body.
 * Unless the scene is pooled, it also fills the 2x2 grid cells from gridX,gridY and registers the
 * block. The first property name then picks the reward among coin, star, diamond, mush and baloon.
 * Every collection also raises hiddenBlocksFound.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.player.BonusBlock;
import super_.adventure.world.jungle.player.pickup.Coin;

/**
 * Hidden block that pays out its reward once, when the player meets it under the conditions
 * checked in updatePickup. The reward comes from the first property of its map object.
 */
final class Pickup extends BonusBlock {
	private boolean collected = false;
	/**
	 * Top-left grid cell of the block. Collection writes gridX..gridX+1 by gridY..gridY+1, so both
	 * +1 indices must exist in levelScene.grid.
	 */
	final int gridX, gridY;
	final org.andengine.d.b.d objectData;
	final LevelScene levelScene;
	Pickup(final LevelScene levelScene, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld,
			final FixtureDef fixtureDef, int i, int i2, final org.andengine.d.b.d objectData) {
       	super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, fixtureDef);
		this.levelScene = levelScene;
        this.gridX = i;
        this.gridY = i2;
        this.objectData = objectData;
		// Hidden until found: invisible, and the player passes through it.
		b(false);
		body.setActive(false);
	}
	@Override
	public final void updatePickup() {
		if(!a(levelScene.camera)) {
		    // With player D() 60 and I() 1, player.A() - 30 + 20 must be under A() - 32, so
		    // player.A() must be below A() - 22. The two z() values must also be at most 16 apart,
		    // and the y velocity zero or more.
		    if (levelScene.canBump && !collected && (levelScene.player.a(this))&& levelScene.player.body.getLinearVelocity().y >=0
		    		&& levelScene.player.A() - levelScene.player.D() / 2.f
		    		+ (levelScene.player.D() / 3.f) * levelScene.player.I() < A() - 32.f
		    		&& Math.abs(levelScene.player.z() - z()) <= 16.f && !levelScene.player.stunned) {
		        //sets that the player has collected the pickup
		        collected = true;
		        //this pickup will not trigger other pickups
		        levelScene.canBump = false;
		        if (!levelScene.pooled) {
			        levelScene.grid[gridX][gridY] = this;
			        levelScene.grid[gridX][gridY+1] = this;
			        levelScene.grid[gridX+1][gridY] = this;
			        levelScene.grid[gridX+1][gridY+1] = this;
			        levelScene.registerBlock(this, true);
		        }
		        aF = false;
		        aM = ac()-1;
		        b(true);

		        final org.andengine.d.b.i<org.andengine.d.b.g> properties = objectData.e;
		        // With no properties there is no reward, but the block still counts as found and
		        // its body is activated below.
		        if (properties.size() != 0) {
			        // A coin raises coinsCollected, refreshes the HUD, adds 50 score, starts a 0.1
			        // timer with PickupCallback and adds a Coin sprite to the scene itself rather
			        // than to itemLayer.
			        if(properties.get(0).a.equals("coin")) {
			        	levelScene.coinsCollected++;
			        	levelScene.updateHud();
			        	if(levelScene.game.bumpSound != null) levelScene.game.bumpSound.e();
			        	final org.andengine.b.b.b.b m = new org.andengine.b.b.b.b(.1f, new PickupCallback(this));
			    	    a(m);
			    	    levelScene.c(new Coin(z(), A() + D()/2.f + 20 + levelScene.game.coinRegion.c()/2.f, levelScene.game.coinRegion, levelScene.vertexBuffer));
			        	levelScene.addScore(50);

		        	} else {
		        		// Every other property name plays bumpSound, including names matched by
		        		// none of the branches below.
		        		if(levelScene.game.bumpSound != null) levelScene.game.bumpSound.e();
				        if(properties.get(0).a.equals("star")) {
				        	if(levelScene.game.gemSound != null) levelScene.game.gemSound.e();
				        	org.andengine.opengl.c.c.c text = levelScene.game.starTexture;
				        	org.andengine.d.a.a.d.a(0, 1, 0, false, (short) 0x0004, (short) 0x0081);
				        	// Star and mush rewards go to itemLayer; diamond and balloon are added
				        	// to the scene.
				        	final StarPickup pickup = new StarPickup(this, z(), A() + 11, text, levelScene.vertexBuffer);
							levelScene.itemLayer.c(pickup);
						} else if(properties.get(0).a.equals("diamond")) {
							if(levelScene.game.gemSound != null) levelScene.game.gemSound.e();
				        	org.andengine.opengl.c.c.c text = levelScene.game.diamondTexture;
				        	org.andengine.d.a.a.d.a(0, 0.6f, 0, false, (short) 0x0004, (short) 0x0081);
				        	final DiamondPickup pickup = new DiamondPickup(this, z()+1, A() + D()/2.f + 20, text, levelScene.vertexBuffer);
							levelScene.c(pickup);
						} else if(properties.get(0).a.equals("mush")) {
				        	if(levelScene.game.mushSound != null) levelScene.game.mushSound.e();
				        	// powerLevel 0 gives a MushPickup with its own physics body; any other
				        	// level gives a PowerUpPickup built without one.
				        	if(levelScene.player.powerLevel == 0) {
					        	org.andengine.opengl.c.c.b text = levelScene.game.mushroomTexture;
					        	final MushPickup pickup = new MushPickup(this, z(), A() + 10, text, levelScene.vertexBuffer, levelScene.physicsWorld, org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 0x0004, (short) 0x0081));
								levelScene.itemLayer.c(pickup);
				        	} else {
					        	org.andengine.opengl.c.c.c text = levelScene.game.powerUpTexture;
					        	final PowerUpPickup pickup = new PowerUpPickup(this, z(), A() + 11, text, levelScene.vertexBuffer);
								levelScene.itemLayer.c(pickup);
				        	}
						} else if(properties.get(0).a.equals("baloon")) {
							org.andengine.opengl.c.c.b text = levelScene.game.balloonTexture;
							// The balloon starts at y 800 and gets an l modifier over 2 from its
							// A() to this block's A() + 160, with BalloonSpawn as listener. It
							// also gets a looping pair of o modifiers.
							final org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800 , text, levelScene.vertexBuffer);
							balloon.J();
							if(levelScene.game.balloonSound != null) levelScene.game.balloonSound.e();
							final l moveModifier = new l(2, balloon.A(), A()+160, new BalloonSpawn(this, balloon));
							balloon.a(moveModifier);
							final org.andengine.c.a.h[] modifiers = new org.andengine.c.a.h[] { new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f) };
							final p sequence = new p(modifiers);
							final org.andengine.c.a.i loop = new org.andengine.c.a.i(sequence);
							balloon.a(loop);
							levelScene.c(balloon);
						}
		        	}
		        }
		        // Counted for each collection, whatever the reward.
		        levelScene.hiddenBlocksFound++;
			    body.setActive(true);
		        // The hiddenFound flag in levelsPrefs limits this unlock to the first block found
		        // while the client is connected. commit() writes the flag before returning.
		        if (!levelScene.levelsPrefs.getBoolean("hiddenFound", false) && levelScene.game.apiClient.isConnected()) {
		            Games.Achievements.unlock(GameManager.getInstance().apiClient,
		            		GameManager.getInstance().activity.getString(R.string.achievement_mysteries));
		        	levelScene.levelsPrefs.edit().putBoolean("hiddenFound", true).commit();
		        }
				// Pooled blocks call deactivate() once collection is done.
				if(levelScene.pooled) this.deactivate();

        	}

		}

	}

}
