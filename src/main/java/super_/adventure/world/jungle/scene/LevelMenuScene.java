/*
 * Builds a menu overlay for one level: construction shows ads, sets game.locked, and fills one
 * layer, whiteLayer, with a background, the given message text and five buttons before attaching
 * it to the scene. The restart and level-select buttons hide the level scene and make this menu
 * the game's scene. They then ask SceneLoader for either the same level or the level-select
 * screen. The achievements and leaderboard buttons start a Google Play Games screen when the API
 * client is connected, and the shop button builds a ShopScene for the level's section.
 */
package super_.adventure.world.jungle.scene;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

/**
 * Menu overlay with replay and level-select buttons plus achievements, leaderboard and shop buttons.
 */
public final class LevelMenuScene extends org.andengine.c.c.e {
	
	private String message;
	/**
	 * level picks the level to restart and, through (level-1)/20, the section given to level
	 * select and the shop.
	 */
	int level;
	org.andengine.b.a_2 engine;
	
	org.andengine.b.a.a_2 camera;
	GameManager game;
	org.andengine.opengl.d.e bufferManager;
	LevelScene levelScene;
	
	public LevelMenuScene(org.andengine.b.a.a_2 camera, GameManager game, org.andengine.opengl.d.e bufferManager, LevelScene levelScene, org.andengine.b.a_2 engine, int level, String message) {
		super();
		
		this.camera = camera;
		this.game = game;
		this.bufferManager = bufferManager;
		this.levelScene = levelScene;
		this.engine = engine;
		this.level = level;

		this.message = message;
		// Neither the ad visibility nor game.locked is set back anywhere in this class.
		GameManager.getInstance().activity.setAdVisible(true);
		this.game.locked = true; 
		aL = false;

		org.andengine.c.a_2 whiteLayer = new org.andengine.c.a_2();
		whiteLayer.b(camera.m(), camera.n());
		whiteLayer.h(0);
		
		// The screen's width and height, passed in that order as the
		// background's size.
		final float width = this.game.cameraWidth;
		final float height = this.game.cameraHeight;
		org.andengine.c.b.b background = new org.andengine.c.b.b(0,0,width,height, bufferManager);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(.5f);
		whiteLayer.c(background);
		
		b_2 text = new b_2(0,0,this.game.font,this.message,bufferManager);
		whiteLayer.c(text);
		
		org.andengine.c.e.c restartButton = new org.andengine.c.e.c(-120,-250,this.game.centerRegion, bufferManager)
		{
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					
					// Replays the same level through restartLevelScene with the stored engine and level.
					LevelMenuScene.this.camera.a(0, 1200, 704);
					LevelMenuScene.this.camera.p = null;
					// Level select runs the same sequence with 240 here instead of 352, after
					// first passing null to camera.a().
					LevelMenuScene.this.camera.a(600, 352);
					// The level scene is hidden and this menu set as the game's scene before
					// SceneLoader is called; level select keeps this order and adds a GameManager
					// reset and levelActive = false.
					LevelMenuScene.this.levelScene.hide();
					LevelMenuScene.this.game.setScene(LevelMenuScene.this);
					SceneLoader.getInstance().restartLevelScene(LevelMenuScene.this.engine, LevelMenuScene.this.level);
					
				}
				else if (pSceneTouchEvent.e()) {
					if (LevelMenuScene.this.game.clickSound != null) LevelMenuScene.this.game.clickSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		
		
		org.andengine.c.e.c levelSelectButton = new org.andengine.c.e.c(120,-250,this.game.rightRegion, bufferManager)
		{
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					
					LevelMenuScene.this.camera.a((org.andengine.b.a.a.a_2)null);
					LevelMenuScene.this.camera.a(0, 1200, 704);
					LevelMenuScene.this.camera.p = null;
					LevelMenuScene.this.camera.a(600, 240);
					
					// Integer division groups levels twenty to a section: levels 1 and 20 give 0
					// and level 21 gives 1, while level 0 also gives 0 because Java division
					// truncates toward zero.
					LevelMenuScene.this.game.requestedSection = (LevelMenuScene.this.level-1)/20;
					GameManager.getInstance().reset();
					LevelMenuScene.this.levelScene.hide();
					LevelMenuScene.this.game.setScene(LevelMenuScene.this);
					LevelMenuScene.this.game.levelActive = false;
					SceneLoader.getInstance().loadLevelSelectScene(LevelMenuScene.this.engine);
					
				}
				else if (pSceneTouchEvent.e()) {
					if (LevelMenuScene.this.game.clickSound != null) LevelMenuScene.this.game.clickSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		//achievements button
		float buttonOffset = -120f;
		float buttonOffset2 = 0f;
		float buttonOffset3 = 120f;
		
		// Normally the three top buttons get -120, 0 and 120. In tutorial mode, achievements and
		// leaderboard move to -1000 and the shop takes the middle value, 0.
		if (this.game.tutorialMode) {
			buttonOffset = -1000f;
			buttonOffset2 = -1000f;
			buttonOffset3 = 0f;
		}
		
		org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c(buttonOffset,250,this.game.achievementsRegion, bufferManager)
		{
			
			// pressed is set on an e() event and checked on f(), so an f() event that comes before
			// any e() on this button does nothing.
			boolean pressed = false;
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (LevelMenuScene.this.game.clickSound != null) GameManager.getInstance().clickSound.e();
					pressed = true;
				}
				else if (pSceneTouchEvent.f() && pressed) {
	
					// When disconnected, the tap only starts connect() and no screen opens, so
					// another tap is needed once the client is connected.
					if (GameManager.getInstance().apiClient.isConnected()) {
						// The request code tags the activity result; the leaderboard button uses
						// 123456, so the two results can be told apart.
						GameManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(LevelMenuScene.this.game.apiClient), 1234567);
					}
					else {
						GameManager.getInstance().apiClient.connect();
					}
				}
	
				// Returning true marks every touch as handled, unlike the restart and level-select
				// buttons, which return the superclass result.
				return true;
			}
			
		};
		
