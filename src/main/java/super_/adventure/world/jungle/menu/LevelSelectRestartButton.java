/*
 * A menu button that restarts its level. An e() event plays the click sound when one is loaded and
 * sets touched. A later f() event, while menu.unlocked is true, runs the same camera calls as the
 * next-level button, clears the level scene, unpauses and asks SceneLoader to restart the level.
 * GameManager.reset() is never called in this class.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * touched is set by the first e() event and never cleared, so every later f() event acts while
 * menu.unlocked is true.
 */
final class LevelSelectRestartButton extends org.andengine.c.e.c
{
	boolean touched = false;
	GameManager game;
	LevelScene levelScene;
	int level;
	
	final Environment menu;
	
	LevelSelectRestartButton(Environment menu, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, 
			GameManager game, LevelScene levelScene, int levelIndex) {

			super(x, -20.0f, textureRegion, vertexBufferObjectManager);
			
			this.menu = menu;
			
			this.game = game;
			this.levelScene = levelScene;
			this.level = levelIndex;
		}

	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float X, float Y) 
	{
		super.a(pSceneTouchEvent, X, Y);
		if (pSceneTouchEvent.e()) 
		{
			if(GameManager.getInstance().clickSound!=null)
				GameManager.getInstance().clickSound.e();
			touched = true;
		}
		else if (pSceneTouchEvent.f() && touched && menu.unlocked) 
		{
			
			game.camera.a(0f, 1200f, 704f);
		    game.camera.p = null;
		    // 600 and 352 are half of the 1200 and 704 passed just above.
		    game.camera.a(600f, 352f);
		    
		    levelScene.clearLevel();
			
			// Cleared after clearLevel and before restartLevelScene, so the flag is false when the
			// restart is requested.
			GameManager.getInstance().paused = false;
			// The level index is passed unchanged here, unlike the level+1 in the other level
			// button.
			SceneLoader.getInstance().restartLevelScene(game.engine, level);
		}
		// True is returned for every event, whichever branch ran.
		return true;
	}
	
}
