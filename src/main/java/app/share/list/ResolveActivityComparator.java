/*
 * Sorts ResolveInfo entries by label, but asks the held ShareFullListActivity for its
 * PackageManager on each comparison instead of keeping one.
 */
package app.share.list;

import android.content.pm.ResolveInfo;

import com.fenvovel.scout.module.share.ShareFullListActivity;

import java.util.Comparator;

public class ResolveActivityComparator implements Comparator {
    public final ShareFullListActivity activity;

    public ResolveActivityComparator(ShareFullListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ResolveInfo a = (ResolveInfo) lhs;
        ResolveInfo b = (ResolveInfo) rhs;

        // String.compareTo compares UTF-16 code units, so uppercase letters sort before lowercase:
        // "Zoom" comes before "apple".
        return a.loadLabel(activity.getPackageManager()).toString().compareTo(b.loadLabel(activity.getPackageManager()).toString());
    }
}
