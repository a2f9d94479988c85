/*
 * Turns a launching link URI into a list of AppLinksAddress entries plus a LinkTarget that says
 * whether to show a map or to drive. collect first queries the URI through the content resolver
 * and, when a row comes back, builds one address from its name and locality columns. Only when
 * that yields nothing does it parse the URI itself, with branches for maps.google.com static maps,
 * other maps.google.com paths, google.navigation links and geo links. Callers read the results
 * from the public fields after collect returns.
 */
package app.links.plugin;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.links.parse.LinkUtils;
import app.links.target.LinkTarget;

import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppLinksCollector {
    /**
     * Starts as map. collect reassigns it only in some branches and never resets it, so a reused
     * instance can keep drive from an earlier call.
     */
    public LinkTarget target = LinkTarget.map;
    /**
     * Replaced with a new list at the start of each collect call; null before the first call.
     */
    public ArrayList<AppLinksAddress> addresses;

    public void collect(Context context, Uri uri) {
        addresses = new ArrayList<AppLinksAddress>();
        boolean success = false;
        Cursor cursor = null;
        try {
            // The getString indexes below depend on this projection order. An exception from the
            // query or from a read propagates, but the finally block still closes the cursor.
            cursor = context.getContentResolver().query(uri, new String[]{
                    "data2",
                    "data4",
                    "data7",
                    "data8",
                    "data9",
                    "data10",
            }, null, null, null);
            // Only the first row is used. A null cursor or an empty one leaves success false, so
            // the URI itself is parsed instead.
            if (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(1);
                String city = cursor.getString(2);
                String state = cursor.getString(3);
                String zip = cursor.getString(4);
                String country = cursor.getString(5);
                AppLinksAddress appLinksAddress = new AppLinksAddress();
                addresses.add(appLinksAddress);
                // Locality parts are joined with commas. For example, 'Springfield', 'IL', '62701'
                // and 'US' give 'Springfield,IL,62701,US'. With no city but a state, the result
                // starts with ',IL'.
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }

                if (TextUtils.isEmpty(city)) {
                    city = "";
                }

                if (!TextUtils.isEmpty(state)) {
                    city += "," + state;
                }

                if (!TextUtils.isEmpty(zip)) {
                    city += "," + zip;
                }

                if (!TextUtils.isEmpty(country)) {
                    city += "," + country;
                }

                appLinksAddress.firstLine = name;
                appLinksAddress.lastLine = city;

                success = true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!success) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            if (null != host && host.contains("maps.google.com")) {
                if (null != path && path.contains("maps/api/staticmap")) {
                    target = LinkTarget.map;
                    String mode = uri.getQueryParameter("f");
                    // Markers are read only when 'f' is absent or 'd'; other values leave the list
                    // empty.
                    if (null == mode || "d".equals(mode)) {
                        List<String> markerParams = uri.getQueryParameters("markers");
                        if (null != markerParams && markerParams.size() > 0) {
                            // Each markers value adds exactly one address. Its firstLine is empty
                            // when neither the regex nor the split step finds anything.
                            for (String marker : markerParams) {
                                AppLinksAddress appLinksAddress = new AppLinksAddress();
                                addresses.add(appLinksAddress);
                                // try to parse with regex
                                String regex = "-?\\d+.\\d+(,|\\+)-?\\d+.\\d+";
                                Pattern ptn = Pattern.compile(regex);
                                Matcher mch = ptn.matcher(marker);
                                StringBuilder coordinates = new StringBuilder();
                                // Every match is appended with no separator, so
                                // 'color:red|37.42,-122.08' yields '37.42,-122.08'.
                                while (mch.find()) {
                                    coordinates = coordinates.append(mch.group());
                                }
                                // Only when nothing matched, the marker is split on a literal '|'
                                // or on '%7C', and the first piece containing ':' is used;
                                // 'size:mid|label:A|Seattle' gives 'size:mid'.
                                String[] removeIconStr = coordinates.length() == 0 ? (marker.contains("|") ? marker.split("\\|") : (marker.contains("%7C") ? marker.split("%7C") : null)) : null;
                                if (null != removeIconStr && removeIconStr.length > 0) {
                                    for (int i = 0; removeIconStr != null && i < removeIconStr.length; i++) {
                                        String tmp = removeIconStr[i];
                                        if (tmp.contains(":") && !tmp.equals("")) {
                                            coordinates = new StringBuilder(tmp);
                                            break;
                                        }
                                    }
                                }
                                appLinksAddress.firstLine = coordinates.toString();
                            }
                        }

                    }
                } else if (null != path && path.contains("maps")) {
                    target = LinkTarget.map;
                    String mode = uri.getQueryParameter("f");
                    // A non-blank daddr marks a drive request, and q and then ll stand in for a
                    // blank daddr. The destination is added before the origin, so index 0 holds
                    // the destination.
                    if (null == mode || "d".equals(mode)) {
                        String destLocation = uri.getQueryParameter("daddr");
                        String originLocation = uri.getQueryParameter("saddr");
                        if (null != destLocation && destLocation.trim().length() > 0) {
                            target = LinkTarget.drive;
                        }
                        if (null == destLocation || destLocation.trim().length() == 0) {
                            destLocation = uri.getQueryParameter("q");
                        }
                        if (null == destLocation || destLocation.trim().length() == 0) {
                            destLocation = uri.getQueryParameter("ll");
                        }
                        if (null != destLocation && destLocation.trim().length() > 0) {
                            AppLinksAddress appLinksAddress = new AppLinksAddress(destLocation);
                            addresses.add(appLinksAddress);
                        }
                        if (null != originLocation && originLocation.trim().length() > 0) {
                            AppLinksAddress appLinksAddress = new AppLinksAddress(originLocation);
                            addresses.add(appLinksAddress);
                        }
                        // && binds tighter than ||, so target becomes drive when both destination
                        // and origin are non-blank, or when f is 'd'.
                        if ((null != destLocation && destLocation.trim().length() > 0) && (null != originLocation && originLocation.trim().length() > 0) || "d".equals(mode)) {
                            target = LinkTarget.drive;
                        }
                    } else if ("browserDirections".equals(mode)) {
                        String destLocation = uri.getQueryParameter("daddr");
                        if (null != destLocation) {
                            AppLinksAddress appLinksAddress = new AppLinksAddress(destLocation);
                            addresses.add(appLinksAddress);
                        }
                        target = LinkTarget.drive;
                    }
                }
            } else if (null != scheme && scheme.contains("google.navigation")) {
                target = LinkTarget.drive;
                // The scheme-specific part holds the query, for example 'q=Main St&ll=40.1,-88.2',
                // which parseQuery splits into its pairs.
                String q = uri.getSchemeSpecificPart();
                HashMap<String, String> params = LinkUtils.parseQuery(q);
                String destLocation = params.get("q");
                if (destLocation == null || destLocation.trim().length() == 0) {
                    destLocation = params.get("destAddr");
                }
                String destLocationCoordinate = params.get("ll");
                // An address is added when either a non-blank q or destAddr, or a non-empty ll,
                // exists. ll goes onto the same address through parseCoordinates, so the text is
                // null when only ll was given.
                if ((null != destLocation && destLocation.trim().length() > 0) || (null != destLocationCoordinate && destLocationCoordinate.length() > 0)) {
                    AppLinksAddress appLinksAddress = new AppLinksAddress(destLocation);
                    if (null != destLocationCoordinate) {
                        appLinksAddress.parseCoordinates(destLocationCoordinate);
                    }
                    addresses.add(appLinksAddress);
                }
            } else if (null != scheme && scheme.contains("geo")) {
                String q = uri.getSchemeSpecificPart();
                if (null != q && q.trim().length() > 0) {
                    String coordinate = null;
                    // Text before '?' is taken as coordinates: '40.1,-88.2?q=Cafe' gives
                    // coordinate '40.1,-88.2' and text 'Cafe'. With no '?', as in '40.1,-88.2',
                    // the coordinate stays null and the whole part becomes the text, because
                    // parseQuery finds no q.
                    int index = q.indexOf('?');
                    String val = q;
                    if (index != -1) {
                        coordinate = q.substring(0, index);
                        val = q.substring(index + 1);
                    }
                    HashMap<String, String> params = LinkUtils.parseQuery(val);
                    String destLocation = params.get("q");
                    if (destLocation == null || destLocation.length() == 0) {
                        destLocation = val;
                    }
                    AppLinksAddress appLinksAddress = new AppLinksAddress(destLocation);
                    if (null != coordinate) {
                        appLinksAddress.parseCoordinates(coordinate);
                    }
                    addresses.add(appLinksAddress);
                }
            }
        }
    }
}
