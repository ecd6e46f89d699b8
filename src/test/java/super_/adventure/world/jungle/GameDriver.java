/*
 * Drives the game in tests. start builds GameActivity and advances the Robolectric main looper
 * until SceneLoader reports the main menu; levelSelect and play build on it the way the menus
 * would. Touches go straight to the engine's touch method in view coordinates, and run advances
 * time, which is what lets queued engine work and frames happen. screen turns the scene chain and
 * HUD into indented text. All game state lives in the GameManager singleton, so start first undoes
 * what an earlier run left behind.
 */
package super_.adventure.world.jungle;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelScene;
import super_.adventure.world.jungle.scene.LevelSelectScene;
import super_.adventure.world.jungle.scene.MainMenuScene;

/** Boots the game under Robolectric and stands in for the screen and the finger (tests and Console). */
public final class GameDriver {
    private GameDriver() {
    }

    /** Builds GameActivity and runs the clock until the main menu shows. */
    public static GameActivity start() {
        GameManager game = GameManager.getInstance();
        // On the very first start there is no engine yet and nothing to reset; later starts stop
        // the old engine and dispose its level before a new activity is built.
        if (engine() != null) {
            // As after a fresh start: no level, HUD or scrolled camera left by another test.
            engine().stop();
            if (game.levelScene != null) {
                game.levelScene.disposeScene();
            }
            game.camera.a(0f, 1200f, 704f);
            game.camera.a(600f, 352f);
        }
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Gives up after 100 steps of 0.1 s, ten seconds of clock, and returns the activity
        // anyway, leaving callers' own assertions to report a menu that never came.
        for (int i = 0; i < 100 && !(SceneLoader.getInstance().currentScreen instanceof MainMenuScene); i++) {
            run(0.1f);
        }
        return activity;
    }

    /** Starts the game and opens level select, as the main menu's play button does. */
    public static LevelSelectScene levelSelect() {
        start();
        // Loads level select directly instead of tapping play; half a second lets the switch
        // finish before the cast, which throws ClassCastException if the innermost scene is
        // anything else.
        SceneLoader.getInstance().loadLevelSelectScene(engine());
        run(0.5f);
        return (LevelSelectScene) scene();
    }

    /** Starts level N from level select and runs the clock until its curtain has gone. */
    public static LevelScene play(int level) {
        levelSelect();
        GameManager game = GameManager.getInstance();
        // The previous level is kept so the loop can tell the new one apart: it waits until
        // levelScene differs from old and started is set, for at most ten seconds, after which it
        // returns whatever levelScene holds.
        LevelScene old = game.levelScene;
        SceneLoader.getInstance().loadLevelScene(engine(), level);
        for (int i = 0; i < 100 && (game.levelScene == old || !game.levelScene.started); i++) {
            run(0.1f);
        }
        return game.levelScene;
    }

    public static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE; tests seed and read the game's files by name, such as
        // "sound" and "levels".
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** The entity e and all below it. */
    public static List<org.andengine.c.a_2> collect(org.andengine.c.a_2 e, List<org.andengine.c.a_2> out) {
        // Pre-order: e first, then each child's whole subtree, so find returns the first match in
        // that order.
        out.add(e);
        for (int i = 0; i < e.getChildCount(); i++) {
            collect(e.getChildByIndex(i), out);
        }
        return out;
    }

    /** The first entity of exactly that class at (x, y) in root's subtree, or null. */
    public static <T> T find(org.andengine.c.a_2 root, Class<T> type, float x, float y) {
        for (org.andengine.c.a_2 e : collect(root, new ArrayList<org.andengine.c.a_2>())) {
            // Needs an exact class match, so subclasses, including anonymous ones such as the menu
            // buttons, are skipped; positions match within one unit.
            if (e.getClass() == type && Math.abs(e.getX() - x) < 1 && Math.abs(e.getY() - y) < 1) {
                return type.cast(e);
            }
        }
        return null;
    }

