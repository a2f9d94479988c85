/*
 * Static helpers for link parsing. getCategoryId maps a fixed set of category names to numeric
 * ids. parseQuery splits an '&'-separated query into a key-to-value map with URL-decoded values.
 * AppLinksCollector uses parseQuery on the scheme-specific part of google.navigation and geo
 * links.
 */
package app.links.parse;

import app.util.AppUtils;

import app.log.Level;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class LinkUtils {

    /**
     * Matching ignores case; null or any name outside the six listed returns -1.
     */
    public static int getCategoryId(String category) {
        int id = -1;
        if ("ATM".equalsIgnoreCase(category)) {
            id = 374;
        } else if ("Coffee".equalsIgnoreCase(category)) {
            id = 241;
        } else if ("Food".equalsIgnoreCase(category)) {
            id = 2041;
        } else if ("Gas".equalsIgnoreCase(category)) {
            id = 702;
        } else if ("Parking".equalsIgnoreCase(category)) {
            id = 600;
        } else if ("Shopping".equalsIgnoreCase(category)) {
            id = 904090;
        }
        return id;
    }

    /**
     * Returns an empty map for null input. Pieces without '=' are skipped, and a later duplicate
     * key overwrites an earlier one.
     */
    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (null == query) {
            return params;
        }
        String[] peers = query.split("&");
        if (null != peers && peers.length != 0) {
            for (String peer : peers) {
                int index = peer.indexOf("=");
                if (index != -1) {
                    String key = peer.substring(0, index).trim();
                    // Drops everything up to the first '?', so 'abc?q=Cafe' yields key 'q' with
                    // value 'Cafe'.
                    if (key.contains("?")) {
                        key = key.substring(key.indexOf("?") + 1);
                    }
                    String value = peer.substring(index + 1).trim();
                    // If decoding throws, the error is logged and the raw trimmed value is stored
                    // instead; a '+' decodes to a space.
                    try {
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        AppUtils.logErrorEventWithCause(Level.error, LinkUtils.class, "parseKeyValuePair:Unsupported format", e);
                    } catch (Exception e) {
                        AppUtils.logErrorEventWithCause(Level.error, LinkUtils.class, "parseKeyValuePair failed", e);
                    }
                    params.put(key, value);
                }
            }
        }
        return params;
    }

}
