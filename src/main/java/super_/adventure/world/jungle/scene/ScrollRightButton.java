/*
 * Right arrow at the given x on a page, at y 370, mirroring ScrollLeftButton. When f() is true, it
 * raises currentSection, clears initial and applies a k modifier from levelLayer.z() to z() -
 * 1200, one page forward. When e() is true, it only plays the click sound, if loaded. Every event
 * returns true.
 */
package super_.adventure.world.jungle.scene;

import org.andengine.c.a.k;

final class ScrollRightButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelectScene;

	ScrollRightButton(final LevelSelectScene scene, final float pX, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vbom) {
		super(pX, 370, textureRegion, vbom);
		levelSelectScene = scene;
	}

	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if(pSceneTouchEvent.f()) {
				levelSelectScene.currentSection++;
			levelSelectScene.initial = false;
			k modifier = new k(levelSelectScene.levelLayer.z(),
					levelSelectScene.levelLayer.z() - 1200, org.andengine.g.g.a.d.a());
			levelSelectScene.levelLayer.a(modifier);
		} else if(pSceneTouchEvent.e()) {
			if(levelSelectScene.game.clickSound != null) levelSelectScene.game.clickSound.e();
		}
				return true;
	}

}
