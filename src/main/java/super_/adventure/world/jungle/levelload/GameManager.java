/*
 * Process-wide singleton holding what the activity, scenes and menus share: engine objects, fonts,
 * atlases and regions, sounds and music, current scenes, and flags for the level in progress.
 * GameActivity.onCreate fills the engine and menu fields on its first run, and later code reads
 * them through getInstance. A sound whose load failed stays null. reset clears per-level state,
 * unload and unloadLevelSelectResources release atlases, and Stats buffers a coin-count write
 * until flush commits it.
 */
package super_.adventure.world.jungle.levelload;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.gms.common.api.GoogleApiClient;

import super_.adventure.world.jungle.AdsController;
import super_.adventure.world.jungle.GameActivity;
import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.boss.BossEnemy;
import super_.adventure.world.jungle.scene.LevelScene;
import super_.adventure.world.jungle.scene.LevelSelectScene;
import super_.adventure.world.jungle.scene.ShopScene;

/**
 * The one shared holder of the engine objects, regions, fonts, sounds, music and game state.
 * GameActivity fills it before the first scene is built.
 */
public final class GameManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static final GameManager instance = new GameManager();

    public org.andengine.b.a_2 engine;
    public org.andengine.b.a.a_2 camera;
    public org.andengine.opengl.d.e vbom;
    public org.andengine.opengl.c.e textureManager;
    public GameActivity activity;
    public GoogleApiClient apiClient;
    public AdsController ads;
    public boolean adReady;
    /**
     * A fixed 1200 by 704 size, used for the camera in onCreate and for the results backdrop in
     * Environment; BillingMenu's 1200-unit section spacing matches the width.
     */
    public float cameraWidth = 1200;
    public float cameraHeight = 704;
    public Random random = new Random();

    public org.andengine.opengl.font.Font font;
    public org.andengine.opengl.font.Font smallFont;
    public org.andengine.opengl.font.Font infoFont;

    public org.andengine.opengl.c.a.a.c levelSelectAtlas, mainAtlas, enemyAtlas, controlsAtlas, backgroundAtlas,
            hazardAtlas, bossAtlas, panelAtlas, birdAtlas, iconAtlas, destroyAtlas, pauseAtlasA, pauseAtlasB;

    public org.andengine.opengl.c.c.c levelButtonTexture, backButtonTexture, arrowTexture, playButtonTexture,
            starsTexture;
    public org.andengine.opengl.c.c.b levelMarkerTexture;

    public org.andengine.opengl.c.c.c bonusBlock, destroyBlock, standDestBlock, powerUpTexture, starTexture,
            coinRegion, diamondTexture, flameBullet, cloudsBonus, movingPlatform, platforms, plusCoinsButton,
            leftRegion, centerRegion, rightRegion, star, trampoline, beetle, snowball, egg, frog, spider, cannon,
            fallBlockEnemy, flyingFish, snail, vbird, seaBomb, seaFish, crab, octopus, bee, hedgehog, turtle, bird,
            jumpArrow, downButton, shotButton, dpadButton, playerTextureRegion, pauseButton, arrow150, bossBone,
            cactus, saw, flagWaving, castleFireball, bossSprite;
    public org.andengine.opengl.c.c.b mushroomTexture, balloonTexture, seaBack, platformCircle, swimBubble,
            castleFinish, dPad, chain, chain2, flagStand, backgroundUnderBonus, arrow;
    public List<org.andengine.opengl.c.c.b> backgrounds = new ArrayList<org.andengine.opengl.c.c.b>();
    public int backgroundKind;

    public org.andengine.opengl.c.c.b introRegion, backgroundTexture, sliderTrackRegion, shopBackground,
            menuBackground, menuClouds;
    public org.andengine.opengl.c.c.c backButtonRegion, startButtonRegion, sliderKnobRegion, achievementsRegion,
            leaderboardsRegion, shopRegion, itemIconRegion, buttonRegion, closeRegion, playRegion, optionsRegion, infoRegion, resetRegion;

    public org.andengine.a.c.a_2 clickSound, pickupSound, bumpSound, gemSound, mushSound, balloonSound, stompSound,
            hitSound, landSound, jumpSound, roarSound, chargeSound, slideSound, effectSound, chaseSound,
            bounceSound, moveSound, finishSound, warningSound, highScoreSound, levelCompleteSound, powerUpSound,
            powerDownSound, warpSound, attackSound, shakeStartSound, shakeFrameSound;
    public org.andengine.a.c.a_2 boss1Walk, boss2Walk, boss2Ground, boss2Jump, boss2StartFight, boss5Sound,
            boss6Attack, boss7Catch, boss7Shot;
    public org.andengine.a.e bossLoopSound;
    public org.andengine.a.b.a_2 levelMusic, alternateLevelMusic, bonusMusic, invincibleMusic, bossMusic;

    public LevelScene levelScene;
    public BossEnemy boss;
    public LevelSelectScene levelSelectScene;
    public ShopScene shopScreen;
    public org.andengine.c.c.e scene;
    public Stats stats;
    public float stageEndX;

    /**
     * reset clears paused, gameOver, locked and bossActivated, but not busy, levelActive,
     * shopOpen, levelSelectOpened or tutorialMode.
     */
    public boolean busy, locked, levelActive, paused, gameOver, shopOpen, levelSelectOpened, tutorialMode,
            bossActivated;
    /**
     * -1 means no request; BillingMenu sets it to the section just bought before it reloads level
     * select.
     */
    public int requestedSection = -1;
    public int currentLevel;

    public static GameManager getInstance() {
        return instance;
    }

    /**
     * Clears per-level state only: currentLevel, stats, scenes and loaded resources are left as
     * they are.
     */
    public void reset() {
        boss = null;
        stageEndX = 0;
        bossActivated = false;
        paused = false;
        gameOver = false;
        locked = false;
    }

    /**
     * enemyAtlas and controlsAtlas are unloaded only under the mainAtlas check, so any code that
     * sets mainAtlas must also set those two, or this throws NullPointerException.
     */
    public void unload() {
        if (levelSelectAtlas != null) levelSelectAtlas.unload();
        if (mainAtlas != null) {
            mainAtlas.unload();
            enemyAtlas.unload();
            controlsAtlas.unload();
        }
    }

    public void unloadLevelSelectResources() {
        if (levelSelectAtlas != null) levelSelectAtlas.unload();
    }

    public void releaseScene(BaseScene released) {
        released.disposeScene();
    }

    public void setScene(org.andengine.c.c.e shown) {
        scene = shown;
    }

    /**
     * save builds an editor holding the current count and keeps it in pending; nothing reaches
     * storage until flush commits it. Two saves before a flush replace the pending editor, so only
     * the later count is written.
     */
    public static final class Stats {
        public int coinsCollected;
        private android.content.SharedPreferences.Editor pending;

        /**
         * Needs GameManager.activity set, and writes the same play_games key that onCreate and
         * purchaseListener use.
         */
        public void save() {
            pending = instance.activity.getSharedPreferences("play_games", 0).edit()
                    .putInt("coinsCollectedGP", coinsCollected);
        }

        /**
         * Clearing pending after the commit makes a second flush do nothing until the next save.
         */
        public void flush() {
            if (pending != null) {
                pending.commit();
                pending = null;
            }
        }
    }
}
