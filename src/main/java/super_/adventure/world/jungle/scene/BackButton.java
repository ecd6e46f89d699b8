/*
 * Back button for the level select screen at 120,120. When the event's f() is true, it unloads
 * level-select resources, clears game.levelSelectScene, releases the scene and then loads the menu
 * scene. When e() is true, it only plays the click sound, if one is loaded. The handler returns
 * true for every event.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

final class BackButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelectScene;
	BackButton(final LevelSelectScene scene, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vbom) {
		super(120, 120, textureRegion, vbom);
		levelSelectScene = scene;
	}
	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if(pSceneTouchEvent.f()) {
	        GameManager.getInstance().unloadLevelSelectResources();
			levelSelectScene.game.levelSelectScene = null;
			levelSelectScene.game.releaseScene(levelSelectScene);
				SceneLoader.getInstance().loadMenuScene(levelSelectScene.engine);
		} else if(pSceneTouchEvent.e()) {
			if(levelSelectScene.game.clickSound != null) levelSelectScene.game.clickSound.e();
		}
		return true;
	}

}
