/*
 * Supplies the searchwidget_full layout resource to SearchWidgetProvider's shared update logic on
 * each widget update, so all other behavior is inherited.
 */
package com.fenvovel.searchwidget.android;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.searchwidget.provider.SearchWidgetProvider;

public class SearchWidgetProviderFull extends SearchWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds, R.layout.searchwidget_full);
    }
    
}
