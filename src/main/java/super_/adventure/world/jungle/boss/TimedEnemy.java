/*
 * Sprite that acts once, after levelScene.started is set and once z() - target.m() is below 1200.
 * It waits a random delay under one second, then adds an i wrapping a p sequence: an l from A() to
 * 600 over 1.3, an l back over 1.3, then c(1). updateAi runs on every frame for the subclass.
 */
package super_.adventure.world.jungle.boss;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import super_.adventure.world.jungle.levelload.GameManager;

public abstract class TimedEnemy extends org.andengine.c.e.a_2
{
	
	private boolean triggered;
	Random random;
	private org.andengine.b.a.a_2 target;
	
	private boolean shooting;
	private boolean fired;

	public TimedEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			VertexBufferObjectManager vbo, org.andengine.b.a.a_2 tc) {
		super(pX, pY, pTextureRegion, vbo);
		v();
		shooting = false;
		fired = false;
		g(1.1f);
		target = tc;
		c(pY - 150);	
		
		triggered = false;
		random = new Random();
		
	}
	
	@Override
	protected final void a(float pSecondsElapsed) 
	{
		
		super.a(pSecondsElapsed);
		// triggered limits this to one start. The started check holds it back until the level
		// scene sets that flag.
		if(GameManager.getInstance().levelScene.started && !triggered && this.z() - target.m() < 1200f)
		{
			a(100L);
			triggered = true;

			// nextFloat gives a delay in [0, 1).
			float f = GameManager.getInstance().random.nextFloat();
			
			a(new TimerHandler(f,
					new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					a(new org.andengine.c.a.i(new org.andengine.c.a.p( new org.andengine.c.a.l(1.3f, A(), 600, new org.andengine.c.a.h.a_2() {

						@Override
						public void a(Object pItem) {
							// Only the first leg has a listener: it calls d(0f) when the leg
							// starts and d(180f) when it finishes.
							TimedEnemy.this.d(0f);
						}

						@Override
						public void a(org.andengine.g.g.g pModifier, Object pItem) {
							TimedEnemy.this.d(180f);
						}                                      
					}), new org.andengine.c.a.l(1.3f, 600, A()) , new org.andengine.c.a.c(1))));
				}
					
			}));
			
		}

		
		updateAi();
	}
	public abstract void updateAi();

	
}
