/*
 * Restores every stored search widget after any broadcast except screen-off. All keys of the
 * search widget store are read as widget ids. The value under each key is read as that widget's
 * layout id and passed with the id to the manager's saveLayout. After the loop, the manager's
 * receiver is registered. The widget provider removes a key when its widget is deleted, so only
 * widgets still present are restored.
 */
package com.fenvovel.scout.module.searchwidget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import storage.PrefsStore;
import app.log.Level;
import app.datastore.SearchWidgetStore;
import app.datastore.StoreManager;
import app.searchwidget.SearchWidgetManager;
import app.util.AppUtils;

import java.util.Set;

public class SearchWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SearchWidgetManager.instance.init(context.getApplicationContext());

        // ignore screen_off action
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            SearchWidgetManager manager = SearchWidgetManager.instance;

            // collect the widget ids kept in the search widget store
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore widgetStore;
            synchronized (storeManager) {
                widgetStore = storeManager.getStore(StoreManager.StoreId.searchwidgetStore);
            }
            // Each key of the store's full map is a widget id in decimal text.
            Set<String> keys = widgetStore.prefs.getAll().keySet();
            int[] widgetIds;
            if (keys != null) {
                // The array is sized to the key count. The index advances even when parsing fails,
                // so a key that is not a number is logged and its slot keeps the array default 0.
                // For example, keys {"7","x"} give {7, 0}.
                widgetIds = new int[keys.size()];
                int index = 0;
                for (String key : keys) {
                    int next = index + 1;
                    try {
                        widgetIds[index] = Integer.parseInt(key);
                    } catch (NumberFormatException e) {
                        AppUtils.logErrorEventWithCause(Level.error, SearchWidgetStore.class, "getSearchWidgets failed.", e);
                    }
                    index = next;
                }
            } else {
                widgetIds = null;
            }

            int count = widgetIds == null ? 0 : widgetIds.length;
            for (int i = 0; i < count; i++) {
                int widgetId = widgetIds[i];
                StoreManager widgetStoreManager = StoreManager.INSTANCE;
                PrefsStore store;
                synchronized (widgetStoreManager) {
                    store = widgetStoreManager.getStore(StoreManager.StoreId.searchwidgetStore);
                }
                // The value stored under the widget id is its layout id, and 0 is the fallback
                // passed for a missing key.
                int layoutId = store.readInt("" + widgetId, 0);
                manager.saveLayout(widgetIds[i], layoutId);
            }
            // Registration happens once, after all stored layouts are reapplied.
            manager.registerReceiver();
        }
    }
}
