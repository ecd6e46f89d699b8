/*
 * Enemy with one health point whose circle body is pinned to the sprite each frame. onActivate
 * waits a random delay under 0.5, then starts a repeating 1.5 timer. Whenever the player is far
 * enough away, that timer launches a p sequence carrying the sprite between startY and startY +
 * 105. Both knockBack and direct hits end in onHit, which removes health and disables the body.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

public abstract class BouncingEnemy extends BaseEnemy {

	private org.andengine.c.a.p pathModifier;
	private float startY;
	private TimerHandler pendingTimer;
	LevelScene level;

	public BouncingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			VertexBufferObjectManager vbo, PhysicsWorld pW, BodyType bt, FixtureDef fd, org.andengine.b.a.a_2 tc, LevelScene lvl) {
		super(pX, pY, pTextureRegion, vbo, 1, pW, bt, fd, tc);
		pathModifier = null;
		pendingTimer = null;
		g(0.9f);
		startY = pY;
		level = lvl;
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if(!dead)
		{			
			// The connector was registered with position and rotation updates off, so the body's y
			// is set here from A() / 32 while its x stays where it is.
			body.setTransform(new Vector2(body.getPosition().x, A() / 32f), 0f);
		}
	}

	@Override
	public final void createBody(PhysicsWorld pW, FixtureDef fd) {
		// Radius is 0.3 of B(). The body starts static and is switched to bt when BaseEnemy
		// activates it.
		this.body = PhysicsFactory.createCircleBody(pW, z(), A(), B() * 3.0f / 10.0f, BodyType.StaticBody, fd);
		pW.registerPhysicsConnector(new PhysicsConnector(this, body, false, false));
	}

	@Override
	public final void onActivate()
	{
		a(150L);
		a(new TimerHandler(GameManager.getInstance().random.nextFloat() / 2f,
				new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				a(new TimerHandler(1.5f, true, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The sequence starts only when the player's z() differs by more than 86:
						// 100 apart starts it, 50 does not. The timer's a field becomes 6.0 after
						// a start and 1.5 otherwise.
						if (Math.abs(level.player.z() - z()) > 86f) {
							R();
							pathModifier = new org.andengine.c.a.p(new org.andengine.c.a.l(1, startY, startY + 105), new org.andengine.c.a.c(2f), new org.andengine.c.a.l(1, startY + 105, startY));
							a(pathModifier);
							pTimerHandler.a = 6.0f;
						} else {
							pTimerHandler.a = 1.5f;
						}
					}
				}));
			}
		}));
	}

	@Override
	public final void onHit() 
	{
		// Coming from knockBack, health was already zeroed, so loseHealth changes nothing. A
		// direct hit drops the single point and counts a kill.
		super.onHit();
		loseHealth();
		d(0);	
		body.setActive(false);
		R();
		Q();
		a(new org.andengine.c.a.a_2(0.2f, 1, 0));

	}


	@Override
	public final void knockBack(int direction) {
		// Runs the base kill path and then onHit, so the body is also made inactive.
		super.knockBack(direction);
		onHit();

	}

}
