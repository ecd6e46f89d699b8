/*
 * Timer callback that runs only while the level is not paused. On each such call it writes
 * timeLeft into the time text and then decrements it, or it calls finishLevel(true, true) once
 * timeLeft is zero or less. The first call with 50 or less left also adds a looping modifier to
 * the time text, a final-warning text on the HUD and the warning sound, if loaded.
 */
package super_.adventure.world.jungle.scene;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.R;

final class CountdownHandler implements org.andengine.b.b.b.a_2 {
	boolean triggered = false;
	final LevelScene levelScene;
	CountdownHandler(LevelScene c) {
		levelScene = c;
	}
	@Override
	public final void a(final org.andengine.b.b.b.b pTimerHandler) {
	    if (!levelScene.paused) {
	        if (levelScene.timeLeft > 0) {
	            if (levelScene.timeLeft <= 50) {
	            	// triggered is never reset here, so the warning runs once per handler. A call
	            	// at 51 shows 51 and leaves 50, so the next call sees 50 and adds the warning.
	            	if(!triggered) {
			            levelScene.timeText.a(new org.andengine.c.a.i(new p(new o(0.9f, 1.0f, 1.1f), new o(0.9f, 1.1f, 1.0f))));
			            triggered = true;
				    	final b_2 warn = new b_2(600.f, 450.f,
				    			levelScene.game.font,
				    			levelScene.game.activity.getString(R.string.countdown_final_warning),
				    			levelScene.vertexBuffer);
				    	  levelScene.hud.c(warn);
				    	  if (levelScene.game.warningSound != null) {
				    		  levelScene.game.warningSound.e();
				    	  }
				        levelScene.a(new org.andengine.c.a.c(2, new org.andengine.c.a.h.a_2(){
				    		@Override public final void a(org.andengine.g.g.g arg0, Object arg1) {
				    			  warn.a(new org.andengine.c.a.a_2(5.f, 1f, 0));
				    		}
				    		@Override public final void a(Object arg0) {
				    		}
				        }));
	            	}

	            }

		        levelScene.timeText.a(levelScene.game.activity.getString(R.string.time) + "\n" + levelScene.timeLeft);
	        } else {
	        	// timeLeft is zero or negative here, and the time text is not refreshed on this
	        	// path.
	        	levelScene.finishLevel(true, true);
	        }
	    	levelScene.timeLeft--;
		}
	}
}
