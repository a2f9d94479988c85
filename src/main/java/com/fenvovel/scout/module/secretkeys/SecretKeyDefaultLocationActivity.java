/*
 * A hidden settings screen for a default mock location. onCreate fills the latitude and longitude
 * inputs from the secret settings store. If both stored values are empty, it uses the configured
 * "location.default.anchor" pair instead. Pressing back validates the inputs. If both are blank,
 * the stored pair is cleared and the mock location is reset. If both parse as numbers, they are
 * saved and set as the mock position. Any other input shows a toast and the screen stays open, so
 * it closes only after saving or clearing.
 */
package com.fenvovel.scout.module.secretkeys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.location.gps.LocationService;
import app.config2.LocationConfig;
import app.datastore.SecretSettingsStore;
import app.datastore.TypedPreferenceStore;

import com.fenvovel.app.android.uscc.R;

public class SecretKeyDefaultLocationActivity extends Activity {
    ////////////////////////////////////////////////////////////////////////////
    // member variables
    ////////////////////////////////////////////////////////////////////////////

    public EditText latInput;
    public EditText lonInput;
    /**
     * This holds the stored value, or the anchor's part when both stored values were empty. It is
     * only used to seed the input.
     */
    public String defaultLat;
    public String defaultLon;

    ////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Save the default location settings.
     */
    @Override
    public void onBackPressed() {
        String lat = latInput.getText().toString().trim();
        // An empty entry becomes null, which the checks below treat as "not given".
        lat = lat == null || lat.isEmpty() ? null : lat;
        String lon = lonInput.getText().toString().trim();
        lon = lon == null || lon.isEmpty() ? null : lon;
        boolean inputCorrect = true;
        if (lat != null) {
            try {
                // Parsing only validates the text. What gets saved is the trimmed text as typed,
                // not a reformatted number.
                Double.parseDouble(lat);
            }
            catch (NumberFormatException e) {
                inputCorrect = false;
                Toast.makeText(this, "Invalid lat value.", Toast.LENGTH_SHORT).show();
            }
        }
        // Longitude is checked only when latitude passed, so at most one error toast shows.
        if (inputCorrect && lon != null) {
            try {
                Double.parseDouble(lon);
            }
            catch (NumberFormatException e) {
                inputCorrect = false;
                Toast.makeText(this, "Invalid lon value.", Toast.LENGTH_SHORT).show();
            }
        }

        if (inputCorrect) {
            if (lat == null && lon == null) {
                TypedPreferenceStore securityStore = SecretSettingsStore.instance;
                String[] keys = {"LatOfDefaultLocation", "LonOfDefaultLocation"};
                // Both keys are removed first and the store is saved once afterwards.
                for (int i = 0; i < 2; i++) {
                    String key = keys[i];
                    if (key != null) {
                        securityStore.remove(key);
                    }
                }
                SecretSettingsStore.instance.getStore().save();
                // Clearing also drops the active mock location, then the screen closes.
                LocationService.INSTANCE.resetMockLocation();
                super.onBackPressed();
            }
            else if (lat == null || lon == null) {
                Toast.makeText(this, "Please fill in both or none.", Toast.LENGTH_SHORT).show();
            }
            else {
                // Each value is saved right after it is set, and the mock position is applied only
                // after both are stored.
                SecretSettingsStore.instance.setString("LatOfDefaultLocation", lat);
                SecretSettingsStore.instance.getStore().save();
                SecretSettingsStore.instance.setString("LonOfDefaultLocation", lon);
                SecretSettingsStore.instance.getStore().save();
                LocationService.INSTANCE.setMockPosition(lat, lon);
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.secretkeys_default_location);
        defaultLat = SecretSettingsStore.instance.getString("LatOfDefaultLocation");
        latInput = (EditText) findViewById(R.id.latOfDefaultLocation);
        defaultLon = SecretSettingsStore.instance.getString("LonOfDefaultLocation");
        lonInput = (EditText) findViewById(R.id.lonOfDefaultLocation);
        // The fallback applies only when both stored values are empty. If just one is set, the
        // other input stays empty.
        if (TextUtils.isEmpty(defaultLat) && TextUtils.isEmpty(defaultLon)) {
            // fall back to the configured "lat,lon" anchor
            String value = LocationConfig.instance.loadLocationConfig().getProperty("location.default.anchor").trim();
            int index = value.indexOf(",");
            defaultLat = value.substring(0, index).trim();
            defaultLon = value.substring(index + 1).trim();
        }
        latInput.setText(defaultLat);
        lonInput.setText(defaultLon);
    }
}
