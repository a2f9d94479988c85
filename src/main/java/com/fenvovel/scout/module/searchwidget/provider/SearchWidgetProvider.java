/*
 * Handles home-screen widget lifecycle for the search widget. On deletion, each widget's entry in
 * the search widget store is removed and committed, its cached bitmap file is deleted, and its
 * in-memory updater state is dropped. On update, the shared SearchWidgetManager is initialized, a
 * layout is recorded for every id, and the manager's receiver is registered. The store entry is
 * keyed by the widget id as a string, and the receiver later reads back the value under that key
 * as a layout id.
 */
package com.fenvovel.scout.module.searchwidget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import storage.PrefsStore;
import app.context.ContextFactory;
import app.datastore.StoreManager;
import app.searchwidget.SearchWidgetManager;
import app.searchwidget.SearchWidgetUpdater;

import java.io.File;

public class SearchWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        SearchWidgetManager manager = SearchWidgetManager.instance;
        // A null id array counts as empty, so the loop simply does not run.
        int count = appWidgetIds == null ? 0 : appWidgetIds.length;
        for (int i = 0; i < count; i++) {
            int widgetId = appWidgetIds[i];
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore widgetStore;
            synchronized (storeManager) {
                widgetStore = storeManager.getStore(StoreManager.StoreId.searchwidgetStore);
            }
            // This only stages the removal on the editor, and the commit below persists it.
            // Without the commit, the key would stay and the receiver would restore this widget
            // again.
            widgetStore.editor.remove("" + widgetId);
            PrefsStore commitStore;
            synchronized (storeManager) {
                commitStore = storeManager.getStore(StoreManager.StoreId.searchwidgetStore);
            }
            commitStore.commit();

            // delete the widget's cached bitmap
            String dir = ContextFactory.instance.getStorageDirectory() + "/searchwidget/";
            // For example, widget 42 maps to the storage directory plus "/searchwidget/42.tnbmp".
            // The delete result is not checked, so a missing file is not an error.
            String path = dir + appWidgetIds[i] + ".tnbmp";
            new File(path).delete();

            // The widgetStates map is changed only while holding manager.lock.
            synchronized (manager.lock) {
                SearchWidgetUpdater updater = manager.widgetStates.get(appWidgetIds[i]);
                manager.widgetStates.remove(appWidgetIds[i]);
            }
        }
    }

    /**
     * This overloads the framework callback with an extra layout id. The framework calls only the
     * three-argument onUpdate, so this form runs only when code calls it directly.
     */
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int layoutId) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The application context outlives this callback, so the manager is given that instead of
        // the caller's context.
        SearchWidgetManager.instance.init(context.getApplicationContext());
        SearchWidgetManager manager = SearchWidgetManager.instance;
        int count = appWidgetIds == null ? 0 : appWidgetIds.length;
        for (int i = 0; i < count; i++) {
            manager.saveLayout(appWidgetIds[i], layoutId);
        }
        // Registration comes after every layout is saved.
        manager.registerReceiver();
    }
}
