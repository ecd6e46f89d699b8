/*
 * Touch handling with one piece of state, pressed: an e() event plays clickSound when it has
 * loaded and sets pressed, and an f() event acts only once pressed is set. The intent is built
 * from the Environment's apiClient, which showResults copies from GameManager, while the
 * connection check and connect use GameManager's client directly.
 */
package super_.adventure.world.jungle.menu;

import com.google.android.gms.games.Games;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Button at y 520 that opens the Play Games achievements screen when GameManager's API client is
 * connected. Otherwise it only starts connecting, so a second tap is needed to open the screen.
 */
final class AchievementsButton extends org.andengine.c.e.c {
    final Environment menu;
    boolean pressed ;

    @Override
    public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.e()) {
            if (GameManager.getInstance().clickSound != null)
                GameManager.getInstance().clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.f() && pressed)
            if (GameManager.getInstance().apiClient.isConnected())
                GameManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(menu.apiClient), 1234567);
            else
                GameManager.getInstance().apiClient.connect();
        // Returns true for every touch it is given.
        return true;
    }

    AchievementsButton(Environment pEnvironment,
            float pX,
            org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pMeshVertexBufferObjectManager) {
        super(pX, 520.0F, pTextureRegion, pMeshVertexBufferObjectManager);
        menu = pEnvironment;
        pressed = false;
    }
}
