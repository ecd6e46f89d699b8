/*
 * Drives every scene change in the game. Each public load method first passes blankScreen to
 * setScreen, then gives aEngine a handler whose callback loads textures or a scene through the
 * shared GameManager and switches scenes again near its end. All loaded assets live in GameManager
 * fields, and the code reads those fields back to skip work already done, using null atlas or
 * sound fields, levelSelectScreen and backgroundKind as markers. Within this class only setScreen
 * writes currentScreen and state, so both follow every switch, blankScreen included. Mode holds
 * the scene id values and SceneType names them.
 */
package super_.adventure.world.jungle.levelload;

import java.io.IOException;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.scene.InfoScene;
import super_.adventure.world.jungle.scene.LevelScene;
import super_.adventure.world.jungle.scene.LevelSelectScene;
import super_.adventure.world.jungle.scene.MainMenuScene;

/**
 * Switches scenes in three steps: show blankScreen, hand the loading to a handler given to the
 * engine, then show the target scene. getInstance returns one shared instance. The constructor is
 * public, and every instance reads the engine when it is created.
 */
public final class SceneLoader {
    private static final SceneLoader instance = new SceneLoader();
    /**
     * Holds the last scene passed to setScreen, so between a load call and its callback it holds
     * blankScreen rather than the target scene.
     */
    public BaseScene currentScreen;
    /**
     * Replaced by a new MainMenuScene on every loadMenuScene callback; no earlier menu scene is
     * reused.
     */
    public BaseScene menuScreen;
    /**
     * Null until the first loadLevelSelectScene callback, and that callback's null test decides
     * whether the level-select atlas gets built. Once set it never goes back to null here, so the
     * atlas is built only on the first call, even though a new LevelSelectScene replaces this
     * field every time.
     */
    private BaseScene levelSelectScreen;
    /**
     * Never assigned in this class: loadPauseScreen shows it as it stands, and setScreen calls
     * getSceneId on it, so other code must set it before a pause load.
     */
    public BaseScene pauseScreen;
    /**
     * Set to a new LevelScene by loadLevelScene and restartLevelScene, set to null by
     * loadLevelSelectScene and loadMenuScene, and left as is by loadPauseScreen, so a level scene
     * stays referenced while paused.
     */
    private BaseScene gameScreen;
    /**
     * Not assigned in this class, yet every load method passes it to setScreen before anything
     * else, so it must be set before the first load call.
     */
    public InfoScene blankScreen;

    /**
     * Read once, when the single instance is created during class initialization, so GameManager's
     * engine must already be set by then. setScreen always uses this engine, never the aEngine
     * passed to the load methods.
     */
    private org.andengine.b.a_2 engine = GameManager.getInstance().engine;
    /**
     * Scene id copied from the last scene in setScreen. Before any switch it is Mode.ONE, the same
     * value as SceneType.INTRO.
     */
    private int state;

    /**
     * The engine field initializer has already run by the time this body sets state.
     */
    public SceneLoader() {
        state = Mode.ONE;
    }

