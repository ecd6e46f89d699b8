/*
 * A menu button that acts in two events. An e() event plays the click sound when one is loaded and
 * arms touched. A later f() event, while menu.unlocked is true, runs three camera calls, resets
 * GameManager, clears the level scene, clears paused and asks SceneLoader for the following level.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * touched is set by the first e() event and never cleared, so every later f() event acts while
 * menu.unlocked is true.
 */
final class LevelSelectNextLevelButton extends org.andengine.c.e.c
{
	boolean touched = false;
	GameManager game;
	LevelScene levelScene;
	int level;
	
	/**
	 * Only its unlocked flag is read here. While that flag is false, f() events do nothing beyond
	 * the super call.
	 */
	final Environment menu;
	
	LevelSelectNextLevelButton(Environment menu, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, 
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
		    game.camera.a(600f, 352f);
			
			// GameManager is reset before the level is cleared. The other level button skips this
			// step.
			GameManager.getInstance().reset();
			
			levelScene.clearLevel();
			
			// paused is cleared after clearLevel, so it is already false when loadLevelScene runs.
			GameManager.getInstance().paused = false;
			// loadLevelScene receives level+1, so index 0 loads level 1.
			SceneLoader.getInstance().loadLevelScene(game.engine, level+1);
		}
		// Every event is reported as handled, including ones that reach neither branch.
		return true;
	}
	
}
