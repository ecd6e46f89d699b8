/*
 * Builds and runs one level. init reads saved and bought power-ups, turns the TMX map into bodies,
 * sprites and a block grid, wires the HUD buttons and two handlers, then shows the lives curtain.
 * onFrame drives play: it waits for CurtainOpenTimer to set curtainOpened, deactivates bodies
 * queued by FootListener and setEnemyDead, lands the player, and handles the bonus pipes and the
 * flag. Damage goes from resolveDirection to killPlayer and then loseLife, which either respawns
 * behind a new curtain or ends the game. The enemy classes in this package read many of these
 * fields directly.
 */
package super_.adventure.world.jungle.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;

import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.boss.BaseEnemy;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.menu.Environment;
import super_.adventure.world.jungle.player.BonusBlock;
import super_.adventure.world.jungle.player.Bullet;
import super_.adventure.world.jungle.player.Enemy;
import super_.adventure.world.jungle.player.Player;
import super_.adventure.world.jungle.player.PlayerEntity;

/**
 * One level: the map's ground and objects, the player, the HUD and the end of the attempt.
 * Fields are filled in init(), which BaseScene's constructor calls, so none has an initializer.
 */
public class LevelScene extends BaseScene {

    /**
     * Result of resolveDirection. BOUNCE is a stomp, PASS is a touch that did no damage, DAMAGE
     * means the player was hurt, and NONE means no touch counted.
     */
    public enum CollisionResult {
        BOUNCE, PASS, DAMAGE, NONE;

        public static final int HIT_BOTTOM = 1;
        public static final int HIT_TOP = 2;
        public static final int HIT_SIDE = 3;
    }

    /** The HUD bar that shows how far the player has come towards the flag. */
    public static final class LivesBar extends org.andengine.c.b.b {
        LivesBar(float x, float y, float w, float h, org.andengine.opengl.d.e vbo) {
            super(x, y, w, h, vbo);
        }

        /**
         * Clamps the value to 0..1 first, so onFrame may pass progress from before the spawn or
         * past the flag; -0.2 becomes 0 and 1.3 becomes 1.
         */
        public void setValue(float value) {
            e(Math.max(0, Math.min(1, value)));
        }
    }