		org.andengine.c.e.c leaderboardButton = new org.andengine.c.e.c(buttonOffset2,250,this.game.leaderboardsRegion, bufferManager)
		{
			boolean pressed = false;
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (LevelMenuScene.this.game.clickSound != null) GameManager.getInstance().clickSound.e();
					pressed = true;
				}
				else if (pSceneTouchEvent.f() && pressed) {
	
					if (LevelMenuScene.this.game.apiClient.isConnected()) {
						LevelMenuScene.this.game.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(LevelMenuScene.this.game.apiClient), 123456);
					}
					else {
						LevelMenuScene.this.game.apiClient.connect();
					}
				}
	
				return true;
			}
			
		};
		
		org.andengine.c.e.c shopButton = new org.andengine.c.e.c(buttonOffset3,250,this.game.shopRegion, bufferManager)
		{
			boolean pressed = false;
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (LevelMenuScene.this.game.clickSound != null) GameManager.getInstance().clickSound.e();
					pressed = true;
				}
				else if (pSceneTouchEvent.f() && pressed) {
					// The shop gets the same world index as the level-select button, (level-1)/20.
					LevelMenuScene.this.a(new ShopScene(LevelMenuScene.this.camera, LevelMenuScene.this.game, LevelMenuScene.this.bufferManager, LevelMenuScene.this, LevelMenuScene.this.engine, false, (LevelMenuScene.this.level-1)/20, null, false), false, true, true);
				}
	
				return true;
			}
			
		};

		achievementsButton.g(.6f);
		leaderboardButton.g(.6f);
		shopButton.g(.6f);
		
		whiteLayer.c(achievementsButton);
		whiteLayer.c(leaderboardButton);
		whiteLayer.c(shopButton);
		
		// All five buttons are handed to the scene's a() here as well as attached to whiteLayer
		// with c().
		a((org.andengine.c.c.d) achievementsButton);
		a((org.andengine.c.c.d) leaderboardButton);
		a((org.andengine.c.c.d) shopButton);

		a((org.andengine.c.c.d) restartButton);
		a((org.andengine.c.c.d) levelSelectButton);
		
		whiteLayer.c(restartButton);
		whiteLayer.c(levelSelectButton);
		
		aM = true;
		c(whiteLayer);
		
		whiteLayer.a(new org.andengine.c.a.a_2(1,0,1));
		
		
	}
}
