package app.dashboard.action;

import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.widget.map.GLMapScreenAnnotation;

import java.util.Comparator;

/**
 * Comparator for map annotations that treats all annotations as equal.
 * 
 */
public class AnnotationComparator implements Comparator<GLMapScreenAnnotation> {

	public AnnotationComparator(DashboardFragmentActivity activity) {
		// Blank function
	}

	/**
	 * Always returns 0, so a stable sort such as Collections.sort keeps the input order.
	 */
	@Override
	public int compare(GLMapScreenAnnotation object1, GLMapScreenAnnotation object2) {
		return 0;
	}
}
