/*
 * A container screen for the secret settings fragment. The fragment is added only on first
 * creation. On back, the launching intent's isPreferenceUpdated extra decides the path: when true
 * it calls exitApp(true), otherwise it goes back normally. The other BaseActivity hooks do
 * nothing, and no presenter is created.
 */
package com.fenvovel.scout.module.secretkeys;

import android.os.Bundle;
import android.view.View;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.files.copy.SecretSettingsFragment;

import com.fenvovel.app.android.uscc.R;

public class SecretKeysActivity extends BaseActivity {
    ////////////////////////////////////////////////////////////////////////////
    // member variables
    ////////////////////////////////////////////////////////////////////////////

    public enum ExtraKey {
        /**
         * This constant's name is used as the intent extra key.
         */
        isPreferenceUpdated;
    }

    ////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.secretkeys);

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.secret_root, new SecretSettingsFragment(), "SecretKey").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // This is read from the intent that launched the screen, defaulting to false when the
        // extra is absent.
        boolean restart = getIntent().getBooleanExtra(ExtraKey.isPreferenceUpdated.name(), false);
        if (restart) {
            exitApp(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onUnhandledClick(View view) {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleFragmentEvent(String event) {

    }

    @Override
    public boolean handleUnknownRequest(String request) {
        // Every request is reported as not handled here.
        return false;
    }
}