    /**
     * Runs in two parts. Right away it shows blankScreen, drops gameScreen and calls GameManager's
     * unload. The atlas and scene work waits in the handler callback, so blankScreen is already in
     * place when that work starts.
     */
    public void loadLevelSelectScene(org.andengine.b.a_2 aEngine) {
        setScreen(blankScreen);
        gameScreen = null;
        GameManager.getInstance().unload();
        // Every load method builds its handler the same way: a new b with 0.1f, false and an
        // anonymous callback, passed to aEngine.a.
        aEngine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                // As in every callback here, the first step passes the same handler to aEngine.b,
                // before any loading.
                aEngine.b(timerHandler);
                if (levelSelectScreen == null){
                    // Создаем текстурные атласы.
                    GameManager manager = GameManager.getInstance();
                    // A 1024 by 1024 atlas holds the six level-select regions below. Each region
                    // call names this atlas, and all of them come before the a and f calls in the
                    // try block.
                    manager.levelSelectAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);

                    // Настройки.
                    org.andengine.opengl.c.a.a.b.a("gfx/level_select/");

                    manager.levelButtonTexture = org.andengine.opengl.c.a.a.b.a(manager.levelSelectAtlas, manager.activity,
                            "blank_btn.png", 3, 1);
                    manager.backButtonTexture = org.andengine.opengl.c.a.a.b.a(manager.levelSelectAtlas, manager.activity,
                            "prev_btn.png", 2, 1);
                    manager.arrowTexture = org.andengine.opengl.c.a.a.b.a(manager.levelSelectAtlas, manager.activity,
                            "arrow_btn.png", 2, 1);
                    manager.playButtonTexture = org.andengine.opengl.c.a.a.b.a(manager.levelSelectAtlas, manager.activity,
                            "reset_btn.png", 2, 1);
                    manager.starsTexture = org.andengine.opengl.c.a.a.b.a(manager.levelSelectAtlas, manager.activity,
                            "stars.png", 1, 3);
                    manager.levelMarkerTexture = org.andengine.opengl.c.a.a.b.a(manager.levelSelectAtlas, manager.activity,
                            "castle_icon.png");

                    // Each atlas is given a new a_2 built with 1, 1 and then has f called. If the
                    // a_2 exception is thrown, only org.andengine.g.d.a_2.b() runs, and the
                    // callback still goes on to build and show the scene.
                    try {
                        manager.levelSelectAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.levelSelectAtlas.f();
                    } catch (org.andengine.opengl.c.a.b.a.b.a_2 exception) {
                        org.andengine.g.d.a_2.b();
                    }
                }else {

                    // On later visits no regions are added; only f is called on the atlas kept in
                    // GameManager.
                    GameManager.getInstance().levelSelectAtlas.f();
                }
                // Turned off here and turned on in loadPauseScreen, so the flag follows whichever
                // of these two loads ran last.
                GameManager.getInstance().activity.setKeepScreenOn(false);
                levelSelectScreen = new LevelSelectScene();
                setScreen(levelSelectScreen);
            }
        }));
    }

    /**
     * Boss sounds load at once, before the handler is passed, so they load while blankScreen is
     * showing. Then unload and reset run, and textures, the boss sprite, the background and the
     * new LevelScene are handled in the callback. Sounds use manager.engine.c(), not aEngine.
     */
    public void loadLevelScene(final org.andengine.b.a_2 aEngine, final int levelNumber) {
        setScreen(blankScreen);

        // Загрузка боссов.
        if (levelNumber == 10 || levelNumber == 20) {
            GameManager manager = GameManager.getInstance();
            org.andengine.a.c.b.a("mfx/");
            try {
                // The null test lets a later visit to level 10 or 20 reuse the loaded sound. An
                // IOException is only printed, and the level load goes on without the sound.
                if (manager.boss1Walk == null) {
                    manager.boss1Walk = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss1_walk.mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 30 || levelNumber == 40) {
            GameManager manager = GameManager.getInstance();
            org.andengine.a.c.b.a("mfx/");
            try {
                // boss2Walk alone decides whether all four boss2 sounds load, so any non-null
                // boss2Walk skips the whole group.
                if (manager.boss2Walk == null) {
                    manager.boss2Walk = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss2_walk.mp3");
                    manager.boss2Ground = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss2_ground.mp3");
                    manager.boss2Jump = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss2_jump.mp3");
                    manager.boss2StartFight = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss2_start_fight.mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 50) {
            GameManager manager = GameManager.getInstance();
            org.andengine.a.c.b.a("mfx/");
            try {
                if (manager.boss5Sound == null) {
                    manager.boss5Sound = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss5_sound.mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 60) {
            GameManager manager = GameManager.getInstance();
            org.andengine.a.c.b.a("mfx/");
            try {
                if (manager.boss6Attack == null) {
                    manager.boss6Attack = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss6_attack.mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 70 || levelNumber == 80) {
            GameManager manager = GameManager.getInstance();
            org.andengine.a.c.b.a("mfx/");
            try {
                // boss7Catch alone decides whether both boss7 sounds load.
                if (manager.boss7Catch == null) {
                    manager.boss7Catch = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss7_catch.mp3");
                    manager.boss7Shot = org.andengine.a.c.b.a(manager.engine.c(),
                            manager.activity, "boss7_shot.mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Both calls run after the sound loading above and before the handler is passed, so they
        // run before any texture work in the callback.
        GameManager.getInstance().unload();
        GameManager.getInstance().reset();
        aEngine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                aEngine.b(timerHandler);

                // Создаем текстурные атласы.
                GameManager manager = GameManager.getInstance();
                int level = levelNumber;

                // Нужно ли перестраивать атлас фона.
                boolean reloaded = true;

                // Only these three atlases are tested, but this branch builds all ten atlases and
                // every shared region. If any one of the three is non-null, the else branch runs
                // instead.
                if (manager.mainAtlas == null && manager.enemyAtlas == null &&
                        manager.controlsAtlas == null) {
                    manager.mainAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);
                    manager.enemyAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);
                    manager.controlsAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);
                    // backgroundAtlas and bossAtlas get no regions in this block; both are filled
                    // per level further down, on every call.
                    manager.backgroundAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);

                    manager.hazardAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);

                    manager.bossAtlas = new c(manager.textureManager,
                            1024, 1024, f.b);

                    manager.panelAtlas = new c(manager.textureManager,
                            1024, 512, f.b);

                    manager.birdAtlas = new c(manager.textureManager,
                            512, 256, f.b);

                    manager.iconAtlas = new c(manager.textureManager,
                            128, 128, f.b);

                    // Built with f.i, while the other atlases in this block use f.b.
                    manager.destroyAtlas = new c(manager.textureManager,
                            256, 512, f.i);

                    // Настройки.
                    org.andengine.opengl.c.a.a.b.a("gfx/game/");

                    manager.bonusBlock = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "bonusblock.png", 6, 1);
                    manager.destroyBlock = org.andengine.opengl.c.a.a.b.a(manager.destroyAtlas, manager.activity,
                            "destroyblock_new.png", 3, 3);
                    manager.standDestBlock = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "stand_dest_block.png", 3, 1);

                    manager.mushroomTexture = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "mushroom.png");
                    manager.balloonTexture = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "baloon.png");
                    manager.powerUpTexture = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "flower_shot.png", 4, 1);
                    manager.starTexture = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "bstar.png", 4, 1);

                    manager.coinRegion = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "coin.png", 4, 1);
                    manager.diamondTexture = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "diamond.png", 2, 1);

                    manager.flameBullet = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "flame_bullet.png", 4, 1);

                    manager.cloudsBonus = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "clouds_bonus.png", 2, 1);

                    // Текстурный атлас для "морских" текстур.
                    org.andengine.opengl.c.a.a.a_2 seaAtlas = new org.andengine.opengl.c.a.a.a_2(
                            manager.textureManager, 16, 512, f.d);
                    manager.seaBack = org.andengine.opengl.c.a.a.b.a(seaAtlas, manager.activity,
                            "sea_back.png");
                    seaAtlas.f();

                    manager.movingPlatform = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "moving_platform.png", 1, 1);
                    manager.platforms = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "platforms_2.png", 1, 5);
                    manager.platformCircle = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "platform_circle.png");
                    manager.swimBubble = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "swim_bubble.png");

                    manager.plusCoinsButton = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "plus_coins_button.png", 2, 1);

                    manager.leftRegion = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "resume_button.png", 2, 1);
                    manager.centerRegion = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "restart_button.png", 2, 1);
                    manager.rightRegion = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "selectlevel_button.png", 2, 1);

                    manager.star = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "star.png", 2, 1);
                    manager.trampoline = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "trampoline.png", 1, 3);
                    manager.beetle = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "beetle.png", 9, 1);
                    manager.snowball = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "snowball.png", 1, 1);

                    manager.egg = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "egg.png", 2, 1);
                    manager.frog = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "frog.png", 5, 1);
                    manager.spider = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "spider.png", 3, 1);
                    manager.cannon = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "cannon.png", 5, 1);
                    manager.fallBlockEnemy = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "fall_block_enemy.png", 3, 2);
                    manager.flyingFish = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "flying_fish.png", 2, 1);
                    manager.snail = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "snail.png", 5, 1);

                    manager.vbird = org.andengine.opengl.c.a.a.b.a(manager.birdAtlas, manager.activity,
                            "vbird.png", 5, 1);

                    manager.seaBomb = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "sea_bomb.png", 5, 1);
                    manager.seaFish = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "sea_fish.png", 5, 1);
                    manager.crab = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "crab.png", 5, 1);
                    manager.octopus = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "octopus.png", 3, 1);
                    manager.bee = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "bee.png", 7, 1);
                    manager.castleFinish = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "castle_finish.png");
                    manager.hedgehog = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "hedgehog.png", 3, 1);
                    manager.turtle = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "turtle.png", 4, 1);
                    manager.bird = org.andengine.opengl.c.a.a.b.a(manager.enemyAtlas, manager.activity,
                            "bird.png", 2, 5);

                    manager.jumpArrow = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "jump_arrow.png", 2, 1);
                    manager.downButton = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "down_button.png", 2, 1);
                    manager.shotButton = org.andengine.opengl.c.a.a.b.a(manager.mainAtlas, manager.activity,
                            "shot_button.png", 2, 1);
                    manager.dPad = org.andengine.opengl.c.a.a.b.a(manager.controlsAtlas, manager.activity,
                            "d_pad.png");
                    manager.dpadButton = org.andengine.opengl.c.a.a.b.a(manager.controlsAtlas, manager.activity,
                            "dpad_button.png", 2, 1);
                    manager.playerTextureRegion = org.andengine.opengl.c.a.a.b.a(manager.controlsAtlas, manager.activity,
                            "player_max.png", 9, 4);
                    manager.pauseButton = org.andengine.opengl.c.a.a.b.a(manager.controlsAtlas, manager.activity,
                            "pause_button.png", 2, 1);

                    manager.arrow150 = org.andengine.opengl.c.a.a.b.a(manager.controlsAtlas, manager.activity,
                            "arrow_150.png", 2, 1);

                    manager.chain = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "chain.png");
                    manager.chain2 = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "chain2.png");
                    manager.bossBone = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "boss_bone.png", 1, 1);
                    manager.cactus = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "cactus.png", 4, 1);
                    manager.saw = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "saw.png", 1, 1);

                    manager.flagStand = org.andengine.opengl.c.a.a.b.a(manager.controlsAtlas, manager.activity,
                            "flag_stand.png");
                    manager.flagWaving = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "flag_waving2.png", 2, 1);

                    manager.castleFireball = org.andengine.opengl.c.a.a.b.a(manager.hazardAtlas, manager.activity,
                            "castle_fireball.png", 5, 1);

                    manager.backgroundUnderBonus = org.andengine.opengl.c.a.a.b.a(manager.panelAtlas, manager.activity,
                            "background_under_bonus.png");

                    manager.arrow = org.andengine.opengl.c.a.a.b.a(manager.iconAtlas, manager.activity,
                            "arrow.png");

                    // The eight atlases go through the a and f pair one after another. If one
                    // throws, the atlases after it in this block skip the pair, and the callback
                    // continues past the catch.
                    try {
                        manager.mainAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.mainAtlas.f();

                        manager.enemyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.enemyAtlas.f();

                        manager.controlsAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.controlsAtlas.f();

                        manager.hazardAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.hazardAtlas.f();

                        // The panel atlas gets an a_2 built with 0, 0, while the other seven in
                        // this block get 1, 1.
                        manager.panelAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                        manager.panelAtlas.f();

                        manager.birdAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.birdAtlas.f();

                        manager.iconAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.iconAtlas.f();

                        manager.destroyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        manager.destroyAtlas.f();
                    } catch (org.andengine.opengl.c.a.b.a.b.a_2 exception) {
                        org.andengine.g.d.a_2.b();
                    }
                } else {
                    // On a later level load no regions are added, and f is called only on the
                    // main, enemy and controls atlases. The other atlases from the first build are
                    // not touched here.
                    manager.mainAtlas.f();
                    manager.enemyAtlas.f();
                    manager.controlsAtlas.f();
                }

                // On every level load one more boss region is added to bossAtlas, chosen by band:
                // up to 20 gives boss1.png with 5, 2; 21 to 40 gives boss2.png with 4, 2; 41 to 60
                // gives boss3.png; above 60 gives boss4.png with 4, 4. For example, level 35 takes
                // boss2.png.
                if (level <= 20) {
                    manager.bossSprite = org.andengine.opengl.c.a.a.b.a(manager.bossAtlas, manager.activity,
                            "boss1.png", 5, 2);
                } else if (level > 20 && level <= 40) {
                    manager.bossSprite = org.andengine.opengl.c.a.a.b.a(manager.bossAtlas, manager.activity,
                            "boss2.png", 4, 2);
                } else if (level > 40 && level <= 60) {
                    manager.bossSprite = org.andengine.opengl.c.a.a.b.a(manager.bossAtlas, manager.activity,
                            "boss3.png", 4, 2);
                } else if (level > 60) {
                    manager.bossSprite = org.andengine.opengl.c.a.a.b.a(manager.bossAtlas, manager.activity,
                            "boss4.png", 4, 4);
                }
                try {
                    // The boss atlas always gets its a and f pair, with an a_2 built from 1, 0,
                    // because a region was added just above.
                    manager.bossAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 0));
                    manager.bossAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 exception) {
                    org.andengine.g.d.a_2.b();
                }

                // The multiple-of-ten test comes before the band tests, so level 20 takes the
                // castle background, kind 7, not the desert one. Level 21 then takes the
                // rainforest background, because kind 2 differs from 7.
                if (level % 10 == 0) {
                    // If backgroundKind already matches, the list is kept as is and reloaded goes
                    // false. For example, going from level 15 to level 16 keeps the desert
                    // background, kind 1, without adding a region.
                    if (manager.backgroundKind != 7) {
                        manager.backgrounds.clear();

                        manager.backgrounds.add(org.andengine.opengl.c.a.a.b.a(manager.backgroundAtlas,
                                manager.activity, "background_castle.png"));
                        manager.backgroundKind = 7;
                    } else {
                        reloaded = false;
                    }
                } else if (level <= 20) {
                    if (manager.backgroundKind != 1) {
                        manager.backgrounds.clear();

                        manager.backgrounds.add(org.andengine.opengl.c.a.a.b.a(manager.backgroundAtlas,
                                manager.activity, "background_desert1.png"));
                        manager.backgroundKind = 1;
                    } else {
                        reloaded = false;
                    }
                } else if (level > 20 && level <= 40) {
                    if (manager.backgroundKind != 2) {
                        manager.backgrounds.clear();

                        manager.backgrounds.add(org.andengine.opengl.c.a.a.b.a(manager.backgroundAtlas,
                                manager.activity, "background_rainforest1.png"));
                        manager.backgroundKind = 2;
                    } else {
                        reloaded = false;
                    }
                } else if (level > 40 && level <= 60) {
                    if (manager.backgroundKind != 4) {
                        manager.backgrounds.clear();

                        manager.backgrounds.add(org.andengine.opengl.c.a.a.b.a(manager.backgroundAtlas,
                                manager.activity, "background_wildwest1.png"));
                        manager.backgroundKind = 4;
                    } else {
                        reloaded = false;
                    }
                } else if (level > 60 && level <= 80) {
                    if (manager.backgroundKind != 5) {
                        manager.backgrounds.clear();

                        // Levels 61 to 79 that are not multiples of ten are the only band that
                        // puts two regions in backgrounds.
                        manager.backgrounds.add(org.andengine.opengl.c.a.a.b.a(manager.backgroundAtlas,
                                manager.activity, "background_lavacave1.png"));
                        manager.backgrounds.add(org.andengine.opengl.c.a.a.b.a(manager.backgroundAtlas,
                                manager.activity, "background_lavacave2.png"));
                        manager.backgroundKind = 5;
                    } else {
                        reloaded = false;
                    }
                } else {
                    // Levels above 80 that are not multiples of ten add nothing and keep the
                    // previous backgrounds and backgroundKind.
                    reloaded = false;
                }
                // The a call with an a_2 built from 0, 0 runs only when a background region was
                // just added. Otherwise only f is called.
                if (reloaded) {
                    try {
                        manager.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                        manager.backgroundAtlas.f();
                    } catch (org.andengine.opengl.c.a.b.a.b.a_2 exception) {
                        org.andengine.g.d.a_2.b();
                    }
                } else {
                    manager.backgroundAtlas.f();
                }

                // The scene is built only after all texture, boss and background steps above have
                // run for this level.
                gameScreen = new LevelScene(levelNumber);
                setScreen(gameScreen);
                manager.activity.setAdVisible(false);
            }
        }));
    }

    /**
     * Shows blankScreen and, in the callback, builds a new LevelScene for levelNumber. Unlike
     * loadLevelScene, it loads no sound or texture and calls neither unload nor reset.
     */
    public void restartLevelScene(final org.andengine.b.a_2 aEngine, final int levelNumber) {
        setScreen(blankScreen);
        aEngine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                aEngine.b(timerHandler);
                gameScreen = new LevelScene(levelNumber);
                setScreen(gameScreen);
                GameManager.getInstance().activity.setAdVisible(false);
            }
        }));
    }

    /**
     * Clears gameScreen right away. The callback then builds a new MainMenuScene and shows it. It
     * loads no assets and calls no unload.
     */
    public void loadMenuScene(final org.andengine.b.a_2 aEngine) {
        setScreen(blankScreen);
        gameScreen = null;
        aEngine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                aEngine.b(timerHandler);
                menuScreen = new MainMenuScene();
                setScreen(menuScreen);
            }
        }));
    }

    /**
     * Shows the existing pauseScreen instead of building a new one. In the callback, f is called
     * on both pause atlases. Neither atlas is created in this class, so both must be non-null
     * before this runs.
     */
    public void loadPauseScreen(final org.andengine.b.a_2 aEngine) {
        setScreen(blankScreen);
        aEngine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                aEngine.b(timerHandler);
                GameManager manager = GameManager.getInstance();
                manager.pauseAtlasA.f();
                manager.pauseAtlasB.f();

                // Turned on for the pause screen. loadLevelSelectScene turns it off again.
                manager.activity.setKeepScreenOn(true);

                setScreen(pauseScreen);
            }
        }));
    }

    /**
     * Always passes the scene to the engine read at construction, never to a method's aEngine
     * argument. The scene is passed to engine.a first, and only then are currentScreen and state
     * updated.
     */
    public void setScreen(BaseScene scene) {
        engine.a(scene);
        currentScreen = scene;
        state = scene.getSceneId();
    }

    /**
     * Int constants for the five scene ids. The class is final with a protected constructor, so it
     * is used only through its static fields.
     */
    public static final class Mode {

        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
        public static final int FIVE = 5;

        protected Mode() {
        }

        /**
         * Lists the five values in order from ONE to FIVE. It is private, so only code inside Mode
         * can read it.
         */
        private static final int[] VALUES = new int[]{
                ONE,
                TWO,
                THREE,
                FOUR,
                FIVE
        };
    }

    /**
     * Gives scene-type names to the Mode values: INTRO is 1 and SCENE_MENU is 5, matching the ids
     * that setScreen copies into state.
     */
    public static final class SceneType {
        public static final int INTRO = Mode.ONE;
        public static final int SCENE_INFO = Mode.TWO;
        public static final int SCENE_LEVEL_SELECT = Mode.THREE;
        public static final int SCENE_GAME = Mode.FOUR;
        public static final int SCENE_MENU = Mode.FIVE;
    }

    /**
     * Returns the instance made during class initialization. Instances built with the public
     * constructor are separate objects and are not returned here.
     */
    public static SceneLoader getInstance() {
        return instance;
    }
}
