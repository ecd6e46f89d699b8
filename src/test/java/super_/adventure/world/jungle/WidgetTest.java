/*
 * Checks two Android entry points in the Robolectric runtime: the home-screen widget and the live
 * wallpaper engine. The first test creates one widget from the widget_view layout, clicks its
 * image and expects GameActivity to be the next activity started. The second test creates the
 * wallpaper engine, allows drawing, sends it two horizontal offset changes and then locks the
 * surface canvas once more.
 */
package super_.adventure.world.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void widgetTapOpensTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The final argument asks for exactly one widget, so only ids[0] exists and it is the one
        // inspected.
        int[] ids = shadowOf(manager).createWidgets(AppWidget.class, R.layout.widget_view, 1);
        View widget = shadowOf(manager).getViewFor(ids[0]);

        widget.findViewById(R.id.ImageAppWidget).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void wallpaperEnginePostsTheCanvasItLocksOnAnOffsetChange() {
        LivewallpaperService service = Robolectric.setupService(LivewallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());

        // Sets mDrawingAllowed by reflection so the offset changes below are allowed to draw in
        // the test environment.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

        // The two calls move the offset from 0.5 to 1 with a step of 0.25; the pixel offsets of
        // -270 and -540 scale with them.
        engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -270, 0);
        engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, -540, 0);

        // The assertion message states the expectation: a new lock returns a canvas because each
        // frame locked during the offset changes was posted.
        assertNotNull("each frame it locks is posted", engine.getSurfaceHolder().lockCanvas());
    }
}
