/*
 * Fires once, the first frame the live player overlaps the balloon and stands higher than the
 * balloon's A() minus half its D(). It then lifts the balloon and warps the player, using the
 * scene's bonus start and camera bounds.
 */
package super_.adventure.world.jungle.scene;

import org.andengine.c.a.l;

/**
 * Per-frame balloon check — when the player touches the balloon from
 * above its lower half, the balloon rises and carries the player.
 */
final class BalloonRise implements org.andengine.b.b.c {

    final BalloonSpawn spawn;
    /**
     * Latch that makes every frame after the first trigger do nothing.
     */
    boolean done;

    BalloonRise(BalloonSpawn spawn) {
        this.spawn = spawn;
        done = false;
    }

    @Override
    public void b_() {}

    @Override
    public void a_(float deltaTime) {
        if (!done && spawn.balloon.a(spawn.pickup.levelScene.player)
                && spawn.pickup.levelScene.player.A() > spawn.balloon.A()
                        - spawn.balloon.D() / 2.0f
                && !spawn.pickup.levelScene.player.dead) {
            done = true;
            // Moves the balloon from its current A() to 900 over 2.0, the same form of l that
            // ItemPickupHandler uses for the rise.
            spawn.balloon.a(new l(
                    2.0f, spawn.balloon.A(), 900.0f));
            spawn.pickup.levelScene.player.warpTo(spawn.balloon,
                            spawn.pickup.levelScene.bonusStartX,
                            spawn.pickup.levelScene.bonusCameraLeft,
                            spawn.pickup.levelScene.bonusCameraRight);
        }
    }
}
