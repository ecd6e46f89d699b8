/*
 * Hands each scene subclass the shared engine, activity, vertex buffer and camera by reading them
 * from the GameManager singleton, and then calls the subclass's init. Because init runs inside
 * this constructor, subclass field initializers have not run yet when it executes, so init must
 * not depend on them.
 */
package super_.adventure.world.jungle.base;

import android.app.Activity;
import android.view.KeyEvent;

import org.andengine.c.c.e;
import super_.adventure.world.jungle.levelload.GameManager;

public abstract class BaseScene
	extends e
{

	public GameManager game;
	public org.andengine.b.a_2 engine;
	public Activity activity;
	public org.andengine.opengl.d.e vertexBuffer;
	public org.andengine.b.a.a_2 camera;

	public BaseScene()
	{
		game = GameManager.getInstance();
		engine = game.engine;
		activity = game.activity;
		vertexBuffer = game.vbom;
		camera = game.camera;
		init();
			
	}

	public abstract void init();

	public void onLoadResources() {
	}

	public void disposeScene() {
	}

	public abstract int getSceneId();

	public abstract void onRelease();

	public abstract boolean onKeyDown(int i, KeyEvent keyevent);
}
