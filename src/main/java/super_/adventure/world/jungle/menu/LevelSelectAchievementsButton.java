/*
 * Achievements button placed at y 520 and the given x, with the same behavior as
 * AchievementsButton. An e() event plays clickSound when it has loaded and sets touched. The
 * intent uses menu.apiClient while the connected check uses GameManager's client, so both must
 * refer to the same connected client; showResults copies one into the other.
 */
package super_.adventure.world.jungle.menu;

import com.google.android.gms.games.Games;
import super_.adventure.world.jungle.levelload.GameManager;

final class LevelSelectAchievementsButton extends org.andengine.c.e.c
{
	final Environment menu;
	/**
	 * touched is never cleared, so after the first e() event every f() event acts.
	 */
	boolean touched = false;

	LevelSelectAchievementsButton(Environment menu, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {

			super(x, 520f, textureRegion, vertexBufferObjectManager);
			
			this.menu = menu;
		}

	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float X, float Y) {
		super.a(pSceneTouchEvent, X, Y);
		if (pSceneTouchEvent.e()) 
		{
			if(GameManager.getInstance().clickSound!=null)
				GameManager.getInstance().clickSound.e();
			touched = true;
		}
		else if (pSceneTouchEvent.f() && touched) 
		{
			// Opens achievements only with a connected client; otherwise it just connects, and the
			// user must tap again.
			if(GameManager.getInstance().apiClient.isConnected())
			{
				GameManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(menu.apiClient), 1234567);
			}
			else
			{
				GameManager.getInstance().apiClient.connect();
			}
		}
		// Claims every touch by returning true.
		return true;
	}
}
