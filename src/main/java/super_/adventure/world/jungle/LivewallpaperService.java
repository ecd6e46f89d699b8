/*
 * Wallpaper service whose engine draws nothing of its own: on each offset change it locks the
 * surface canvas and posts it straight back unchanged. onCreateEngine returns a new
 * WallpaperEngine on every call.
 */
package super_.adventure.world.jungle;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LivewallpaperService extends WallpaperService
{
@Override
public Engine onCreateEngine()
{
	return new WallpaperEngine();
}

@Override
public void onDestroy()
{
	super.onDestroy();
}

public final class WallpaperEngine extends Engine
{
		WallpaperEngine()
		{
		}
		 
	@Override
	public final void onCreate(SurfaceHolder surfaceHolder)
	{
		super.onCreate(surfaceHolder);
	}
	
	@Override
	public final void onOffsetsChanged(float xOffset, float yOffset,  float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) 
	{
		final SurfaceHolder holder = this.getSurfaceHolder();
		Canvas canvas = null;

		try 
		{
			canvas = holder.lockCanvas();
		} 
		finally 
		{
			// lockCanvas may return null when the surface is not available, so only a canvas that
			// was actually obtained is unlocked and posted.
			if (canvas != null)
				holder.unlockCanvasAndPost(canvas);
		}
	}
}
}
