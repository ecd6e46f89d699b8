/*
 * Restarts the same level from the game-over side. Its state mirrors NextLevelButton: the
 * Environment, GameManager, scene and level are fixed by the constructor, and pressed is the only
 * field that changes. Unlike NextLevelButton, it never calls GameManager.reset() before disposing
 * the scene.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * Level button for its level. It starts the level only when an earlier event set pressed and the
 * enclosing Environment is unlocked.
 */
final class RestartButton extends org.andengine.c.e.c {
    final Environment this$0;
    final GameManager game;
    final LevelScene levelScene;
    final int level;
    /**
     * False until the first e() event. Nothing here resets it.
     */
    boolean pressed;

    @Override
    public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // The e() event plays the click sound, if one is loaded, and arms the button. Only a later
        // f() event can start the level.
        if (pSceneTouchEvent.e()) {
            if (GameManager.getInstance().clickSound != null)
                GameManager.getInstance().clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.f() && pressed && this$0.unlocked) {
            // The three camera calls match the other level buttons in value and order: a(0, 1200,
            // 704), then p cleared, then a(600, 352).
            game.camera.a(0.0F, 1200F, 704F);
            game.camera.p = null;
            game.camera.a(600F, 352F);
            // The current scene is disposed and gameOver is cleared before restartLevelScene runs.
            levelScene.disposeScene();
            GameManager.getInstance().gameOver = false;
            // level is passed unchanged, so index 2 restarts level 2 where NextLevelButton would
            // load 3.
            SceneLoader.getInstance().restartLevelScene(game.engine, level);
        }
        // Returns true for every event.
        return true;
    }

    RestartButton(Environment pEnvironment,
            float pPosX,
            org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pMeshVertexBufferObjectManager,
            GameManager pGm, LevelScene pLs, int pLevel) {
        super(pPosX, -20.0F, pTextureRegion, pMeshVertexBufferObjectManager);
        this$0 = pEnvironment;
        pressed = false;
        game = pGm;
        levelScene = pLs;
        level = pLevel;
    }
}
