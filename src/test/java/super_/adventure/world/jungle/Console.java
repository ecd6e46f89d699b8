/*
 * Runs a single JUnit test under Robolectric as an interactive loop. main records the demo choice
 * in a system property; Session reads it, boots either the demo activity or the game through
 * GameDriver, then reads commands from standard input until quit or end of input. Each command
 * drives touches, key presses or the looper clock, then prints any latest toast and a text dump of
 * the screen. The exit status follows whether the session test passed, so an IOException escaping
 * the loop gives 1.
 */
package super_.adventure.world.jungle;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game under Robolectric from typed commands: the console stands in for the phone's
 * screen and finger. With the argument "demo" it starts the ad demo screen instead.
 */
public final class Console {
    public static void main(String[] args) {
        // Robolectric loads the session in its own class loader, so the choice goes by a property.
        System.setProperty("console.demo", String.valueOf(args.length > 0 && args[0].equals("demo")));
        // runClasses blocks until the session ends; the exit code is 0 only when the test
        // succeeded.
        boolean ok = JUnitCore.runClasses(Session.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            ShadowLog.stream = System.out;
            boolean demo = Boolean.getBoolean("console.demo");
            Activity activity;
            if (demo) {
                activity = Robolectric.buildActivity(com.pelvedex.imotrackingapp.MainActivity.class).setup().get();
                System.out.println("commands: click <idname>, wait SECONDS, screen, quit");
                System.out.print(views(activity.getWindow().getDecorView(), activity));
            } else {
                activity = GameDriver.start();
                System.out.println("commands: tap X Y, hold X Y SECONDS, drag X1 Y1 X2 Y2, back, wait SECONDS, screen, quit"
                        + " (X 0..1200 from the left, Y 0..704 from the bottom)");
                System.out.print(GameDriver.screen());
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Splits the trimmed line on runs of whitespace; an empty line gives a single
                // empty word, which falls through to "unknown command".
                String[] w = line.trim().split("\\s+");
                // Missing arguments throw ArrayIndexOutOfBoundsException and bad numbers throw
                // NumberFormatException; both are RuntimeExceptions, so they print "bad command"
                // and skip the dump without ending the session.
                try {
                    if (w[0].equals("quit")) {
                        return;
                    } else if (w[0].equals("wait")) {
                        GameDriver.run(f(w[1]));
                    } else if (w[0].equals("click") && demo) {
                        int id = activity.getResources().getIdentifier(w[1], "id", activity.getPackageName());
                        activity.findViewById(id).performClick();
                        GameDriver.run(0.5f);
                    } else if (w[0].equals("back")) {
                        // Down and up are both sent, as a real key press does; if the activity is
                        // finishing after half a second of clock, back has closed the game and the
                        // session ends.
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        GameDriver.run(0.5f);
                        if (activity.isFinishing()) {
                            System.out.println("the game has closed");
                            return;
                        }
                    } else if (w[0].equals("tap")) {
                        GameDriver.tap(f(w[1]), f(w[2]));
                        GameDriver.run(0.5f);
                    } else if (w[0].equals("hold")) {
                        // Presses, runs the clock for the given seconds while held, then releases
                        // at the same point.
                        GameDriver.down(f(w[1]), f(w[2]));
                        GameDriver.run(f(w[3]));
                        GameDriver.up(f(w[1]), f(w[2]));
                        GameDriver.run(0.5f);
                    } else if (w[0].equals("drag")) {
                        GameDriver.down(f(w[1]), f(w[2]));
                        // Ten moves, one frame apart, along a straight line: step i is at start +
                        // (end − start)·i/10, so going from x 100 to 600 gives 150, 200, … 600,
                        // and the last move lands on the end point before up.
                        for (int i = 1; i <= 10; i++) {
                            GameDriver.run(1 / 60f);
                            GameDriver.move(f(w[1]) + (f(w[3]) - f(w[1])) * i / 10, f(w[2]) + (f(w[4]) - f(w[2])) * i / 10);
                        }
                        GameDriver.up(f(w[3]), f(w[4]));
                        GameDriver.run(0.5f);
                    } else if (!w[0].equals("screen")) {
                        System.out.println("unknown command: " + line);
                        continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("bad command: " + line + " (" + e + ")");
                    continue;
                }
                // Only the latest toast is printed, and reset clears it so the next command does
                // not print it again.
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                    ShadowToast.reset();
                }
                System.out.print(demo ? views(activity.getWindow().getDecorView(), activity) : GameDriver.screen());
            }
        }

        private static float f(String s) {
            return Float.parseFloat(s);
        }

        /**
         * Walks the tree depth-first. An invisible view hides its whole subtree, and only
         * TextViews with an id print, buttons included, as their id name and text.
         */
        private static String views(View view, Activity activity) {
            StringBuilder out = new StringBuilder();
            if (view.getVisibility() != View.VISIBLE) {
                return "";
            }
            if (view.getId() != View.NO_ID && view instanceof TextView) {
                out.append(activity.getResources().getResourceEntryName(view.getId())).append(" \"")
                        .append(((TextView) view).getText()).append("\"\n");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(views(((ViewGroup) view).getChildAt(i), activity));
                }
            }
            return out.toString();
        }
    }
}
