package app.dashboard.action;

import com.fenvovel.scout.module.dashboard.DashboardScrollView;

/**
 * Runnable used to refresh the layout associated with a scroll view that has
 * changed after the initial layout.
 * 
 */
public class ScrollViewRelayout implements Runnable {

	public final DashboardScrollView scrollView;

	public ScrollViewRelayout(DashboardScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		// Only asks for a new layout; measuring and layout happen on the view's next pass.
		this.scrollView.requestLayout();
	}
}
