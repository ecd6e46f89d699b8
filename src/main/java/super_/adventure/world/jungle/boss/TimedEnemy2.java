/*
 * Leaves the attack itself to subclasses, which implement attack(). onActivate marks the static
 * body as ground, activates it and registers the two timers that call attack(). The constructor
 * keeps the given player and level scene, clears damageEnabled, sets triggerDistance to 800 and
 * shifts Y by -4. A hit with a nonzero variant resets GameManager's boss if there is one.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import super_.adventure.world.jungle.player.PlayerEntity;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

import java.util.Random;

/**
 * A static body that attacks once 1 s after activation, then every 4 s.
 */
public abstract class TimedEnemy2 extends BaseEnemy {
	Random random2 = new Random();
	private LevelScene stage;
	private PlayerEntity player;
	int phase = 1;
	boolean active = false;

	public TimedEnemy2(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene, PlayerEntity player, LevelScene levelScene) {
		super(pX, pY, textureRegion, vertexBufferObjectManager, 2, physicsWorld, type,
				fixtureDef, scene);
		stage = levelScene;
		this.player = player;
		damageEnabled = false;
		triggerDistance = 800;
		setY(getY()-4);
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // For a 64×64 sprite, w_3 = h_3 = 1, giving a box with sides at ±1, top 0.8 and bottom
        // -0.9504 (h_5 -0.88 scaled by 1.08).
        final float w_3 = getWidth() * 0.5f / 32f;
        final float h_3 = getHeight() * 0.5f / 32f;
        final float h_4 = h_3 * 4f / 5;
        final float h_5 = -h_3 * 4.4f / 5;
        final float w_5 = -w_3;
        final float w_6 = w_3;
        final float h_6 = h_5 * 5.4f / 5;
        final Vector2 [] v = {new Vector2( w_6, h_6 ), new Vector2( w_6, h_4 ), new Vector2(w_5, h_4),
                                             new Vector2( w_5, h_6 )};

        // No PhysicsConnector links this body to the sprite.
        body = PhysicsFactory.createPolygonBody( physicsWorld, this, v, BodyDef.BodyType.StaticBody, fixtureDef );

    }

	@Override
	public final void onActivate() {
		// the body acts as ground the player can stand on
		body.setUserData("ground");
		body.setActive(true);
		// Both handlers count from activation, so attack() runs at 1, 4, 8, 12 s and so on. Each
		// call of onActivate registers two more handlers on top of any earlier ones.
		TimerHandler pinHandler = new TimerHandler(1f,
				false, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pt) {
						attack();
					}
				});
		registerUpdateHandler(pinHandler);
		pinHandler = new TimerHandler(4f,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pt) {
						attack();
					}
				});
		registerUpdateHandler(pinHandler);
	}

	public abstract void attack();

	@Override
	public final void onHit() {
		super.onHit();
		// The boss reset runs before health is taken and is skipped when GameManager holds no
		// boss.
		if (variant != 0) { 
			if (GameManager.getInstance().boss != null)
				GameManager.getInstance().boss.reset();
		}
		loseHealth();
		// Earlier hits leave it active. It is removed only once health reaches zero or less.
		if (health <= 0) {
			deactivate();
		}
	}

}
