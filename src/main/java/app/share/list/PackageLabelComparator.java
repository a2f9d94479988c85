/*
 * Orders ResolveInfo entries by the label each loads through the held PackageManager, using
 * String.compareTo, so the ordering is case-sensitive.
 */
package app.share.list;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

public class PackageLabelComparator implements Comparator {
    public final PackageManager packageManager;

    public PackageLabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ResolveInfo a = (ResolveInfo) lhs;
        ResolveInfo b = (ResolveInfo) rhs;

        // Both labels are loaded again on every comparison, and any element that is not a
        // ResolveInfo throws ClassCastException.
        return a.loadLabel(packageManager).toString().compareTo(b.loadLabel(packageManager).toString());
    }
}
