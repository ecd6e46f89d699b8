/*
 * Builds a score overlay in the constructor. A background, topBar, bottomBar and scoreText are
 * added with c(), with scoreText starting as a resource string followed by " 99999999". Last, a
 * 1.0f timer carrying a CurtainOpenTimer for this scene is passed to a().
 */
package super_.adventure.world.jungle.scene;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.levelload.GameManager;

public final class ScoreScene extends org.andengine.c.c.e {
	
	org.andengine.c.c.e menu;
	private ScoreScene self = this;
	private int lives = 3;
	
	org.andengine.a.b.a_2 music;
	org.andengine.c.b.b topBar;
	org.andengine.c.b.b bottomBar;
	b_2 scoreText;
	
	public ScoreScene(final GameManager gamemanager, org.andengine.opengl.d.e bufferManager) {
		
				
		//create background
		
		aL = false;
		org.andengine.c.b.b background = new org.andengine.c.b.b(600, 350, 1200, 800, bufferManager);
		background.a(org.andengine.g.a.c.a_2.a);
		background.h(.3f);
		c(background);
		
		
		//create top and bottom bars
		topBar = new org.andengine.c.b.b(600, 604, 1200, 200, bufferManager);
		topBar.a(org.andengine.g.a.c.a_2.b_3);
		bottomBar = new org.andengine.c.b.b(600, 100, 1200, 200, bufferManager);
		bottomBar.a(org.andengine.g.a.c.a_2.b_3);
		c(topBar);
		c(bottomBar);
		
		scoreText = new b_2(600, 352, gamemanager.font, gamemanager.activity.getString(2131165296) + " 99999999", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
		c(scoreText);
		// The timer is registered after every child is attached, so the CurtainOpenTimer it
		// carries gets a fully built scene.
		a(new org.andengine.b.b.b.b(1.0f, new CurtainOpenTimer(this)));

		
	}
}
