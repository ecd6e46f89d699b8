/*
 * Builds the intro scene: init() creates backgroundSprite from game.introRegion at 600, 352 and
 * adds it to the scene, and the scene reports its id as SceneLoader.SceneType.INTRO. onRelease()
 * calls N() and V() on the sprite first, then on the scene. onKeyDown returns false for every key.
 */
package super_.adventure.world.jungle.scene;

import android.view.KeyEvent;

import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.levelload.SceneLoader;

public final class IntroScene extends BaseScene {

	private org.andengine.c.e.e backgroundSprite;

	@Override
	public final void onLoadResources() {
	}

	@Override
	public final void init() {
		aK = new org.andengine.c.c.a.a_2(org.andengine.g.a.c.a_2.a);
		// The subclass calls the superclass b() first and then pGLState.c().
		backgroundSprite = new org.andengine.c.e.e(600.0f, 352.0f, this.game.introRegion, this.vertexBuffer) {
			@Override
			protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}
		};
		c(this.backgroundSprite);
	}

	@Override
	public final void onRelease() {
		this.backgroundSprite.N();
		this.backgroundSprite.V();
		N();
		V();
	}

	@Override
	public final int getSceneId() {
		return SceneLoader.SceneType.INTRO;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
