package app.dashboard.action;

import android.view.View;

import app.datastore.AddressCache;

import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * Opens the work address setup on a long click when a work address is set.
 * 
 */
public class WorkLongClickListener implements View.OnLongClickListener {

	public final DashboardFragmentActivity activity;

	public WorkLongClickListener(DashboardFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Returns false with no cached work entity, so the long click stays unconsumed; true once
	 * setup is launched.
	 */
	@Override
	public boolean onLongClick(View paramView) {
		if (AddressCache.instance.getWorkEntity() != null) {
			AddressSetupActivity.launchWithAutoSetup(activity, AddressSetupActivity.AddressType.work,
					3, true);
			return true;
		}
		return false;
	}
}
