/*
 * The two callbacks call b(z() + 3) and b(z() - 3), so a full pair leaves the platform where it
 * began. If only the one-argument callback runs, it stays 3 px off.
 */
package super_.adventure.world.jungle.player;

/**
 * One shake of a platform: 3 px right when the step starts, back when it ends.
 */
public class PlatformShakeListener implements org.andengine.c.a.h.a_2 {
    final CrumblingPlatform platform;

    public PlatformShakeListener(CrumblingPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void a(Object pItem) {
        platform.b(platform.z() + 3);
    }

    @Override
    public void a(org.andengine.g.g.g pModifier, Object pItem) {
        platform.b(platform.z() - 3);
    }
}
