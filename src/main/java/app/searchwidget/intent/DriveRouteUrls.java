package app.searchwidget.intent;

import android.net.Uri;

import app.links.action.LinkAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the REQUEST_URI that the search widget hands to the maitai module: the link action is the
 * host and the parameters are the query, e.g. "maitai://driveTo?namedAddr=HOME".
 */
public class DriveRouteUrls {

    /**
     * Drive from the current place to the saved home (true) or work (false) address.
     */
    public static String buildDriveUrl(boolean home) {
        HashMap<String, String> params = new HashMap<>();
        params.put("namedAddr", home ? "HOME" : "WORK");
        return buildUrl(params, LinkAction.driveTo);
    }

    /**
     * Values are query-encoded; a null value is left out.
     */
    public static String buildUrl(HashMap<String, String> params, LinkAction action) {
        Uri.Builder builder = new Uri.Builder().scheme("maitai").authority(action.name());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
