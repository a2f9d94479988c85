/*
 * Handles background actions for the address setup screen and listens to location providers while
 * the screen is active. executeRequest syncs the user's saved items for the first PendingAction
 * and always returns empty feedback. onResume registers with the shared LocationService and
 * onViewDestroyed unregisters. Only a provider being disabled has an effect: it navigates to the
 * gpsProviderDisabled action.
 */
package address.setup;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.datastore.UserMarkerManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.location.gps.LocationService;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.AddressSetupActivity;

public class AddressSetupPresenter extends BasePresenter implements LocationListener {

    public AddressSetupPresenter(BaseActivity view) {
        super(view);
    }

    @Override
    public SignInFeedback executeRequest(String extraSourceReferenceKey) {
        SignInFeedback feedback = new SignInFeedback();
        AddressSetupActivity.PendingAction currentActionPointedByTab =
                AddressSetupActivity.PendingAction.valueOf(extraSourceReferenceKey);
        // Only the first PendingAction constant syncs user items, so reordering the enum changes
        // which action does this. valueOf throws IllegalArgumentException for a name that matches
        // no constant.
        if (currentActionPointedByTab.ordinal() == 0) {
            SignInFeedback syncFeedback = new SignInFeedback();
            if (!UserMarkerManager.instance.syncUserItems(syncFeedback)) {
                // The failure message goes into syncFeedback, not into the feedback that is
                // returned.
                syncFeedback.message = getString(R.string.commonNetworkException);
            }
        }
        return feedback;
    }

    @Override
    public void onViewDestroyed() {
        // Removes the registration made in onResume, so the shared service stops calling back into
        // a destroyed screen.
        LocationService.INSTANCE.removeListener(this);
    }

    @Override
    public void onResume() {
        LocationService.INSTANCE.addListener(this);
    }

    /**
     * Location updates, status changes and provider enabling are ignored here.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // The navigation key is the enum constant's name, the same form executeRequest parses with
        // valueOf.
        String providerDisabledTab = AddressSetupActivity.PendingAction.gpsProviderDisabled.name();
        handler.navigateTo(providerDisabledTab);
    }
}
