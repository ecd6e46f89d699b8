/*
 * Builds the main menu: a two-layer parallax background, then a menu child scene whose one layer
 * carries six buttons, each wrapping a Runnable that is handed to engine.a when touched. Options
 * and info are passed to a(...) as menuScene is, and showMenu's Runnable passes menuScene back.
 * The reset button works differently: it adds a LevelSelectScene overlay inside menuScene and sets
 * the layer's c value to -2000, and onKeyDown reads A() to spot that state. The static optionsOpen
 * flag is shared with OptionsScene, and the two service buttons connect the Games API client first
 * when it is not connected.
 */
package super_.adventure.world.jungle.scene;

import android.view.KeyEvent;

import com.google.android.gms.games.Games;

import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.menu.LevelSelectScene;
import super_.adventure.world.jungle.menu.OptionsScene;
import super_.adventure.world.jungle.menu.ParallaxBackground;

/**
 * The main menu: play, options, info, progress reset, achievements and leaderboards over a
 * parallax background. The buttons sit on a menu child scene that options and info replace.
 */
public final class MainMenuScene extends BaseScene {
    /** True while the options overlay is open; OptionsScene clears it on its back button. */
    public static boolean optionsOpen;

    private org.andengine.c.c.b.a_2 menuScene;
    private org.andengine.c.a_2 menuLayer;

    @Override
    public void init() {
        ParallaxBackground background = new ParallaxBackground(camera, 1200);
        background.addLayer(new ParallaxBackground.ParallaxLayer(0.0f,
                new org.andengine.c.e.e(600.0f, 352.0f, game.menuBackground, vertexBuffer)));
        background.addLayer(new ParallaxBackground.ParallaxLayer(0.5f,
                new org.andengine.c.e.e(600.0f, 604.0f, game.menuClouds, vertexBuffer)));
        c(background);

        // menuScene and menuLayer are fields because button, showMenu, the reset action and
        // onKeyDown all reach them after init returns, so init must run before any of them.
        menuScene = new org.andengine.c.c.b.a_2();
        menuLayer = new org.andengine.c.a_2();
        menuScene.c(menuLayer);
        // The four main buttons share x 600 and step down by 110 (500, 390, 280, 170); the two
        // service buttons sit at x 300 and 900 on y 70.
        button(600.0f, 500.0f, game.playRegion, new Runnable() {
            @Override
            public void run() {
                SceneLoader.getInstance().loadLevelSelectScene(engine);
            }
        });
        button(600.0f, 390.0f, game.optionsRegion, new Runnable() {
            @Override
            public void run() {
                // Set here and cleared in onKeyDown when back leaves a child scene other than
                // menuScene; OptionsScene is given menuScene so it has the menu to return to.
                optionsOpen = true;
                a(new OptionsScene(vertexBuffer, MainMenuScene.this, menuScene));
            }
        });
        button(600.0f, 280.0f, game.infoRegion, new Runnable() {
            @Override
            public void run() {
                showInfo();
            }
        });
        button(600.0f, 170.0f, game.resetRegion, new Runnable() {
            @Override
            public void run() {
                // The layer's c value stays at -2000 while the reset overlay is up; onKeyDown
                // treats any non-zero A() as that state and puts 0 back when it removes the
                // overlay.
                menuLayer.c(-2000.0f);
                // The overlay is added to menuScene after menuLayer, so it is menuScene's last
                // child, which is exactly the child onKeyDown removes; getChildScene stays
                // menuScene meanwhile.
                LevelSelectScene overlay = new LevelSelectScene(vertexBuffer, menuScene, menuLayer);
                overlay.b(600.0f, 800.0f);
                menuScene.c(overlay);
            }
        });
        button(300.0f, 70.0f, game.achievementsRegion, new Runnable() {
            @Override
            public void run() {
                // When not connected, this tap only calls connect(), so the player has to tap
                // again once connected to reach the achievements screen; the leaderboards button
                // below works the same way.
                if (game.apiClient.isConnected()) {
                    activity.startActivityForResult(Games.Achievements.getAchievementsIntent(game.apiClient), 1234567);
                } else {
                    game.apiClient.connect();
                }
            }
        });
        button(900.0f, 70.0f, game.leaderboardsRegion, new Runnable() {
            @Override
            public void run() {
                if (game.apiClient.isConnected()) {
                    activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(game.apiClient), 123456);
                } else {
                    game.apiClient.connect();
                }
            }
        });
        a(menuScene);
    }

    /**
     * Each button is added to menuLayer with c and passed to menuScene.a. Its handler calls super
     * first, plays the click sound when event.e() holds and the sound exists, hands the action to
     * engine.a when event.f() holds, and always returns true so the touch counts as handled.
     */
    private void button(float x, float y, org.andengine.opengl.c.c.c region, final Runnable action) {
        org.andengine.c.e.c button = new org.andengine.c.e.c(x, y, region, vertexBuffer) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                if (event.e()) {
                    if (game.clickSound != null) game.clickSound.e();
                } else if (event.f()) {
                    engine.a(action);
                }
                return true;
            }
        };
        menuLayer.c(button);
        menuScene.a((org.andengine.c.c.d) button);
    }

    /**
     * A fresh InfoScene is built on every tap, with one back button at (600, 70) whose action is
     * showMenu's Runnable; the hardware back key reaches the same Runnable through onKeyDown's
     * second branch.
     */
    private void showInfo() {
        InfoScene info = new InfoScene();
        org.andengine.c.e.c back = new org.andengine.c.e.c(600.0f, 70.0f, game.backButtonRegion, vertexBuffer) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                if (event.f()) {
                    engine.a(showMenu());
                } else if (event.e() && game.clickSound != null) {
                    game.clickSound.e();
                }
                return true;
            }
        };
        info.c(back);
        info.a((org.andengine.c.c.d) back);
        a(info);
    }

    /**
     * Returns a new Runnable on every call; both callers hand it to engine.a instead of running it
     * directly.
     */
    private Runnable showMenu() {
        return new Runnable() {
            @Override
            public void run() {
                a(menuScene);
            }
        };
    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getSceneId() {
        return SceneLoader.SceneType.SCENE_MENU;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First branch, taken while the reset overlay is up. The queued work removes menuScene's
        // last child, unregisters each of that child's children from menuScene so no dead touch
        // areas are left behind, and sets the layer back to 0; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && menuLayer.A() != 0.0f) {
            engine.a(new Runnable() {
                @Override
                public void run() {
                    org.andengine.c.a_2 overlay = menuScene.getChildByIndex(menuScene.getChildCount() - 1);
                    menuScene.d(overlay);
                    for (int i = 0; i < overlay.getChildCount(); i++) {
                        menuScene.unregisterTouchArea(overlay.getChildByIndex(i));
                    }
                    menuLayer.c(0.0f);
                }
            });
            return true;
        }
        // Second branch: options or info is the child scene. optionsOpen is cleared here because
        // the key is a second way out besides the options back button. Any other back press,
        // including one on the bare menu, returns false and is left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && getChildScene() != menuScene) {
            optionsOpen = false;
            engine.a(showMenu());
            return true;
        }
        return false;
    }
}
