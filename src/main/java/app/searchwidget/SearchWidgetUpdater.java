package app.searchwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.datastore.AddressCache;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.searchwidget.service.SearchWidgetService;
import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;

/**
 * Draws one home-screen widget. Each button sends a SearchWidgetCommand to SearchWidgetService,
 * which refreshes the widget or passes the command on to the app.
 */
public class SearchWidgetUpdater {

    public int widgetId;

    /**
     * One of searchwidget_full, searchwidget_half and searchwidget_mini_cat.
     */
    public int layoutId;

    public SearchWidgetUpdater(int widgetId, int layoutId) {
        this.widgetId = widgetId;
        this.layoutId = layoutId;
    }

    /**
     * Builds the RemoteViews of the bound layout and hands them to the AppWidgetManager. Home and
     * work drive to the saved place, or open its setup when none is saved yet.
     */
    public void updateWidget() {
        Context context = SearchWidgetManager.instance.context;
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        if (layoutId == R.layout.searchwidget_mini_cat) {
            bindCategory(context, views, R.id.searchwidget_food);
            bindCategory(context, views, R.id.searchwidget_coffee);
            bindCategory(context, views, R.id.searchwidget_gas);
            bindCategory(context, views, R.id.searchwidget_parking);
        } else {
            bind(context, views, R.id.searchwidget_searchbar, 0, SearchWidgetCommand.CommandType.oneBoxSearch);
            bind(context, views, R.id.searchwidget_home, 0, AddressCache.instance.getHomeEntity() != null
                    ? SearchWidgetCommand.CommandType.driveHome : SearchWidgetCommand.CommandType.setupHome);
            bind(context, views, R.id.searchwidget_work, 0, AddressCache.instance.getWorkEntity() != null
                    ? SearchWidgetCommand.CommandType.driveWork : SearchWidgetCommand.CommandType.setupWork);
            if (layoutId == R.layout.searchwidget_full) {
                bindCategory(context, views, R.id.searchwidget_food);
                bindCategory(context, views, R.id.searchwidget_coffee);
                bindCategory(context, views, R.id.searchwidget_gas);
                bindCategory(context, views, R.id.searchwidget_parking);
            }
        }
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }

    /**
     * The button's view id travels in flags; AppUtils.searchWidgetCategoryName turns it into the
     * category name.
     */
    public void bindCategory(Context context, RemoteViews views, int viewId) {
        bind(context, views, viewId, viewId, SearchWidgetCommand.CommandType.catSearch);
    }

    public void bind(Context context, RemoteViews views, int viewId, int flags, SearchWidgetCommand.CommandType commandType) {
        Intent intent = new Intent(context, SearchWidgetService.class);
        // A distinct action per widget and button keeps the pending intents apart.
        intent.setAction(widgetId + "/" + viewId);
        intent.putExtra("command", new SearchWidgetCommand(widgetId, layoutId, flags, commandType));
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }
}
