/*
 * On update, while not triggered, the platform arms when player.A() - player.D()/2 + D()/2 + 5
 * exceeds A(), the player's y velocity is negative and the player is not stunned. Arming sets
 * triggered and hands a 0.02 delay running TrapTrigger to a().
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.CrumblingPlatform;

final class Trap extends CrumblingPlatform {
	final LevelScene levelScene;
	Trap(final LevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vbom) {
		super(pX, pY, textureRegion, vbom);
		levelScene = scene;
	}
	@Override
	public final void update() {
		if (!triggered && (levelScene.player.A() - levelScene.player.D() / 2.f
				+ D() / 2.f + 5) > A() && levelScene.player.body.getLinearVelocity().y < 0 && !levelScene.player.stunned) {
			triggered = true;
		    a(new org.andengine.b.b.b.b(
		            0.02f, new TrapTrigger(this, this)
		    ));
		}
	}


}
