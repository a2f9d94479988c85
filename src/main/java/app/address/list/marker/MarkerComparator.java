/*
 * Orders Marker objects by label with String.compareTo, which is case-sensitive; both arguments
 * are cast to Marker.
 */
package app.address.list.marker;

import com.fenvovel.user.vo.Marker;

import java.util.Comparator;

public class MarkerComparator implements Comparator {
    public MarkerComparator(MarkerListAdapter adapter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Marker m1 = (Marker) o1;
        Marker m2 = (Marker) o2;

        return m1.label.compareTo(m2.label);
    }
}
