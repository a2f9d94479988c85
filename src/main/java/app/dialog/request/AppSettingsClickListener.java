/*
 * Opens the system app-details settings screen for this app when a view is clicked, using the
 * activity given at construction to build and start the intent.
 */
package app.dialog.request;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class AppSettingsClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public AppSettingsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A "package:" URI with this app's package name selects which app's details page the
        // settings action opens.
        Uri uri = Uri.parse("package:" + activity.getApplicationContext().getPackageName());
        Intent settings = new Intent();
        settings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.setData(uri);
        activity.startActivity(settings);
    }
}
