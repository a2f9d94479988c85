/*
 * Runs a search as soon as the activity is created and again whenever a new intent arrives, using
 * the keyword_from_scout_connect extra as the search term.
 */
package com.fenvovel.scout.module.onebox;

import android.content.Intent;
import android.os.Bundle;

import com.fenvovel.core.connectivity.TnConnectivityManager;

public class AutoOneboxActivity extends OneboxActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFromIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        searchFromIntent();
    }

    public final void searchFromIntent() {
        String searchTerm = getIntent().getStringExtra("keyword_from_scout_connect");

        // With a network it searches by place name; offline it searches for the term as an address
        // with an empty second argument, and a missing extra passes null.
        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
            searchPlaceName(searchTerm);
        } else {
            searchAddress(searchTerm, "");
        }
    }
}
