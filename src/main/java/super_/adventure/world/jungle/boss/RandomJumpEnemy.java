/*
 * Non-physics sprite that acts once, when z() - target.m() first drops below 704. It sets
 * triggered, calls H() and adds an i wrapping an n of 0.2 toward G() plus a signed offset.
 * updateAi runs on every frame for the subclass.
 */
package super_.adventure.world.jungle.boss;

import java.util.Random;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RandomJumpEnemy extends org.andengine.c.e.e
{

	private boolean triggered;
	boolean bidirectional;
	private org.andengine.b.a.a_2 target;

	public RandomJumpEnemy(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, 
			VertexBufferObjectManager vbo, org.andengine.b.a.a_2 tc, boolean b) {
		super(pX, pY, pTextureRegion, vbo);
		v();
		triggered = false;
		bidirectional = b;
		target = tc;
		c(pY - D() / 2.0f);	
	}
	
	@Override
	protected final void a(float pSecondsElapsed) 
	{
		int direction = 1;
		
		super.a(pSecondsElapsed);
		if(!triggered && (this.z() - target.m()) < 704f)
		{
			
			triggered = true;
			H();
			Random rn = new Random();
			new StringBuilder().append(rn.nextInt(2));
			
			if(bidirectional)
			{
				// Only bidirectional enemies can flip, and nextInt(2) gives 0 or 1, so each
				// direction has even odds.
				if(rn.nextInt(2) == 1)
				{
					direction = -1;
				}
			}
			
			if(bidirectional)
			{
				// The offset is 12 to 19 in size, since nextInt(8) returns 0 to 7. For example,
				// G() 0 with direction -1 and a roll of 3 gives -15.
				float jump = (float)G() + (float)(direction) *((float)rn.nextInt(8) + 12f);
				org.andengine.c.a.n m2 = new org.andengine.c.a.n(0.2f, jump);
				org.andengine.c.a.i f = new org.andengine.c.a.i(m2);
				a(f);
			}
			else
			{
				// direction stays 1 here, so the offset is always +11.
				float jump = (float)G() + (float)(direction) *(float)(11f);
				
				org.andengine.c.a.n m2 = new org.andengine.c.a.n(0.2f, jump);
				org.andengine.c.a.i f = new org.andengine.c.a.i(m2);
				a(f);
			}
		}	
		
		updateAi();
	
	}
	public abstract void updateAi();



}
