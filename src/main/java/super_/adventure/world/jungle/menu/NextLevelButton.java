/*
 * Carries the level-button flow to the game-over side of the scene. Its collaborators are final
 * and fixed by the constructor, and pressed is the only state that changes afterwards. It disposes
 * the scene with disposeScene() where the LevelSelect buttons call clearLevel(). It also clears
 * gameOver rather than paused before SceneLoader takes over.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * Variant of the level button that calls GameManager.reset() and loads the level after its
 * level through loadLevelScene. For example, level 2 loads level 3.
 */
final class NextLevelButton extends org.andengine.c.e.c {
    final Environment this$0;
    final GameManager game;
    final LevelScene levelScene;
    final int level;
    /**
     * Starts false and is set only by an e() event. Nothing in this class clears it, so once
     * armed, every later f() event acts while unlocked.
     */
    boolean pressed;

    @Override
    public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.e()) {
            if (GameManager.getInstance().clickSound != null)
                GameManager.getInstance().clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.f() && pressed && this$0.unlocked) {
            game.camera.a(0.0F, 1200F, 704F);
            game.camera.p = null;
            game.camera.a(600F, 352F);
            // The instance returned here is not used. reset() runs before the
            // scene is disposed.
            GameManager.getInstance();
            GameManager.getInstance().reset();
            levelScene.disposeScene();
            // gameOver is cleared after the scene is disposed and before loadLevelScene, so it is
            // false when the next level is requested.
            GameManager.getInstance().gameOver = false;
            SceneLoader.getInstance().loadLevelScene(game.engine, level + 1);
        }
        // Every event, handled or not, returns true.
        return true;
    }

    NextLevelButton(Environment pEnvironment,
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
