/*
 * Only c() does anything. The other three callbacks are empty.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * When the crumble frames end, the platform stops colliding with anything and falls, and the
 * player standing on it is woken so that it falls too.
 */
public class PlatformCrumbleListener implements org.andengine.c.e.a_2.a_3 {
    final CrumblingPlatform platform;
    final Player player;

    public PlatformCrumbleListener(CrumblingPlatform platform, Player player) {
        this.platform = platform;
        this.player = player;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(int frame) {
    }

    @Override
    public void c() {
        // maskBits 0 makes Box2D pair these fixtures with nothing. The filter is read, changed and
        // written back because only setFilterData applies it.
        for (Fixture fixture : platform.body.getFixtureList()) {
            Filter filter = fixture.getFilterData();
            filter.maskBits = 0;
            fixture.setFilterData(filter);
        }
        // The type changes only after every filter is cleared, so the now dynamic body collides
        // with nothing as it falls.
        platform.body.setType(BodyDef.BodyType.DynamicBody);
        // A resting player body may have fallen asleep on the platform, and a sleeping body would
        // not react to losing its support.
        player.body.setAwake(true);
    }
}
