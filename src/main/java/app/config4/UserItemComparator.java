/*
 * Orders UserItem objects by a chosen sort key. Alphabet sorts by name with letter-initial names
 * first, time sorts newest first with optional event start times, and distance sorts nearest first
 * from the current best location. The sort key, origin and event-time flag are fixed at
 * construction, and any other key treats all items as equal. As a raw Comparator it casts both
 * arguments, so anything that isn't a UserItem throws ClassCastException.
 */
package app.config4;

import android.location.Location;

import app.entity.model.EntityType;
import app.location.gps.LocationService;
import app.model.type.RecentItemType;
import app.util.AppUtils;

import com.fenvovel.scout.data.vo.UserItem;

import java.util.Comparator;
import java.util.Locale;

public class UserItemComparator implements Comparator {
    public final UserItem.SortOrder sortKey;
    /**
     * Passed to AppUtils.getSystemMarkerTime for each item when sorting by time.
     */
    public final RecentItemType origin;
    /**
     * When true, Event entities with a positive start time are sorted by that start instead of
     * their marker time.
     */
    public final boolean useEventTime;

    public UserItemComparator(UserItem.SortOrder sortKey, RecentItemType origin,
                              boolean useEventTime) {
        this.sortKey = sortKey;
        this.origin = origin;
        this.useEventTime = useEventTime;
    }

    @Override
    public int compare(Object object1, Object object2) {
        UserItem userItem1 = (UserItem) object1;
        UserItem userItem2 = (UserItem) object2;

        switch (sortKey) {
            case alphabet:
                // Names are upper-cased with US rules, so case is ignored the same way on every
                // device locale.
                String title1 = userItem1.item.name
                        .toUpperCase(Locale.US);
                String title2 = userItem2.item.name
                        .toUpperCase(Locale.US);
                // An empty name becomes a single space, which keeps charAt(0) valid and makes the
                // item sort as non-letter.
                if (title1.length() == 0)
                    title1 = " ";
                if (title2.length() == 0)
                    title2 = " ";
                char leading1 = title1.charAt(0);
                char leading2 = title2.charAt(0);
                // Names starting with a letter come first: "APPLE" against "42 STREET" returns -1.
                // When both or neither start with a letter, plain compareTo decides.
                if ((Character.isLetter(leading1) == true)
                        && (Character.isLetter(leading2) == false)) {
                    return -1;
                } else if ((Character.isLetter(leading1) == false)
                        && (Character.isLetter(leading2) == true)) {
                    return 1;
                }
                return title1.compareTo(title2);

            case time: {
                long date1 = AppUtils.getSystemMarkerTime(userItem1, origin);
                // Only an Event entity whose start time is above zero replaces the marker time;
                // otherwise the marker time stands.
                if (useEventTime) {
                    if ((userItem1.getEntity() != null)
                            && (userItem1.getEntity().entityType == EntityType.Event)) {
                        long eventDate1 = AppUtils
                                .getEventStartTimeMillis(userItem1.getEntity());
                        if (eventDate1 > 0) {
                            date1 = eventDate1;
                        }
                    }
                }
                long date2 = AppUtils.getSystemMarkerTime(userItem2, origin);
                if (useEventTime) {
                    if ((userItem2.getEntity() != null)
                            && (userItem2.getEntity().entityType == EntityType.Event)) {
                        long eventDate2 = AppUtils
                                .getEventStartTimeMillis(userItem2.getEntity());
                        if (eventDate2 > 0) {
                            date2 = eventDate2;
                        }
                    }
                }
                // The comparison is reversed so later times sort first: 2000 against 1000 returns
                // -1.
                if (date1 < date2) {
                    return 1;
                } else if (date1 == date2) {
                    return 0;
                } else {
                    return -1;
                }
            }

            case distance:
                // The location is looked up again on every compare call. An item without an entity
                // passes a null geocode to distanceToLocation.
                final Location location = LocationService.INSTANCE.getBestLocation();
                int distance1 = AppUtils.distanceToLocation(
                        userItem1.getEntity() != null ? userItem1.getEntity().rooftopGeocode : null,
                        location);
                int distance2 = AppUtils.distanceToLocation(
                        userItem2.getEntity() != null ? userItem2.getEntity().rooftopGeocode : null,
                        location);
                // Ascending, so the smaller distance sorts first.
                if (distance1 > distance2) {
                    return 1;
                } else if (distance1 == distance2) {
                    return 0;
                } else {
                    return -1;
                }

            // Any other sort key makes every pair equal, so a stable sort such as Collections.sort
            // keeps the input order.
            default:
                return 0;
        }
    }
}
