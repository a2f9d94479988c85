/*
 * Runs one widget command per start request. The SearchWidgetCommand is read from the "command"
 * extra and the shared manager is initialized. An updater is obtained or created for the command's
 * widget and search ids. A refresh command redraws the widget, and any other type is handed to
 * SearchWidgetIntentSender. Afterwards the manager's receiver is registered and the service stops
 * itself.
 */
package com.fenvovel.scout.module.searchwidget.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.searchwidget.intent.SearchWidgetIntentSender;
import app.searchwidget.SearchWidgetManager;
import app.searchwidget.SearchWidgetUpdater;

import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;

public class SearchWidgetService extends Service {
    ////////////////////////////////////////////////////////////////////////////
    // android
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or missing command ends the request with nothing done. START_NOT_STICKY
        // keeps the system from recreating the service for it.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        SearchWidgetCommand command = intent.getParcelableExtra("command");
        if (command == null) {
            return START_NOT_STICKY;
        }

        SearchWidgetManager.instance.init(getApplicationContext());

        // Widget state is created for the ids whatever the command type, not only for refresh.
        SearchWidgetUpdater updater = SearchWidgetManager.instance.getOrCreateState(command.widgetId, command.searchId);
        if (command.commandType == SearchWidgetCommand.CommandType.refresh) {
            updater.updateWidget();
        } else {
            new SearchWidgetIntentSender().launch(command);
        }

        SearchWidgetManager.instance.registerReceiver();
        // All work runs synchronously above, so the service stops itself as soon as this request
        // is handled.
        stopSelf();
        return START_NOT_STICKY;
    }

    ////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }
}
