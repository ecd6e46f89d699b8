package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Animation listener for the ShakingBody attack — plays the attack
 * sound when visible, spawns an AttackBody and resets the tile index.
 */
final class AttackCallback implements org.andengine.c.e.a_2.a_3 {

    final ShakingBody shakingBody;

    AttackCallback(ShakingBody shakingBody) {
        this.shakingBody = shakingBody;
    }

    @Override
    public void a() {}

    @Override
    public void b() {}

    @Override
    public void a(int frame) {}

    @Override
    public void c() {
        // The sound plays only when shakingBody.a(camera) is false and attacks are enabled. The
        // AttackBody below is spawned either way.
        if (!shakingBody.a(shakingBody.levelScene.camera)
                && shakingBody.levelScene.attackEnabled) {
            if (shakingBody.levelScene.game.attackSound != null) {
                shakingBody.levelScene.game.attackSound.e();
            }
        }
        // x = z() - B()/2 - snowball.b()/4. For example, z() = 400, B() = 64 and b() = 48
        // give 400 - 32 - 12 = 356.
        AttackBody attackBody = new AttackBody(
                this,
                shakingBody.z() - shakingBody.B() / 2.0f
                        - shakingBody.levelScene.game.snowball.b() / 4.0f,
                shakingBody.A(),
                shakingBody.levelScene.game.snowball,
                shakingBody.levelScene.vertexBuffer,
                shakingBody.levelScene.physicsWorld,
                BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture,
                shakingBody.levelScene.camera);
        // g(0.7f) is applied before the body is attached to the scene.
        attackBody.g(0.7f);
        shakingBody.levelScene.c(attackBody);
        // d(0) runs after every spawn.
        shakingBody.d(0);
    }
}