    /** Advances the main looper clock; the engine steps each 1/60 s on it. */
    public static void run(float seconds) {
        // Rounds to whole milliseconds: 1/60 s becomes 17 ms and 0.5 s becomes 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** Touch down then up at view coordinates (0..1200 x 0..704, y up), then two frames. */
    public static void tap(float x, float y) {
        down(x, y);
        up(x, y);
        // Two frames after release so the engine handles the touch; 2/60 s rounds to 33 ms.
        run(2 / 60f);
    }

    public static void down(float x, float y) {
        engine().touch(org.andengine.e.b.a_2.ACTION_DOWN, x, y);
    }

    public static void up(float x, float y) {
        engine().touch(org.andengine.e.b.a_2.ACTION_UP, x, y);
    }

    public static void move(float x, float y) {
        engine().touch(org.andengine.e.b.a_2.ACTION_MOVE, x, y);
    }

    /** The engine's current scene, or its innermost open child scene. */
    public static org.andengine.c.c.e scene() {
        org.andengine.c.c.e scene = engine().getScene();
        // Follows getChildScene down to the innermost scene; with nothing open it returns the
        // engine's scene itself, and null when there is none.
        while (scene != null && scene.getChildScene() != null) {
            scene = scene.getChildScene();
        }
        return scene;
    }

    /** One line per text, button and sprite the current scene, its child scenes and the HUD show. */
    public static String screen() {
        StringBuilder out = new StringBuilder();
        org.andengine.b.a.a_2 camera = GameManager.getInstance().camera;
        // 600 and 352 are half of the 1200 by 704 view. For example, camera.m() = 1400 gives dx =
        // 800, so a child at scene x 1500 prints at 700 and passes the range check.
        float dx = camera.m() - 600, dy = camera.n() - 352;
        // Scenes print outermost first, each with its own subtree; HUD entities are described with
        // zero offset.
        for (org.andengine.c.c.e scene = engine().getScene(); scene != null; scene = scene.getChildScene()) {
            out.append("scene ").append(name(scene)).append('\n');
            describe(scene, dx, dy, "  ", out);
        }
        if (camera.getHUD() != null) {
            out.append("hud\n");
            describe(camera.getHUD(), 0, 0, "  ", out);
        }
        return out.toString();
    }

    private static void describe(org.andengine.c.a_2 parent, float dx, float dy, String indent, StringBuilder out) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            org.andengine.c.a_2 child = parent.getChildByIndex(i);
            // An invisible child is skipped together with its whole subtree.
            if (!child.isVisible()) {
                continue;
            }
            float x = child.getSceneX() - dx, y = child.getSceneY() - dy;
            String at = String.format(" at %.0f,%.0f", x, y);
            // Off-screen children print nothing but their children are still checked at the same
            // indent, since a child can lie inside the view even when its parent does not.
            if (x < 0 || x > 1200 || y < 0 || y > 704) {
                describe(child, dx, dy, indent, out);
                continue;
            }
            // A child that matches more than one check prints only under the first, so text comes
            // before button, and button before plain sprite.
            if (child instanceof org.andengine.c.f.b_2) {
                out.append(indent).append("text \"").append(((org.andengine.c.f.b_2) child).getText().toString()
                        .replace("\n", "\\n")).append('"').append(at).append('\n');
            } else if (child instanceof org.andengine.c.e.c) {
                out.append(indent).append("button ").append(file(((org.andengine.c.e.e) child).getTextureRegion()))
                        .append(at).append(String.format(" size %.0fx%.0f", child.getWidth(), child.getHeight()))
                        .append(" tile ").append(((org.andengine.c.e.c) child).getCurrentTileIndex()).append('\n');
            } else if (child instanceof org.andengine.c.e.e) {
                out.append(indent).append("sprite ").append(file(((org.andengine.c.e.e) child).getTextureRegion()))
                        .append(at).append('\n');
            }
            describe(child, dx, dy, indent + "  ", out);
        }
    }

    /**
     * Last path segment without ".png", so a region whose path ends in "menu/play.png" prints
     * "play"; no region or no path prints "?".
     */
    private static String file(org.andengine.opengl.c.c.b region) {
        if (region == null || region.getAssetPath() == null) {
            return "?";
        }
        String path = region.getAssetPath();
        return path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
    }

    private static String name(Object o) {
        // Anonymous classes have an empty simple name, so their superclass's name is used; a menu
        // scene that comes out as "a_2" prints as "menu".
        String name = o.getClass().getSimpleName();
        if (name.isEmpty()) {
            name = o.getClass().getSuperclass().getSimpleName();
        }
        return o instanceof org.andengine.c.c.b.a_2 && name.equals("a_2") ? "menu" : name;
    }

    private static org.andengine.b.a_2 engine() {
        return GameManager.getInstance().engine;
    }
}
