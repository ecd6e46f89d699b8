/*
 * Builds the pause overlay for a running level. One pauseLayer holds the backdrop, the paused
 * title, a bottom row of resume, restart and level-select buttons, and a top row of achievements,
 * leaderboards and shop buttons. All six buttons are also passed to this scene's a(...). The
 * bottom buttons use the fields the constructor stores: camera, levelScene, engine, levelIndex and
 * levelMusic. Each of them calls gameScene.setScene with this menu before resuming, restarting or
 * leaving the level. The top buttons use the Google Play Games client, or open a ShopScene whose
 * parentScene is this menu.
 */
package super_.adventure.world.jungle.scene;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

public final class PauseMenuScene extends org.andengine.c.c.e {

    org.andengine.b.a_2 engine;
    LevelScene levelScene;
    GameManager gameScene;
    org.andengine.b.a.a_2 camera;
    org.andengine.opengl.d.e bufferManager;
    /**
     * Used both for restarting the same level and for working out the world number shown in level
     * select and the shop.
     */
    int levelIndex;
    /**
     * May be null, so resumeButton checks it before calling g().
     */
    org.andengine.a.b.a_2 levelMusic;

    public PauseMenuScene(org.andengine.b.a.a_2 camera, GameManager scene, org.andengine.opengl.d.e bufferManager, LevelScene levelScene, org.andengine.b.a_2 engine, int levelIndex, org.andengine.a.b.a_2 levelMusic) {
        this.camera = camera;
        this.gameScene = scene;
        this.bufferManager = bufferManager;
        this.levelScene = levelScene;
        this.engine = engine;
        this.levelIndex = levelIndex;
        aL = false;
        // Inside the anonymous buttons, this refers to the button, so the outer scene is captured
        // here for setScene and for the ShopScene's parentScene.
        PauseMenuScene menu = this;
        org.andengine.c.a_2 pauseLayer = new org.andengine.c.a_2();
        pauseLayer.b(camera.m(), camera.n());
        pauseLayer.h(0.0f);
        // The backdrop starts at 0, 0 and spans scene.cameraWidth by scene.cameraHeight, so it
        // covers the whole camera area behind the buttons.
        org.andengine.c.b.b back = new org.andengine.c.b.b(0.0f, 0.0f, scene.cameraWidth, scene.cameraHeight, bufferManager);
        back.a(org.andengine.g.a.c.a_2.b_3);
        back.h(0.5f);
        pauseLayer.c(back);
        pauseLayer.c(new b_2(0.0f, 0.0f, scene.font, scene.activity.getString(R.string.paused), bufferManager));
        // On f(), this menu goes to gameScene.setScene before levelMusic resumes. The ad call
        // comes last, and an exception from ads.showAd() is ignored. On e(), the click sound plays only
        // when clickSound is set.
        org.andengine.c.e.c resumeButton = new org.andengine.c.e.c(-200.0f, -250.0f, scene.leftRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchareax, float touchareay) {
                // super.a runs before the checks and again to produce the return value.
                super.a(event, touchareax, touchareay);
                if (event.f()) {
                    gameScene.setScene(menu);
                    PauseMenuScene.this.levelScene.o();
                    PauseMenuScene.this.camera.o.c(0.0f);
                    if (PauseMenuScene.this.levelMusic != null) {
                        PauseMenuScene.this.levelMusic.g();
                    }
                    if (gameScene.adReady) {
                        try {
                            gameScene.ads.showAd();
                        } catch (Exception e) {
                        }
                    }
                } else if (event.e() && gameScene.clickSound != null) {
                    gameScene.clickSound.e();
                }
                return super.a(event, touchareax, touchareay);
            }
        };
        // Starts the level again through SceneLoader with the same engine and levelIndex. The
        // values 600 and 352 are half of the 1200 and 704 passed just before.
        org.andengine.c.e.c restartButton = new org.andengine.c.e.c(0.0f, -250.0f, scene.centerRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchareax, float touchareay) {
                super.a(event, touchareax, touchareay);
                if (event.f()) {
                    PauseMenuScene.this.camera.a(0.0f, 1200.0f, 704.0f);
                    PauseMenuScene.this.camera.p = null;
                    PauseMenuScene.this.camera.a(600.0f, 352.0f);
                    // The current level is disposed before SceneLoader restarts it with the same
                    // engine and levelIndex.
                    PauseMenuScene.this.levelScene.disposeScene();
                    gameScene.setScene(menu);
                    gameScene.locked = false;
                    SceneLoader.getInstance().restartLevelScene(PauseMenuScene.this.engine, PauseMenuScene.this.levelIndex);
                    // Ads are hidden for the restarted level. levelSelectButton makes them visible
                    // instead.
                    gameScene.activity.setAdVisible(false);
                } else if (event.e() && gameScene.clickSound != null) {
                    gameScene.clickSound.e();
                }
                return super.a(event, touchareax, touchareay);
            }
        };
        // Uses the same camera steps as restartButton, but with 240 as the second value, and
        // ends with setAdVisible(true).
        org.andengine.c.e.c levelSelectButton = new org.andengine.c.e.c(200.0f, -250.0f, scene.rightRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchareax, float touchareay) {
                super.a(event, touchareax, touchareay);
                if (event.f()) {
                    // Only this button clears the camera with a(null) before the same camera
                    // steps.
                    PauseMenuScene.this.camera.a((org.andengine.b.a.a.a_2) null);
                    PauseMenuScene.this.camera.a(0.0f, 1200.0f, 704.0f);
                    PauseMenuScene.this.camera.p = null;
                    PauseMenuScene.this.camera.a(600.0f, 240.0f);
                    // Integer division groups levels in blocks of 20. Levels 1 to 20 give 0, level
                    // 21 gives (21 - 1) / 20 = 1, and level 40 gives 1.
                    gameScene.requestedSection = (PauseMenuScene.this.levelIndex - 1) / 20;
                    // The GameManager singleton is reset before the level is disposed and before
                    // level select loads.
                    GameManager.getInstance().reset();
                    PauseMenuScene.this.levelScene.disposeScene();
                    gameScene.setScene(menu);
                    gameScene.locked = false;
                    // busy stays true after this call. ShopScene's closeButton skips saving stats
                    // while it is set.
                    gameScene.busy = true;
                    SceneLoader.getInstance().loadLevelSelectScene(PauseMenuScene.this.engine);
                    gameScene.activity.setAdVisible(true);
                } else if (event.e() && gameScene.clickSound != null) {
                    gameScene.clickSound.e();
                }
                return super.a(event, touchareax, touchareay);
            }
        };
        // The top row's x positions are normally -120, 0 and 120. In
        // tutorial mode the first two move to -1000, and the third takes 0.
        float achievementsX = -120.0f;
        float leaderboardsX = 0.0f;
        float shopX = 120.0f;
        if (gameScene.tutorialMode) {
            achievementsX = -1000.0f;
            leaderboardsX = -1000.0f;
            shopX = 0.0f;
        }
        org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c(achievementsX, 250.0f, scene.achievementsRegion, bufferManager) {
            // Starts false and becomes true on the first e() event. The f() branch acts only after
            // that, so a release with no earlier press in this button does nothing.
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float pX, float pY) {
                super.a(event, pX, pY);
                if (event.e()) {
                    if (gameScene.clickSound != null) {
                        GameManager.getInstance().clickSound.e();
                    }
                    this.pressed = true;
                } else if (!event.f()) {
                    return true;
                } else {
                    if (this.pressed) {
                        // When the client is not connected, a release only starts connect() and
                        // returns. The achievements screen opens on a later release, once
                        // isConnected() is true.
                        if (!GameManager.getInstance().apiClient.isConnected()) {
                            GameManager.getInstance().apiClient.connect();
                            return true;
                        }
                        // The request code 1234567 is how the activity's result handling can tell
                        // this screen apart from the leaderboards screen, which uses 123456.
                        GameManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(gameScene.apiClient), 1234567);
                    }
                }
                return true;
            }
        };
        // Same flow as achievementsButton, opening all leaderboards with request code 123456.
        org.andengine.c.e.c leaderboardsButton = new org.andengine.c.e.c(leaderboardsX, 250.0f, scene.leaderboardsRegion, bufferManager) {
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float pX, float pY) {
                super.a(event, pX, pY);
                if (event.e()) {
                    if (gameScene.clickSound != null) {
                        GameManager.getInstance().clickSound.e();
                    }
                    this.pressed = true;
                } else if (!event.f()) {
                    return true;
                } else {
                    if (this.pressed) {
                        // Unlike achievementsButton, this button reads apiClient and activity from
                        // gameScene rather than from GameManager.getInstance().
                        if (!gameScene.apiClient.isConnected()) {
                            gameScene.apiClient.connect();
                            return true;
                        }
                        gameScene.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameScene.apiClient), 123456);
                    }
                }
                return true;
            }
        };
        // Opens a ShopScene with this menu as its parent, returnToLevel false, no close listener
        // and filterItems false. The world number uses the same divide-by-20 rule as
        // levelSelectButton.
        org.andengine.c.e.c shopButton = new org.andengine.c.e.c(shopX, 250.0f, scene.shopRegion, bufferManager) {
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float pX, float pY) {
                super.a(event, pX, pY);
                if (event.e()) {
                    if (gameScene.clickSound != null) {
                        GameManager.getInstance().clickSound.e();
                    }
                    this.pressed = true;
                } else if (event.f() && this.pressed) {
                    // The ShopScene constructor sets gameScene.shopOpen and gameScene.shopScreen.
                    // Its closeButton calls o() on this menu, which is passed in as parentScene.
                    // The engine field fills the constructor's hudBar slot.
                    PauseMenuScene.this.a(new ShopScene(PauseMenuScene.this.camera, gameScene, PauseMenuScene.this.bufferManager, menu, PauseMenuScene.this.engine, false, (PauseMenuScene.this.levelIndex - 1) / 20, null, false), false, true, true);
                }
                return true;
            }
        };
        // Only the top row gets g(0.6f). The bottom buttons keep their default.
        achievementsButton.g(0.6f);
        leaderboardsButton.g(0.6f);
        shopButton.g(0.6f);
        pauseLayer.c(achievementsButton);
        pauseLayer.c(leaderboardsButton);
        pauseLayer.c(shopButton);
        // Registering with a(...) is separate from adding the buttons to pauseLayer with c(). Each
        // button goes through both.
        a((org.andengine.c.c.d) achievementsButton);
        a((org.andengine.c.c.d) leaderboardsButton);
        a((org.andengine.c.c.d) shopButton);
        a((org.andengine.c.c.d) resumeButton);
        a((org.andengine.c.c.d) restartButton);
        a((org.andengine.c.c.d) levelSelectButton);
        pauseLayer.c(resumeButton);
        pauseLayer.c(restartButton);
        pauseLayer.c(levelSelectButton);
        aM = true;
        c(pauseLayer);
        pauseLayer.a(new org.andengine.c.a.a_2(1.0f, 0.0f, 1.0f));
        // Assigned last. resumeButton reads this field only while handling a touch.
        this.levelMusic = levelMusic;
    }
}
