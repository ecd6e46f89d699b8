/*
 * Callback that FallingBlock hands to addTimer: it calls prepareFall, then switches the Box2D body
 * to DynamicBody so the physics world moves it.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class FallingBlockTimer implements org.andengine.b.b.b.a_2 {
    final FallingBlock owner;

    FallingBlockTimer(FallingBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        owner.prepareFall();
        owner.body.setType(BodyDef.BodyType.DynamicBody);
    }
}
