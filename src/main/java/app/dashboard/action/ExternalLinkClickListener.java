/*
 * Dialog button handler that either just closes the dashboard or opens an upgrade URL in an
 * external viewer, closing the dashboard afterwards when finishAfter is set.
 */
package app.dashboard.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.config.legal.MapInfo;

import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

public class ExternalLinkClickListener implements DialogInterface.OnClickListener {

	public final DashboardFragmentActivity activity;
	public final String target;
	public final MapInfo.UpgradeInfo link;
	public final boolean finishAfter;

	public ExternalLinkClickListener(DashboardFragmentActivity activity, String target,
									 MapInfo.UpgradeInfo link, boolean finishAfter) {
		super();
		this.activity = activity;
		this.target = target;
		this.link = link;
		this.finishAfter = finishAfter;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// A null or empty target skips the link and only finishes the activity. Otherwise the URL
		// is read from link, not from target, so link must be non-null here.
		if (TextUtils.isEmpty(target)) {
			activity.finish();
		} else {
			intent.setData(Uri.parse(link.upgradeUrl));
			activity.startActivity(intent);

			if (finishAfter) {
				activity.finish();
			}
		}
	}
}
