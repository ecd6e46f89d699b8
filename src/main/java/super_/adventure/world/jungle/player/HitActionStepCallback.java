/*
 * Last step of the HitAction chain. It stops the player, passes the scene's tallies to
 * environment.showResults and stores the power level, level number and bullets left in
 * levelsPrefs.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.scene.LevelScene;

final class HitActionStepCallback implements org.andengine.b.b.b.a_2
{

	final HitActionStep owner;

	HitActionStepCallback(HitActionStep owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final b pTimerHandler)
	{
		LevelScene scene1 = this.owner.owner.scene;

		scene1.player.stop();

		scene1.environment.showResults(scene1, scene1.camera, scene1.levelNumber, scene1.score, scene1.enemiesKilled, scene1.coinsCollected, scene1.stageEndX, scene1.lifeBonus, scene1.timeLeft);

		// Each key gets its own edit and commit, so three separate commits run in a row.
		scene1.levelsPrefs.edit().putInt("playerState", scene1.player.powerLevel).commit();
		scene1.levelsPrefs.edit().putInt("playerStateInLevel", scene1.levelNumber).commit();
		scene1.levelsPrefs.edit().putInt("bullets", scene1.bulletsLeft).commit();

	}
}
