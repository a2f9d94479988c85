package app.dashboard.action;

import android.view.View;

import app.datastore.AddressCache;

import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * Opens the home address setup on a long click when a home address is set.
 * 
 */
public class HomeLongClickListener implements View.OnLongClickListener {

	public final DashboardFragmentActivity activity;

	public HomeLongClickListener(DashboardFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Returns false with no cached home entity, so the long click stays unconsumed; true once
	 * setup is launched.
	 */
	@Override
	public boolean onLongClick(View paramView) {
		if (AddressCache.instance.getHomeEntity() != null) {
			AddressSetupActivity.launchWithAutoSetup(activity, AddressSetupActivity.AddressType.home,
					2, true);
			return true;
		}
		return false;
	}
}
