/*
 * Shows the purchase-successful screen and, when its OK button is tapped, closes with RESULT_OK,
 * first opening the dashboard if the launching intent flags a start from the splash screen; it has
 * no presenter and ignores fragment events and unknown requests.
 */
package com.fenvovel.scout.module.upsell;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;

public class PurchaseSucActivity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void handleFragmentEvent(final String requestType) {

    }

    @Override
    public boolean handleUnknownRequest(final String requestType) {
        return false;
    }

    @Override
    public void onUnhandledClick(View v) {
        if (v.getId() == R.id.okeyBtn) {
            // The extra defaults to false, so a launch without it just returns to the caller
            // instead of opening the dashboard.
            if (getIntent().getBooleanExtra(UpSellOptionsActivity.ExtraKey.isFromSplash.name(), false))
                DashboardFragmentActivity.launchFromActivity(this);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.purchase_successful);

    }

}
