/*
 * Makes every placed widget instance open GameActivity when tapped. For each id passed to
 * onUpdate, it builds a PendingIntent for GameActivity, binds it to ImageAppWidget in the
 * widget_view layout and pushes the views. An empty id array updates nothing.
 */
package super_.adventure.world.jungle;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class AppWidget extends AppWidgetProvider
{
@Override
public void onUpdate(Context context, AppWidgetManager appWidgetManager,
		int[] appWidgetIds) {

	final int N = appWidgetIds.length;

	for (int i=0; i<N; i++) {
		int appWidgetId = appWidgetIds[i];

		Intent intent = new Intent(context, GameActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_view);
		views.setOnClickPendingIntent(R.id.ImageAppWidget, pendingIntent);

		appWidgetManager.updateAppWidget(appWidgetId, views);
	}
}
}
