/*
 * Full-screen background for the level select scene, 1200 by 704 and centred at 600,352; its b()
 * override calls gl.c() after the superclass b().
 */
package super_.adventure.world.jungle.scene;

final class LevelSelectBackground extends org.andengine.c.e.e {
	final LevelSelectScene levelSelectScene;
	LevelSelectBackground(final LevelSelectScene scene, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e vbom) {
		super(600.f, 352.f, 1200.f, 704.f, pTextureRegion, vbom);
		levelSelectScene = scene;
	}
	@Override
	protected final void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b pCamera) {
		super.b(gl, pCamera);
		gl.c();
	}
}
