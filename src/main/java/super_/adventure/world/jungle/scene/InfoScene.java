/*
 * Information scene showing the game's background texture sized 1200 by 704, centred at 600,352,
 * with the minigame info string drawn over it in the info font at the same centre. onRelease,
 * disposeScene and onKeyDown hold no logic, and onKeyDown returns false for every key.
 */
package super_.adventure.world.jungle.scene;

import android.view.KeyEvent;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.levelload.SceneLoader;

public final class InfoScene extends BaseScene {
    org.andengine.c.e.e backdrop;
      @Override public final void onRelease() {
	  }
	 @Override public final void init() {
	    // The anonymous override calls gl.c() right after the superclass b(), as
	    // LevelSelectBackground also does.
	    backdrop = new org.andengine.c.e.e(600.0f, 352.0f, 1200.0f, 704.0f, game.backgroundTexture, vertexBuffer) {
	    	@Override
	    	protected final void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b pCamera) {

	    		super.b(gl, pCamera);
        		gl.c();

	    	}
	    };
		c(backdrop);

		final b_2 minigameInfo = new b_2(600.f, 352.f, game.infoFont, this.activity.getString(R.string.minigame_info), vertexBuffer);
	    c(minigameInfo);

	  }

	 @Override public final int getSceneId() {
	    return SceneLoader.SceneType.SCENE_INFO;
	  }

	 @Override public final void disposeScene() {
	  }
	@Override
	public final boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
	    return false;

	  }

}
