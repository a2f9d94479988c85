/*
 * Turns a search widget command into an intent with a fixed action and category, and starts the
 * matching activity. The widget type extra comes from the command's layout id. Setup, drive,
 * one-box and category-search commands pass their own name, and category search can also pass a
 * category. Map and route commands instead pass a deep-link URI built by DriveRouteUrls.
 */
package app.searchwidget.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.Level;
import app.links.action.LinkAction;
import app.searchwidget.SearchWidgetManager;
import app.searchwidget.layout.SearchWidgetLayout;
import app.util.AppUtils;

import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;

import java.util.HashMap;

/**
 * Search widget intent sender sends intent to the maitai module.
 *
 */
public class SearchWidgetIntentSender {

    public void launch(SearchWidgetCommand command) {
        // fromLayoutId falls back to FULL, so an unknown layout id still yields a widget type.
        SearchWidgetLayout searchWidgetLayout = SearchWidgetLayout.fromLayoutId(command.searchId);
        final Intent intent = new Intent();
        intent.putExtra("widgettype", searchWidgetLayout.value());
        SearchWidgetCommand.CommandType commandType = command.commandType;
        switch (commandType) {
            case setupHome:
            case setupWork:
            case driveHome:
            case driveWork:
            case oneBoxSearch:
                intent.putExtra("searchwidget_command", commandType.name());
                break;
            case catSearch:
                intent.putExtra("searchwidget_command", commandType.name());
                String category = AppUtils.searchWidgetCategoryName(command.flags);
                // The cat extra is added only for a non-empty category name, so the receiving
                // activity may see catSearch without it.
                if (!TextUtils.isEmpty(category)) {
                    intent.putExtra("cat", category);
                }
                break;
            default:
                String target = null;
                // Commands not listed in this inner switch leave target null, and the intent then
                // carries a null REQUEST_URI.
                switch (commandType) {
                    case map:
                        HashMap<String, String> p = new HashMap<>();
                        p.put("namedAddr", "CURRENT");
                        target = DriveRouteUrls.buildUrl(p, LinkAction.map);
                        break;
                    case homeRoute:
                        target = DriveRouteUrls.buildDriveUrl(true);
                        break;
                    case workRoute:
                        target = DriveRouteUrls.buildDriveUrl(false);
                        break;
                    case cat1Route:
                        HashMap<String, String> params = new HashMap<>();
                        params.put("namedAddr", "CURRENT");
                        // Unlike catSearch, the category goes into the URL parameters without an
                        // emptiness check.
                        params.put("cat", AppUtils.searchWidgetCategoryName(command.flags));
                        target = DriveRouteUrls.buildUrl(params, LinkAction.search);
                        break;
                }
                intent.putExtra("REQUEST_URI", target);
                break;
        }

        try {
            // The context comes from SearchWidgetManager, so init must have run before any
            // launch.
            final Context context = SearchWidgetManager.instance.context;
            intent.setAction("com.fenvovel.app.android.searchwidget.maitai.action");
            intent.addCategory("com.fenvovel.app.android.searchwidget.maitai.category");
            // The context is the Application stored by init, and Android requires
            // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            AppUtils.logErrorEventWithCause(Level.warn, SearchWidgetIntentSender.class,
                                    "maitai isn't existed", ex);
        }
    }
}