    /**
     * Shared fixture definitions for enemies, enemy-only walls and solid blocks. The two short
     * arguments decide which fixtures collide, so editing one changes every object built from it.
     */
    public static FixtureDef enemyFixture = org.andengine.d.a.a.d.a(1.0f, 0.0f, 0.0f, false, (short) 4, (short) (1 | 4 | 32 | 256));
    public static FixtureDef obstacleFixture = org.andengine.d.a.a.d.a(1.0f, 0.0f, 0.0f, false, (short) 32, (short) 4);
    public static FixtureDef BLOCK_FIXTURE = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 1, (short) 0xffff);
    /**
     * Value timeLeft starts at, the figure the time text first shows, and what loseLife restores
     * on every respawn.
     */
    static final int START_TIME = 300;

    public Player player;
    public ArrayList<Bullet> bullets;
    public org.andengine.d.a.a.e physicsWorld;
    /**
     * Cells of 32 px indexed [column][row], with rows counted from the bottom of the map.
     * createObject stores the object, or the type string, in each solid cell; registerBlock later
     * sets or clears single cells.
     */
    Object[][] blockGrid;
    Object[][] grid;

    public org.andengine.b.a.a.a_2 hud;
    public LivesBar livesBar;
    org.andengine.c.f.b_2 timeText;
    org.andengine.c.f.b_2 scoreText;
    org.andengine.c.f.b_2 coinText;
    org.andengine.c.f.b_2 livesText;
    org.andengine.c.b.b curtainRect;
    org.andengine.c.a_2 itemLayer;
    public org.andengine.c.a_2 gameLayer;
    org.andengine.c.e.e background;

    /**
     * Starts true and is set again in onFrame whenever the player's vertical velocity is negative.
     */
    boolean canBump;
    boolean pooled;
    boolean paused;
    public boolean started;
    public boolean curtainOpened;
    public boolean levelCompleted;
    public boolean bossFightActive;
    boolean attackEnabled;
    boolean curtainShown;
    boolean resultsSaved;
    boolean downHeld;

    public int coinsCollected;
    public int score;
    public int enemiesKilled;
    int hiddenBlocksFound;
    public int timeLeft;
    public int levelNumber;
    public float stageEndX;
    public int lifeBonus;
    public int bulletsLeft;
    public int levelType;
    int lives;
    /**
     * Number of non-sensor fixtures touching the player's foot fixture, kept by FootListener and
     * never below 0. Above 0 means standing.
     */
    int footContacts;
    int shownScore;
    int shownCoins;
    int shownLives;
    int lastPower;
    float bonusStartX;
    float bonusCameraLeft;
    float bonusCameraRight;
    /**
     * Start point from the map's start object: x is moved 16 to the middle of its tile, and y is
     * flipped from TMX's downward axis.
     */
    float spawnX;
    float spawnY;
    /**
     * Top edge of the ground piece under spawnX; reachFlag slides the player down to it.
     */
    float groundY;
    /**
     * Right camera bound. It is the map width, or 400 left of the bonus object when the map has
     * one, so the bonus area stays out of view during normal play.
     */
    float rightLimit;
    /**
     * Stays -1 unless the map has a bonus object. onFrame allows pipe entry only when it is at
     * least 0, and treats the flag as reached only when the player is left of it.
     */
    float bonusX;
    /**
     * 0 when outside the bonus area. 1 means the player entered through a pipe, and leaveBonus
     * returns them to that pipe. 2 means the bonus layer became visible without a pipe entry, and
     * leaveBonus drops them near returnX.
     */
    int bonusEntry;
    /**
     * Last z() of the player before the bonus layer became visible, or the entry pipe's z().
     */
    float returnX;
    org.andengine.c.e.e entryPipe;
    ArrayList<org.andengine.c.e.e> pipes;
    ArrayList<org.andengine.c.e.e> exits;
    ArrayList<Object> objects;
    /**
     * Bodies whose deactivation waits for the next onFrame. Box2D does not allow bodies to change
     * inside contact callbacks, which is where FootListener finds spent bullets.
     */
    ArrayList<Body> doomed;

    public org.andengine.a.b.a_2 musicHandle;
    /**
     * May differ from musicHandle. The stop paths call f() on it only when it is a different
     * handle, so the level track is not hit twice.
     */
    public org.andengine.a.b.a_2 activeMusic;
    public SharedPreferences levelsPrefs;
    public Environment environment;

    public LevelScene(int levelNumber) {
        this.levelNumber = levelNumber;
        super();
    }

    @Override
    public void init() {
        // disposeScene clears game.levelScene only while it still points at this scene.
        game.levelScene = this;
        game.paused = false;
        game.gameOver = false;
        bullets = new ArrayList<Bullet>();
        objects = new ArrayList<Object>();
        doomed = new ArrayList<Body>();
        pipes = new ArrayList<org.andengine.c.e.e>();
        exits = new ArrayList<org.andengine.c.e.e>();
        canBump = true;
        lives = 3;
        timeLeft = START_TIME;
        // Every tenth level is type 1. The others alternate in blocks of 20: level 7 gives 0,
        // level 25 gives (24/20)%2 = 1, hence 2, and level 30 gives 1. Type 2 selects the
        // alternate music.
        levelType = levelNumber % 10 == 0 ? 1 : ((levelNumber - 1) / 20) % 2 == 0 ? 0 : 2;
        levelsPrefs = activity.getSharedPreferences("levels", 0);
        environment = new Environment(vertexBuffer);

        // Box2D world with downward gravity of SensorManager.GRAVITY_EARTH. The contact listener
        // is set before any body exists, so no foot contact is missed.
        physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -android.hardware.SensorManager.GRAVITY_EARTH), false);
        physicsWorld.setContactListener(new FootListener());
        a(physicsWorld);

        // The background is optional; when present, onFrame keeps it aligned with the camera every
        // frame.
        if (!game.backgrounds.isEmpty()) {
            background = new org.andengine.c.e.e(game.cameraWidth / 2, game.cameraHeight / 2, game.cameraWidth, game.cameraHeight, game.backgrounds.get(0), vertexBuffer);
            c(background);
        }
        // The bonus-area layer starts hidden. onFrame reads a visible gameLayer as being in the
        // bonus area, and loseLife hides it again.
        gameLayer = new org.andengine.c.a_2();
        gameLayer.b(false);
        c(gameLayer);
        itemLayer = new org.andengine.c.a_2();
        c(itemLayer);

        SharedPreferences shop = activity.getSharedPreferences("in_app_billing_prefs", 0);
        // The saved power state carries over only if it was saved at the previous level
        // (playerStateInLevel == levelNumber - 1); otherwise the state is 0. A bought mushroom
        // raises it to at least 1 and a bought flower forces 2. State 1 saved at level 4 and
        // entering level 5 with a flower gives 2.
        int state = levelsPrefs.getInt("playerStateInLevel", 0) == levelNumber - 1 ? levelsPrefs.getInt("playerState", 0) : 0;
        if (shop.getBoolean("mushroom", false)) {
            state = Math.max(state, 1);
        }
        if (shop.getBoolean("flower", false)) {
            state = 2;
        }
        // The bullet stock comes from preferences, defaulting to 10.
        bulletsLeft = levelsPrefs.getInt("bullets", 10);
        // Must run before the hidden-block pass and lastPower, because both need the objects list
        // and the player that loadMap creates.
        loadMap(state);
        // The hidden_block purchase calls b(true) on every hiddenblock object, which createObject
        // stored as a Pickup.
        if (shop.getBoolean("hidden_block", false)) {
            for (Object o : objects) {
                if (o instanceof Pickup) {
                    ((Pickup) o).b(true);
                }
            }
        }
        // This baseline means onFrame's refill fires only when the power later rises to 2, not for
        // a player who starts at 2.
        lastPower = player.powerLevel;

        musicHandle = levelType == 2 ? game.alternateLevelMusic : game.levelMusic;
        activeMusic = musicHandle;
        createHud();
        // A repeating timer with interval 1.0 drives CountdownHandler for this scene.
        a(new org.andengine.b.b.b.b(1.0f, true, new CountdownHandler(this)));
        // Per-frame handler that calls onFrame; its b_ does nothing.
        a(new org.andengine.b.b.c() {
            @Override
            public void a_(float pSecondsElapsed) {
                onFrame();
            }

            @Override
            public void b_() {
            }
        });
        // Runs after loadMap because it needs the player.
        if (shop.getBoolean("star", false)) {
            player.startInvincibility();
        }
        // Play starts paused behind the lives curtain until onFrame sees curtainOpened.
        showCurtain();
    }

    private void loadMap(int state) {
        // Loads tmx/level<levelNumber>.tmx from the app assets.
        org.andengine.d.b.o map = new org.andengine.d.b.c(activity.getAssets()).a("tmx/level" + levelNumber + ".tmx");
        float mapW = map.getWidthInPixels();
        float mapH = map.getHeightInPixels();
        // Each grid gets one cell per 32 px plus two spare in each direction; a 6400×480 map gives
        // 202×17.
        blockGrid = new Object[(int) (mapW / 32) + 2][(int) (mapH / 32) + 2];
        grid = new Object[(int) (mapW / 32) + 2][(int) (mapH / 32) + 2];
        rightLimit = mapW;
        bonusX = -1;
        // The first pass finds only start and bonus. The player and rightLimit must exist before
        // createObject runs, since it passes the player to several constructors and uses spawnX
        // for groundY.
        for (org.andengine.d.b.d o : map.getAllTMXObjects()) {
            if ("start".equals(o.getType())) {
                spawnX = o.getX() + 16;
                spawnY = mapH - o.getY();
            } else if ("bonus".equals(o.getType())) {
                bonusX = o.getX();
                // A bonus 400 left of the limit keeps normal play from scrolling into it; a bonus
                // at x 7000 gives a limit of 6600.
                rightLimit = bonusX - 400;
            }
        }
        // The third fixture definition is created as a sensor (its true argument); the other two
        // are solid.
        player = new Player(spawnX, spawnY, vertexBuffer, camera, physicsWorld,
                org.andengine.d.a.a.d.a(1.0f, 0.0f, 1.0f, false, (short) 2, (short) 1995),
                org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 512, (short) 2),
                org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true, (short) 2, (short) 1995), state);
        bonusStartX = bonusX + 200;
        bonusCameraLeft = bonusX - 64;
        bonusCameraRight = bonusX + 1200;
        for (org.andengine.d.b.d o : map.getAllTMXObjects()) {
            // Objects with no size count as one 32 px tile. x and y become the centre with y
            // measured upward. An object at TMX (64, 96) sized 32×32 in a 480-high map is centred
            // at (80, 368) and lies in cell column 2, row 11.
            float w = o.getWidth() > 0 ? o.getWidth() : 32;
            float h = o.getHeight() > 0 ? o.getHeight() : 32;
            float x = o.getX() + w / 2;
            float y = mapH - o.getY() - h / 2;
            createObject(o, o.getType(), x, y, w, h, (int) (o.getX() / 32), (int) ((mapH - o.getY() - h) / 32));
        }
        c(player);
        camera.a(0, rightLimit, game.cameraHeight);
        camera.a(game.cameraWidth / 2, game.cameraHeight / 2);
    }

    private void createObject(org.andengine.d.b.d o, String type, float x, float y, float w, float h, int col, int row) {
        // There are 20 levels per world and a boss every 10: level 30 gives world 2 and boss 3,
        // and level 21 gives world 2 and boss 2.
        int worldNumber = (levelNumber - 1) / 20 + 1;
        int bossNumber = levelNumber / 10;
        Object made = null;
        switch (type) {
            case "ground":
                org.andengine.c.b.b rect = new org.andengine.c.b.b(x, y, w, h, vertexBuffer);
                rect.a(0.45f, 0.3f, 0.15f);
                c(rect);
                Body body = org.andengine.d.a.a.d.a(physicsWorld, x, y, w, h, BodyDef.BodyType.StaticBody, BLOCK_FIXTURE);
                body.setUserData("ground");
                // Only ground whose horizontal span covers spawnX sets groundY, to its top edge;
                // if several pieces cover it, the last one read wins.
                if (x - w / 2 <= spawnX && spawnX <= x + w / 2) {
                    groundY = y + h / 2;
                }
                break;
            case "flag":
                org.andengine.c.e.e pole = new org.andengine.c.e.e(x, y, game.flagStand, vertexBuffer);
                c(pole);
                org.andengine.c.e.a_2 flag = new org.andengine.c.e.a_2(x + 20, y + pole.D() / 2 - 20, game.flagWaving, vertexBuffer);
                flag.a(200L);
                c(flag);
                // A boss object also sets stageEndX, but onFrame treats reaching it as the flag
                // only when game.boss is null.
                stageEndX = x;
                break;
            case "pipe":
            case "exit":
                org.andengine.c.e.e pipe = new org.andengine.c.e.e(x, y, w, h, game.movingPlatform, vertexBuffer);
                c(pipe);
                org.andengine.d.a.a.d.a(physicsWorld, x, y, w, h, BodyDef.BodyType.StaticBody, BLOCK_FIXTURE).setUserData("ground");
                ("pipe".equals(type) ? pipes : exits).add(pipe);
                break;
            case "wall":
                // Walls have no sprite; the user data "enemy_obstacle" and obstacleFixture mark
                // them for enemies.
                org.andengine.d.a.a.d.a(physicsWorld, x, y, w, h, BodyDef.BodyType.StaticBody, obstacleFixture).setUserData("enemy_obstacle");
                break;
            case "bonus":
                gameLayer.c(new org.andengine.c.e.e(x, game.cameraHeight / 2, w, game.cameraHeight, game.backgroundUnderBonus, vertexBuffer));
                break;
            case "itembox":
                made = new ItemBox(this, x, y, game.destroyBlock, vertexBuffer, physicsWorld, BLOCK_FIXTURE, o, col, row);
                break;
            case "bonusblock":
                made = new ItemPickupHandler(this, x, y, game.bonusBlock, vertexBuffer, physicsWorld, BLOCK_FIXTURE, o);
                break;
            case "hiddenblock":
                made = new Pickup(this, x, y, game.bonusBlock, vertexBuffer, physicsWorld, BLOCK_FIXTURE, col, row, o);
                break;
            case "fallingblock":
                made = new FallingBlock(this, x, y, game.platforms, vertexBuffer, physicsWorld, BodyDef.BodyType.StaticBody, BLOCK_FIXTURE, camera, player, 0);
                break;
            case "trap":
                made = new Trap(this, x, y, game.standDestBlock, vertexBuffer);
                break;
            case "snail":
                made = new SnailEnemy(this, x, y, worldNumber == 2 ? game.crab : game.snail);
                break;
            case "turtle":
                made = new TurtleEnemy(this, x, y, game.turtle);
                break;
            case "hedgehog":
                made = new HedgehogEnemy(this, x, y, game.hedgehog);
                break;
            case "beetle":
                made = new BeetleEnemy(this, x, y, game.beetle);
                break;
            case "frog":
                made = new FrogEnemy(this, x, y, game.frog);
                break;
            case "bird":
                made = new BirdEnemy(this, x, y, game.vbird);
                break;
            case "spider":
                made = new SpiderEnemy(this, x, y, game.spider, worldNumber == 4);
                break;
            case "cactus":
                made = new CactusEnemy(this, x, y, game.cactus);
                break;
            case "fish":
                made = new FishEnemy(this, x, y, game.flyingFish);
                break;
            case "bee":
                made = new BeeEnemy(this, x, y, game.bee);
                break;
            case "saw":
                made = new SawEnemy(this, x, y, game.saw);
                break;
            case "fallenemy":
                made = new BlockEnemy(this, x, y, game.fallBlockEnemy);
                break;
            case "fireball":
                made = new FireballEnemy(this, x, y, game.castleFireball);
                break;
            case "chain":
                made = new ChainEnemy(this, x, y, worldNumber == 4 ? game.chain2 : game.chain, true);
                break;
            case "cannon":
                made = new ShakingBody(this, x, y, game.cannon, vertexBuffer, physicsWorld, BodyDef.BodyType.StaticBody, BLOCK_FIXTURE, camera, player, this);
                break;
            case "boss":
                // Kept in game.boss as well, which turns off the flag test in onFrame.
                made = game.boss = new LevelFinish(this, x, y, game.bossSprite, vertexBuffer, physicsWorld, BodyDef.BodyType.DynamicBody, enemyFixture, camera, bossNumber, player, this, bossNumber);
                stageEndX = x;
                break;
            default:
                break;
        }
        // Membership is a substring test against this space-separated list.
        boolean solid = "ground pipe exit itembox bonusblock fallingblock trap".contains(type);
        // Marks every 32 px cell the object covers, clipped to the grid: ground 64×32 at column 2,
        // row 11 fills [2][11] and [3][11]. Ground, pipe and exit cells hold the type string; the
        // other solid types hold the created object.
        for (int i = col; solid && i < Math.min(col + (int) (w / 32), blockGrid.length); i++) {
            for (int j = row; j < Math.min(row + (int) (h / 32), blockGrid[i].length); j++) {
                blockGrid[i][j] = made != null ? made : type;
            }
        }
        // Only objects of type b_2 are added to the scene and to objects, the list that
        // setEnemyDead removes from and the hidden-block pass scans.
        if (made instanceof org.andengine.c.b_2) {
            c((org.andengine.c.b_2) made);
            objects.add(made);
        }
    }

    private void createHud() {
        hud = new org.andengine.b.a.a.a_2();
        // Parallel arrays whose index is the control number press and release receive: 0 and 1 are
        // the two d-pad halves, 2 jump, 3 shot, 4 pause, 5 down.
        final float[][] at = { { 110, 90 }, { 270, 90 }, { 1090, 90 }, { 930, 90 }, { 1130, 640 }, { 190, 220 } };
        final org.andengine.opengl.c.c.c[] regions = { game.dpadButton, game.dpadButton, game.jumpArrow, game.shotButton, game.pauseButton, game.downButton };
        for (int i = 0; i < at.length; i++) {
            final int control = i;
            org.andengine.c.e.c button = new org.andengine.c.e.c(at[i][0], at[i][1], regions[i], vertexBuffer) {
                @Override
                public boolean a(org.andengine.e.b.a_2 event, float x, float y) {
                    // Returns false without acting while controlsActive is false, so no touch
                    // works during the curtain, a pause or after death.
                    if (!controlsActive()) {
                        return false;
                    }
                    // The e() case presses. Each of the other three tests releases, so a touch
                    // that ends in any of those ways stops the action.
                    if (event.e()) {
                        press(control);
                    } else if (event.f() || event.h() || event.i()) {
                        release(control);
                    }
                    return super.a(event, x, y);
                }
            };
            if (i == 0) {
                button.d(true);
            }
            hud.c(button);
            hud.a((org.andengine.c.c.d) button);
        }
        // The placeholder digits leave room in each text for later values written by updateHud.
        scoreText = new org.andengine.c.f.b_2(180, 660, game.font, activity.getString(R.string.score_label) + " 0000000", vertexBuffer);
        coinText = new org.andengine.c.f.b_2(480, 660, game.font, activity.getString(R.string.coins) + " 0000", vertexBuffer);
        livesText = new org.andengine.c.f.b_2(720, 660, game.font, activity.getString(R.string.lives) + " 00", vertexBuffer);
        timeText = new org.andengine.c.f.b_2(930, 640, game.font, activity.getString(R.string.time) + "\n" + START_TIME, vertexBuffer);
        hud.c(scoreText);
        hud.c(coinText);
        hud.c(livesText);
        hud.c(timeText);
        livesBar = new LivesBar(600, 610, 400, 8, vertexBuffer);
        hud.c(livesBar);
        // Full-screen rectangle that startTransition and endTransition fade over the HUD.
        curtainRect = new org.andengine.c.b.b(game.cameraWidth / 2, game.cameraHeight / 2, game.cameraWidth, game.cameraHeight, vertexBuffer);
        curtainRect.a(org.andengine.g.a.c.a_2.b_3);
        curtainRect.h(0.0f);
        hud.c(curtainRect);
        // -1 never equals a real score, so onFrame's change test cannot skip the first refresh.
        shownScore = -1;
        updateHud();
        camera.a(hud);
    }

    /**
     * Shared gate for the HUD buttons and the back key.
     */
    boolean controlsActive() {
        return started && !paused && !levelCompleted && !game.gameOver && player != null && !player.dead;
    }

    void press(int control) {
        switch (control) {
            case 0:
            case 1:
                // Control 1 passes true to move and control 0 passes false.
                player.move(control == 1);
                player.animateMovement();
                break;
            case 2:
                // A jump needs airJumps above 0. clearJumps follows, and onFrame resets it on
                // landing, which needs airJumps to be 0.
                if (player.airJumps > 0) {
                    player.jump();
                    player.clearJumps();
                    if (game.jumpSound != null) {
                        game.jumpSound.e();
                    }
                }
                break;
            case 3:
                fire();
                break;
            case 4:
                pause();
                break;
            default:
                // Control 5, the down button, sets downHeld, which onFrame's pipe tests read.
                downHeld = true;
                break;
        }
    }

    void release(int control) {
        // Controls 0 and 1 stop the player and 5 clears downHeld; jump, shot and pause do nothing
        // on release.
        if (control <= 1) {
            player.stop();
        } else if (control == 5) {
            downHeld = false;
        }
    }

    void fire() {
        // Fires only at power 2 or above, with bullets left and the player not busy.
        if (player.powerLevel < 2 || bulletsLeft <= 0 || player.busy) {
            return;
        }
        // The bullet starts 40 to one side of the player's z(), to the right when X() is false.
        boolean right = !player.X();
        Bullet bullet = new Bullet(player.z() + (right ? 40 : -40), player.A(), right, game.flameBullet, vertexBuffer, physicsWorld, camera);
        bullets.add(bullet);
        c(bullet);
        bulletsLeft--;
        if (game.attackSound != null) {
            game.attackSound.e();
        }
        // Sets aM to 21 and schedules an AnimationStep with the same 21 through a 0.2 timer.
        player.aM = 21;
        player.a(new org.andengine.b.b.b.b(0.2f, new super_.adventure.world.jungle.player.AnimationStep(player, 21)));
    }

    void pause() {
        // Sets both the scene's and the game's pause flags; the o() override clears both.
        paused = true;
        game.paused = true;
        if (musicHandle != null) {
            musicHandle.f();
        }
        hud.c(-1000f);
        a(new PauseMenuScene(camera, game, vertexBuffer, this, engine, levelNumber, musicHandle), false, true, true);
    }

    @Override
    public void o() {
        // super.o() runs before the flags clear. CurtainOpenTimer reaches this method through
        // ScoreScene.menu.
        super.o();
        paused = false;
        game.paused = false;
    }

    void showCurtain() {
        // Pauses and resets curtainOpened, then sets curtainShown so onFrame starts play once
        // CurtainOpenTimer opens the curtain. The ScoreScene receives this scene as menu and the
        // current music, and its text shows the remaining lives.
        paused = true;
        curtainOpened = false;
        curtainShown = true;
        ScoreScene curtain = new ScoreScene(game, vertexBuffer);
        curtain.menu = this;
        curtain.music = musicHandle;
        curtain.scoreText.a(activity.getString(R.string.lives) + " " + lives);
        a(curtain, false, true, true);
    }

    void onFrame() {
        // Clearing curtainShown in the same step makes the start happen once per curtain, not on
        // every frame.
        if (curtainShown && curtainOpened) {
            curtainShown = false;
            started = true;
            player.respawning = false;
            paused = false;
        }
        if (background != null) {
            background.b(camera.m());
            background.c(camera.n());
        }
        // Queued bullets are destroyed and removed from doomed first, so the loop below
        // deactivates only the other bodies, such as those setEnemyDead queues.
        for (Bullet bullet : bullets) {
            if (doomed.remove(bullet.body)) {
                bullet.destroy();
            }
        }
        for (Body body : doomed) {
            body.setActive(false);
        }
        doomed.clear();
        // Landing needs a foot contact, airJumps already spent to 0, and a vertical velocity of at
        // most 0.1. On the frame a jump lifts off with the foot still touching, the velocity is
        // still positive, so nothing is reset.
        if (footContacts > 0 && player.airJumps == 0 && player.body.getLinearVelocity().y <= 0.1f) {
            player.resetJump();
            player.showLandingFrame();
            if (player.moving) {
                player.animateMovement();
            } else {
                player.showIdleFrame();
            }
        }
        if (player.body.getLinearVelocity().y < 0) {
            canBump = true;
        }
        if (player.bouncePending) {
            player.bouncePending = false;
            player.jump();
        }
        // When power rises to 2 (from 1, say), the stock is topped up to at least 10; a higher
        // count is kept.
        if (player.powerLevel == 2 && lastPower < 2) {
            bulletsLeft = Math.max(bulletsLeft, 10);
        }
        lastPower = player.powerLevel;
        attackEnabled = started && !levelCompleted;
        // Counts as the flag only when there is no boss, a flag was found, and z() has passed
        // stageEndX but is still left of the bonus area, if any. With the flag at 6000 and the
        // bonus at 7000, a z() of 6500 finishes the level and 7100 does not.
        if (!levelCompleted && !player.dead && game.boss == null && stageEndX > 0 && player.z() >= stageEndX && (bonusX < 0 || player.z() < bonusX)) {
            reachFlag();
        }
        // Holding down on a pipe enters the bonus area only if the map has one. The pipe and its
        // z() are kept so leaveBonus can bring the player back there.
        if (started && !player.dead && !player.suspended && downHeld && player.footOn(pipes) != null && bonusX >= 0) {
            entryPipe = player.footOn(pipes);
            returnX = entryPipe.z();
            bonusEntry = 1;
            player.enterPipe(this, bonusX, bonusX + 1200, bonusX + 200);
        } else if (started && !player.dead && !player.suspended && downHeld && player.footOn(exits) != null) {
            leaveBonus();
        }
        // While the bonus layer is hidden, returnX follows the player. If the layer is visible and
        // bonusEntry is still 0, the area was entered without a pipe, recorded as 2.
        if (!gameLayer.isVisible()) {
            returnX = player.z();
        } else if (bonusEntry == 0) {
            bonusEntry = 2;
        }
        // Saves once per completion, because saveCoins sets resultsSaved.
        if (levelCompleted && !resultsSaved) {
            paused = true;
            hud.c(-1000f);
            saveCoins();
        }
        // Progress from spawn to flag: with spawn 100, flag 6100 and z() 3100 the bar shows 0.5.
        if (stageEndX > 0) {
            livesBar.setValue((player.z() - spawnX) / (stageEndX - spawnX));
        }
        // The texts are rewritten only when score, coins or lives changed.
        if (shownScore != score || shownCoins != coinsCollected || shownLives != lives) {
            updateHud();
        }
    }

    void leaveBonus() {
        // After a pipe entry the player is put on top of that pipe: its A() plus half its D() plus
        // half the player's D(). Otherwise the player is dropped 300 right of returnX. Both paths
        // pass rightLimit, and bonusEntry returns to 0.
        if (bonusEntry == 1 && entryPipe != null) {
            player.leaveByPipe(entryPipe, entryPipe.z(), entryPipe.A() + entryPipe.D() / 2 + player.D() / 2, rightLimit);
        } else {
            player.leaveByDrop(returnX + 300, rightLimit);
        }
        bonusEntry = 0;
    }

    void reachFlag() {
        // Freezes the player: the body is made inactive and its physics connector unregistered, so
        // physics no longer moves the sprite. An l then takes it to groundY plus half its D() and
        // ends in HitAction. onFrame saves the coins on the next frame.
        levelCompleted = true;
        player.finished = true;
        player.stop();
        player.suspended = true;
        player.body.setActive(false);
        physicsWorld.unregisterPhysicsConnector(player.connector);
        if (musicHandle != null) {
            musicHandle.f();
        }
        hud.c(-1000f);
        player.a(new org.andengine.c.a.l(1.0f, player.A(), groundY + player.D() / 2, new super_.adventure.world.jungle.player.HitAction(player, this)));
    }

    void saveCoins() {
        // Adds this attempt's coins to the stored total and writes it with commit(). A total of
        // 120 plus 35 collected stores 155, which is also copied into game.stats when present.
        resultsSaved = true;
        SharedPreferences playGames = activity.getSharedPreferences("play_games", 0);
        int balance = playGames.getInt("coinsCollectedGP", 0) + coinsCollected;
        playGames.edit().putInt("coinsCollectedGP", balance).commit();
        if (game.stats != null) {
            game.stats.coinsCollected = balance;
        }
    }

    @Override
    public int getSceneId() {
        return SceneLoader.SceneType.SCENE_GAME;
    }

    @Override
    public void onRelease() {
        disposeScene();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pauses only while the controls are active; otherwise false is returned and the key
        // goes to whoever handles it next.
        if (keyCode == KeyEvent.KEYCODE_BACK && controlsActive()) {
            pause();
            return true;
        }
        return false;
    }

    public void addScore(int points) {
        score += points;
    }

    void updateHud() {
        shownScore = score;
        shownCoins = coinsCollected;
        shownLives = lives;
        // lifeBonus is 100 per remaining life: 3 lives give 300.
        lifeBonus = lives * 100;
        scoreText.a(activity.getString(R.string.score_label) + " " + score);
        coinText.a(activity.getString(R.string.coins) + " " + coinsCollected);
        livesText.a(activity.getString(R.string.lives) + " " + lives);
    }

    void registerBlock(BonusBlock block, boolean solid) {
        // Maps the block's z() and A() to a 32 px cell, so 80 and 368 give [2][11], and ignores
        // positions outside the grid. solid stores the block; otherwise the cell is cleared.
        int col = (int) (block.z() / 32);
        int row = (int) (block.A() / 32);
        if (col >= 0 && col < blockGrid.length && row >= 0 && row < blockGrid[col].length) {
            blockGrid[col][row] = solid ? block : null;
        }
    }

    void setEnemyDead(Enemy enemy, boolean keep) {
        // The body is deactivated through doomed on the next frame rather than here. keep leaves
        // the enemy in objects.
        enemy.b(false);
        if (enemy.body != null) {
            doomed.add(enemy.body);
        }
        if (!keep) {
            objects.remove(enemy);
        }
    }

    void onMushroomSpawned() {
    }

    void finishLevel(boolean timeUp, boolean loseLife) {
        // Does nothing once the player is dead, the level is done or the game is over; only
        // loseLife true leads to killPlayer.
        if (player.dead || levelCompleted || game.gameOver) {
            return;
        }
        if (loseLife) {
            killPlayer();
        }
    }

    /** The player is hit without power to lose, or time ran out: it drops out of the level. */
    void killPlayer() {
        player.dead = true;
        player.suspended = true;
        paused = true;
        player.stop();
        if (musicHandle != null) {
            musicHandle.f();
        }
        if (activeMusic != null && activeMusic != musicHandle) {
            activeMusic.f();
        }
        if (game.hitSound != null) {
            game.hitSound.e();
        }
        // The body is made inactive so physics does not move the player during the drop.
        player.body.setActive(false);
        // The player is sent to minus its own D(), and loseLife runs only when that l finishes.
        player.a(new org.andengine.c.a.l(1.0f, player.A(), -player.D(), new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {
            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                loseLife();
            }
        }));
    }

    /** Costs a life; the player comes back at the start of the level, or the game is over. */
    public void loseLife() {
        // A second call while already dead and respawning is ignored, so one death costs only one
        // life.
        if (levelCompleted || game.gameOver || (player.dead && player.respawning)) {
            return;
        }
        player.dead = true;
        player.respawning = true;
        paused = true;
        if (activeMusic != null && activeMusic != musicHandle) {
            activeMusic.f();
        }
        // Starting from 3 lives, the first two deaths leave 2 and then 1; the third reaches 0 and
        // ends the game.
        lives--;
        updateHud();
        if (lives <= 0) {
            game.gameOver = true;
            if (musicHandle != null) {
                musicHandle.f();
            }
            hud.c(-1000f);
            a(new LevelMenuScene(camera, game, vertexBuffer, this, engine, levelNumber,
                    activity.getString(timeLeft <= 0 ? R.string.time_up : R.string.game_over)), false, true, true);
            return;
        }
        // Respawn resets the clock, hides the bonus layer and picks the level track again, then
        // returns the player to spawnX. showCurtain pauses play until the curtain opens again.
        timeLeft = START_TIME;
        gameLayer.b(false);
        musicHandle = levelType == 2 ? game.alternateLevelMusic : game.levelMusic;
        bonusEntry = 0;
        player.respawn(spawnX, rightLimit, 0.5f);
        player.b(spawnX, 800f);
        camera.a(0, rightLimit, game.cameraHeight);
        showCurtain();
    }

    public void startTransition() {
        curtainRect.R();
        // Chains two 0.3 a_2 steps, 0 to 1 and then 1 to 0, after R() on the rectangle.
        curtainRect.a(new org.andengine.c.a.p(new org.andengine.c.a.a_2(0.3f, 0.0f, 1.0f), new org.andengine.c.a.a_2(0.3f, 1.0f, 0.0f)));
    }

    public void endTransition() {
        curtainRect.R();
        // Starts from the current getAlpha(), so it can end a transition from any point.
        curtainRect.a(new org.andengine.c.a.a_2(0.3f, curtainRect.getAlpha(), 0.0f));
    }

    void hide() {
        disposeScene();
    }

    public void clearLevel() {
        disposeScene();
    }

    /**
     * Shared by onRelease, hide and clearLevel. The HUD and game.levelScene are cleared only if
     * they still belong to this scene, so disposing an old level leaves a newer one intact.
     */
    public void disposeScene() {
        if (player != null) {
            player.stopInvincibility();
        }
        if (musicHandle != null) {
            musicHandle.f();
        }
        if (activeMusic != null && activeMusic != musicHandle) {
            activeMusic.f();
        }
        camera.p = null;
        if (camera.o == hud) {
            camera.a((org.andengine.b.a.a.a_2) null);
        }
        Q();
        if (game.levelScene == this) {
            game.levelScene = null;
        }
    }

    /**
     * Decides a touch between the player and an enemy: a landing on top (feet above the enemy's
     * centre, falling) is a stomp (the enemy takes it and the player bounces), otherwise the player
     * is hurt unless it is invincible.
     */
    static CollisionResult resolveDirection(LevelScene scene, PlayerEntity player, org.andengine.c.e.e enemy, boolean facing, boolean harmful) {
        BaseEnemy foe = enemy instanceof BaseEnemy ? (BaseEnemy) enemy : null;
        // Returns NONE when either side is out of play, the foe is dead or not yet activated, or
        // enemy.a(player) is false.
        if (player.dead || player.suspended || player.finished || (foe != null && (foe.dead || !foe.activated)) || !enemy.a(player)) {
            return CollisionResult.NONE;
        }
        // Stomp test: the player's A() minus D() times I() over 2 must be above the enemy's A().
        // With A() 100, D() 64 and I() 1 that gives 68, which beats an enemy at 60.
        if (foe != null && player.A() - player.D() * player.I() / 2 > enemy.A()) {
            // A player moving upward while above the enemy gets a PASS, so jumping up past an
            // enemy does nothing.
            if (player.body.getLinearVelocity().y >= 0) {
                return CollisionResult.PASS;
            }
            foe.onHit();
            // A stomp keeps the horizontal speed and sets the vertical speed to 15 for the bounce.
            player.body.setLinearVelocity(player.body.getLinearVelocity().x, 15);
            return CollisionResult.BOUNCE;
        }
        // An invincible player hits a BaseEnemy from either side, and the side is recorded as in
        // EnemyHits.update.
        if (player.invincible && foe != null) {
            foe.variant = player.z() > enemy.z() ? 1 : -1;
            foe.onHit();
            return CollisionResult.PASS;
        }
        // Harmless touches, a busy player, and an invincible player against a non-BaseEnemy hazard
        // all pass.
        if (!harmful || player.busy || player.invincible) {
            return CollisionResult.PASS;
        }
        // When powerDown() returns 1 the player blinks; any other result kills the player.
        if (player.powerDown() == 1) {
            player.blink();
        } else {
            scene.killPlayer();
        }
        return CollisionResult.DAMAGE;
    }

    static void onEnemyKilled(LevelScene scene, float x, float y, int spriteSet) {
        org.andengine.c.e.a_2 pieces = new org.andengine.c.e.a_2(x, y, scene.game.destroyBlock, scene.vertexBuffer);
        // Selects frame spriteSet*3+2, so set 1 gives 5. The a_2 from 1.0 to 0.0 ends in
        // ReleaseAction.
        pieces.aM = spriteSet * 3 + 2;
        pieces.a(new org.andengine.c.a.a_2(0.5f, 1.0f, 0.0f, new super_.adventure.world.jungle.player.ReleaseAction(scene.player, pieces)));
        scene.c(pieces);
    }

    static void playPickupSound() {
        if (GameManager.getInstance().mushSound != null) {
            GameManager.getInstance().mushSound.e();
        }
    }

    /** Foot sensor contacts: counted so that landing and leaving the ground can be told apart. */
    final class FootListener implements ContactListener {
        @Override
        public void beginContact(Contact contact) {
            // Each test runs with both fixture orders, because Box2D gives no fixed order for A
            // and B.
            foot(contact.getFixtureA(), contact.getFixtureB(), 1);
            foot(contact.getFixtureB(), contact.getFixtureA(), 1);
            bullet(contact.getFixtureA(), contact.getFixtureB());
            bullet(contact.getFixtureB(), contact.getFixtureA());
        }

        @Override
        public void endContact(Contact contact) {
            // Only the foot count is undone on end; bullets are queued on begin only.
            foot(contact.getFixtureA(), contact.getFixtureB(), -1);
            foot(contact.getFixtureB(), contact.getFixtureA(), -1);
        }

        @Override
        public void preSolve(Contact contact, Manifold oldManifold) {
        }

        @Override
        public void postSolve(Contact contact, ContactImpulse impulse) {
        }

        private void foot(Fixture own, Fixture other, int change) {
            if ("foot".equals(own.getUserData()) && !other.isSensor()) {
                // Clamped at 0 so an end without a counted begin cannot push the count negative.
                // onGround follows count > 0.
                footContacts = Math.max(0, footContacts + change);
                player.onGround = footContacts > 0;
            }
        }

        private void bullet(Fixture own, Fixture other) {
            // A bullet body touching any non-sensor fixture other than the player or a SaveData
            // body is queued in doomed. onFrame then destroys the bullet outside the callback.
            if ("bullet".equals(own.getBody().getUserData()) && !"player".equals(other.getBody().getUserData()) && !other.isSensor()
                    && !(other.getBody().getUserData() instanceof super_.adventure.world.jungle.menu.SaveData)) {
                doomed.add(own.getBody());
            }
        }
    }
}
