/*
 * Sits at 1080,120. On f(), it builds the ShopScene from the level select scene's camera, game,
 * vertex buffer and engine and passes it to levelSelectScene.a(..., false, true, true). It then
 * sets the static LevelSelectScene.started, which stops the back key from leaving level select. On
 * e(), it only plays the click sound, if loaded.
 */
package super_.adventure.world.jungle.scene;

/**
 * Opens ShopScene for the current section as a child of the level select scene. Always
 * returns true.
 */
final class StartButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelectScene;
	StartButton(final LevelSelectScene scene, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vbom) {
		super(1080, 120, textureRegion, vbom);
		levelSelectScene = scene;
	}
	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if(pSceneTouchEvent.f()) {
			levelSelectScene.a(new ShopScene(levelSelectScene.camera, levelSelectScene.game, levelSelectScene.vertexBuffer, levelSelectScene, levelSelectScene.engine, false, levelSelectScene.currentSection, null, false), false, true, true);
			LevelSelectScene.started = true;
		} else if(pSceneTouchEvent.e()) {
			if(levelSelectScene.game.clickSound != null) levelSelectScene.game.clickSound.e();
		}
		return true;
	}
}
