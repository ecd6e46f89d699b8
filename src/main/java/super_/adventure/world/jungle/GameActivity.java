/*
 * Starts the game as an Android activity and is the object scenes call back into. The first
 * onCreate stores the camera and engine objects in GameManager and loads fonts, sounds, music and
 * menu regions into it. Every onCreate then connects the API client, restores coins and volumes,
 * creates the ads controller, sets IntroScene and starts the engine. A handler built with 3f later
 * loads the menu scene. purchaseListener turns paid store results into SharedPreferences flags,
 * and key presses and activity results are passed on to the current scene and to callbackManager.
 */
package super_.adventure.world.jungle;

import java.io.IOException;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.billing.BillingHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pelvedex.imotracking.ad.ImoBannerAd;

import org.andengine.opengl.c.f;
import org.andengine.opengl.font.FontFactory;

import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.InfoScene;
import super_.adventure.world.jungle.scene.IntroScene;

/**
 * The launcher: builds the engine, loads what the scenes read, fills GameManager, shows the intro
 * and then the main menu.
 */
public final class GameActivity extends Activity {
    public BillingHelper billingHelper = new BillingHelper();
    public com.facebook.e callbackManager = com.facebook.e.Factory.create();
    /**
     * Handles the result of each purchase started with billingHelper. An unpaid result only shows
     * a toast. A paid one records the unlock and then shows the success toast. Each write uses
     * commit, so the value is on disk before the toast appears.
     */
    public BillingHelper.PurchaseListener purchaseListener = new BillingHelper.PurchaseListener() {
        @Override
        public void onPurchaseFinished(String sku, boolean paid) {
            if (!paid) {
                Toast.makeText(GameActivity.this, getString(R.string.purchase_not_completed), Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences billing = getSharedPreferences("in_app_billing_prefs", 0);
            if (sku.equals("buy_200_coins")) {
                SharedPreferences coins = getSharedPreferences("play_games", 0);
                // Adds 200 to the stored count, so 350 becomes 550, then asks an open shop screen
                // to refresh what it shows.
                coins.edit().putInt("coinsCollectedGP", coins.getInt("coinsCollectedGP", 0) + 200).commit();
                if (GameManager.getInstance().shopScreen != null) {
                    GameManager.getInstance().shopScreen.refreshCoins();
                }
            } else if (sku.equals("unlock_world_2")) {
                // Section skus map to flags one number lower: unlock_world_2 sets world_unlocked1,
                // unlock_level_41 sets world_unlocked2 and unlock_world_4 sets world_unlocked3, in
                // the order of BillingMenu.PRODUCTS indexes 1 to 3. Any other sku becomes a flag
                // named after itself.
                billing.edit().putBoolean("world_unlocked1", true).commit();
            } else if (sku.equals("unlock_level_41")) {
                billing.edit().putBoolean("world_unlocked2", true).commit();
            } else if (sku.equals("unlock_world_4")) {
                billing.edit().putBoolean("world_unlocked3", true).commit();
            } else {
                billing.edit().putBoolean(sku, true).commit();
            }
            Toast.makeText(GameActivity.this, getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameManager manager = GameManager.getInstance();
        manager.activity = this;
        if (manager.engine == null) {
            // SceneLoader keeps the first engine for good, so a recreated activity reuses it and all
            // that is loaded with it.
            manager.camera = new org.andengine.b.a.a_2(0, 0, manager.cameraWidth, manager.cameraHeight);
            manager.engine = new org.andengine.b.a_2(manager.camera);
            manager.vbom = manager.engine.getVertexBufferObjectManager();
            manager.textureManager = new org.andengine.opengl.c.e();
            manager.font = FontFactory.createFromAsset(getAssets(), "font/font.ttf", 40);
            manager.smallFont = FontFactory.createFromAsset(getAssets(), "font/font.ttf", 28);
            manager.infoFont = FontFactory.createFromAsset(getAssets(), "font/font.ttf", 34);
            // Must follow the engine assignment, because sound() and music() read
            // GameManager.getInstance().engine and would fail while it is still null.
            loadSounds(manager);
            loadRegions(manager);
        }
        // From here on the code runs on every creation, including a recreated activity that
        // skipped the loading block.
        manager.apiClient = new GoogleApiClient(this);
        manager.apiClient.connect();
        manager.stats = new GameManager.Stats();
        // Reads the same play_games key that purchaseListener and Stats.save write, so bought and
        // earned coins carry across restarts.
        manager.stats.coinsCollected = getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0);
        SharedPreferences sound = getSharedPreferences("sound", 0);
        // Defaults of 1.0 for effects and 0.3 for music apply until the sound prefs hold values.
        manager.engine.c().a(sound.getFloat("sound_effects", 1.0f));
        manager.engine.d().a(sound.getFloat("sound_music", 0.3f));

        manager.ads = new AdsController(this);
        // Set true as soon as the controller exists, not when an ad has loaded.
        manager.adReady = true;
        ImoBannerAd.getInstance().init(this, "", 9, 32);

        SceneLoader loader = SceneLoader.getInstance();
        loader.blankScreen = new InfoScene();
        loader.setScreen(new IntroScene());
        manager.engine.start();
        // The callback passes its own handler to manager.engine.b, then loads the menu scene
        // through the loader captured above and shows the banner.
        manager.engine.a(new org.andengine.b.b.b.b(3f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                manager.engine.b(timerHandler);
                loader.loadMenuScene(manager.engine);
                setAdVisible(true);
            }
        }));
    }

    /**
     * Each effect and track is loaded by file name after the string mfx/ is handed to
     * org.andengine.a.c.b.a and org.andengine.a.b.b.a. A file that fails with IOException leaves
     * its field null, which is why callers test sounds such as clickSound before playing them.
     */
    private void loadSounds(GameManager m) {
        org.andengine.a.c.b.a("mfx/");
        m.clickSound = sound("click.mp3");
        m.pickupSound = sound("pickup.mp3");
        m.bumpSound = sound("bump.mp3");
        m.gemSound = sound("gem.mp3");
        m.mushSound = sound("mushroom.mp3");
        m.balloonSound = sound("balloon.mp3");
        m.stompSound = sound("stomp.mp3");
        m.hitSound = sound("hit.mp3");
        m.landSound = sound("land.mp3");
        m.jumpSound = sound("jump.mp3");
        m.roarSound = sound("roar.mp3");
        m.chargeSound = sound("charge.mp3");
        m.slideSound = sound("slide.mp3");
        m.effectSound = sound("effect.mp3");
        m.chaseSound = sound("chase.mp3");
        m.bounceSound = sound("bounce.mp3");
        m.moveSound = sound("move.mp3");
        m.finishSound = sound("finish.mp3");
        m.warningSound = sound("warning.mp3");
        m.highScoreSound = sound("high_score.mp3");
        m.levelCompleteSound = sound("level_complete.mp3");
        m.powerUpSound = sound("power_up.mp3");
        m.powerDownSound = sound("power_down.mp3");
        m.warpSound = sound("warp.mp3");
        m.attackSound = sound("attack.mp3");
        m.shakeStartSound = sound("shake_start.mp3");
        m.shakeFrameSound = sound("shake_frame.mp3");
        org.andengine.a.b.b.a("mfx/");
        m.levelMusic = music("level.mp3");
        m.alternateLevelMusic = music("level_alt.mp3");
        m.bonusMusic = music("bonus.mp3");
        m.invincibleMusic = music("invincible.mp3");
        m.bossMusic = music("boss.mp3");
    }

    /**
     * An IOException yields null, so one bad file does not stop the loads that follow it.
     */
    private org.andengine.a.c.a_2 sound(String file) {
        try {
            return org.andengine.a.c.b.a(GameManager.getInstance().engine.c(), this, file);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Follows the same null rule as sound; every track that loads is set to loop, boss and
     * invincible music included.
     */
    private org.andengine.a.b.a_2 music(String file) {
        try {
            org.andengine.a.b.a_2 music = org.andengine.a.b.b.a(GameManager.getInstance().engine.d(), this, file);
            music.setLooping(true);
            return music;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Backgrounds go into pauseAtlasA (4096 by 2048), and buttons and slider parts go into
     * pauseAtlasB (1024 by 1024). Every region is created before the try block works on the
     * atlases, and menu scenes read these regions from GameManager.
     */
    private void loadRegions(GameManager m) {
        m.pauseAtlasA = new org.andengine.opengl.c.a.a.c(m.textureManager, 4096, 2048, f.b);
        m.pauseAtlasB = new org.andengine.opengl.c.a.a.c(m.textureManager, 1024, 1024, f.b);
        org.andengine.opengl.c.a.a.b.a("gfx/menu/");
        m.introRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasA, this, "intro.png");
        m.backgroundTexture = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasA, this, "background.png");
        m.shopBackground = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasA, this, "shop_background.png");
        m.menuBackground = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasA, this, "menu_background.png");
        m.menuClouds = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasA, this, "menu_clouds.png");
        m.sliderTrackRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "slider_track.png");
        m.sliderKnobRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "slider_knob.png", 2, 1);
        m.backButtonRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "back_button.png", 2, 1);
        m.startButtonRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "reset_levels_button.png", 2, 1);
        m.playRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "play_button.png", 2, 1);
        m.optionsRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "options_button.png", 2, 1);
        m.infoRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "info_button.png", 2, 1);
        m.resetRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "reset_button.png", 2, 1);
        m.achievementsRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "achievements_button.png", 2, 1);
        m.leaderboardsRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "leaderboards_button.png", 2, 1);
        m.shopRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "shop_button.png", 2, 1);
        m.itemIconRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "item_icons.png", 9, 1);
        m.buttonRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "buy_button.png", 2, 1);
        m.closeRegion = org.andengine.opengl.c.a.a.b.a(m.pauseAtlasB, this, "close_button.png", 2, 1);
        try {
            m.pauseAtlasA.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
            m.pauseAtlasA.f();
            m.pauseAtlasB.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
            m.pauseAtlasB.f();
        } catch (org.andengine.opengl.c.a.b.a.b.a_2 exception) {
            org.andengine.g.d.a_2.b();
        }
    }

    /**
     * onCreate's handler calls this with true once the menu scene has loaded.
     */
    public void setAdVisible(boolean visible) {
        if (visible) {
            ImoBannerAd.getInstance().show();
        } else {
            ImoBannerAd.getInstance().hide();
        }
    }

    /**
     * With true, the keep-screen-on flag keeps the display awake while this window is visible;
     * false restores the normal timeout.
     */
    public void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Static, so scenes can call it without holding the activity. It relies on onCreate having set
     * manager.activity and manager.ads. It casts adNetworks[0] to AdMobAdapter and throws
     * ClassCastException if that slot holds another network.
     */
    public static void showInterstitial() {
        GameManager manager = GameManager.getInstance();
        manager.activity.runOnUiThread(new AdMobShowTask(manager.ads,
                (AdsController.AdMobAdapter) manager.ads.adNetworks[0]));
    }

    /**
     * Called from BillingMenu.buy when the levels prefs already flag the section as unlocked.
     */
    public void onAlreadyUnlocked() {
        Toast.makeText(this, getString(R.string.already_unlocked), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the achievements (1234567) and leaderboards (123456) screens also arrive here
        // and get only this forwarding.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current scene sees each key first; Activity's default runs only when no scene is set
        // or the scene returns false.
        BaseScene current = SceneLoader.getInstance().currentScreen;
        if (current != null && current.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the engine but leaves it in GameManager, so a later onCreate finds it non-null and
        // skips rebuilding and reloading.
        GameManager.getInstance().engine.stop();
        super.onDestroy();
    }
}
