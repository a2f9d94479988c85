/*
 * Runs background work for the address capture screen, selected by the ValidationAction name
 * passed in. The first action reads the street and city extras from the screen's intent and
 * searches the entity service near the current location. It writes the outcome back: matched
 * entities go into the intent as extras, while no-match or error details go into the returned
 * SignInFeedback. The second action syncs the user's saved items. Every completed search is
 * reported for analytics whatever its status.
 */
package address.capture.ui;

import android.location.Location;

import app.analytics.events.ServiceEventLogger;
import app.context.ContextFactory;
import app.datastore.UserMarkerManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dialog.request.TabCallbacks;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.entity.bindings.android.micro.dsl.AddressSearchQuery;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.module.address.ac.AddressCaptureActivity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

import org.json.JSONException;

public class AddressValidationHandler extends BasePresenter {

    public AddressValidationHandler(BaseActivity view) {
        super(view);
    }

    @Override
    public SignInFeedback executeRequest(String extraSourceReferenceKey) {
        SignInFeedback feedback = new SignInFeedback();
        AddressCaptureActivity.ValidationAction currentActionPointedByTab =
                AddressCaptureActivity.ValidationAction.valueOf(extraSourceReferenceKey);
        // Dispatches on ordinal, so the cases depend on the declaration order of ValidationAction.
        // valueOf throws IllegalArgumentException for an unknown name, and any other ordinal
        // returns the empty feedback.
        switch (currentActionPointedByTab.ordinal()) {
            case 0:
                // retrieve city and street values from last activity passing from outside
                String inputCityVal = getIntent().
                        getStringExtra(AddressCaptureActivity.ExtraName.cityText.name());
                String inputStreetVal = getIntent().
                        getStringExtra(AddressCaptureActivity.ExtraName.streetText.name());
                // create entity search request
                EntitySearchRequest request = new EntitySearchRequest();
                ServiceContext context = ContextFactory.instance.buildServiceContext("EntitySearch");
                request.context = context;
                // check if network is available
                if (!TnConnectivityManager.getInstance().isNetworkAvailable()) {
                    AddressSearchQuery query = new AddressSearchQuery();
                    query.setFirstLine(inputStreetVal);
                    query.setSecondLine(inputCityVal);
                    request.query = query.toQuery();
                } else {
                    request.query = inputStreetVal + "," + inputCityVal;
                }
                request.offset = 0;
                // At most five results are requested, which bounds the list later stored in the
                // intent.
                request.limit = 5;
                Location currentLocation = LocationService.INSTANCE.getBestLocation();
                LatLon latLon = new LatLon();
                latLon.lat = currentLocation.getLatitude();
                latLon.lon = currentLocation.getLongitude();
                request.currentLocation = latLon;

                try {
                    // This IllegalStateException escapes the JSONException handler, so neither the
                    // search nor the analytics report happens.
                    if (EntityConfigHolder.instance.entityProperties == null) {
                        throw new IllegalStateException("entity service configuration is null, and please init().");
                    }
                    // get search response from entity service
                    EntitySearchResponse response = EntityServiceClient.INSTANCE.searchEntities(request);
                    // OK hands the results to handleSearchResponse. ZeroResults builds a user
                    // message naming the street and city entered. Any other status stores the raw
                    // status, tagged with the entity service group, for the caller to interpret.
                    if (response.status.status == StatusCode.OK.value()) {
                        handleSearchResponse(feedback, response);
                    } else if (response.status.status == StatusCode.ZeroResults.value()) {
                        feedback.message = getFormattedString(R.string.validateAddressFailWithParameter,
                                getIntent().
                                getStringExtra(AddressCaptureActivity.ExtraName.streetText.name())
                                + ", " + getIntent().
                                getStringExtra(AddressCaptureActivity.ExtraName.cityText.name()));
                    } else {
                        feedback.category = SignInFeedback.ServiceGroup.entity;
                        feedback.status = response.status;
                    }

                    // log event
                    ArrayList<SearchResult> searchResults = response.results;
                    // A null result list is reported as zero results.
                    int totalResultCount = (searchResults == null ? 0 : searchResults.size());
                    ServiceEventLogger.reportSearch(request, response, 0, totalResultCount, activity.getClass().getName());
                } catch (JSONException e) {
                    AppUtils.logErrorEventWithCause(Level.error, AddressValidationHandler.class, "buildAddressValidationRequest", e);
                }
                break;
            case 1:
                // The sync writes into its own feedback object. On failure a network exception
                // message is set there, and the method still returns the feedback created at the
                // top.
                SignInFeedback syncFeedback = new SignInFeedback();
                if (!UserMarkerManager.instance.syncUserItems(syncFeedback)) {
                    syncFeedback.message = getString(R.string.commonNetworkException);
                }
                break;
        }
        return feedback;
    }

    /**
     * Expects a non-null result list from an OK response. One result stores its entity under the
     * entity key. Two to five results store the whole list under the search-result key. An empty
     * OK list sets the common network error message instead.
     */
    public final void handleSearchResponse(SignInFeedback feedback, EntitySearchResponse response) {
        ArrayList<SearchResult> results = response.results;
        if (results.size() == 1) {
            SearchResult result = results.get(0);
            getIntent().putExtra(TabCallbacks.ExtraKey.entity.name(), result.entity);
        } else if (results.size() > 1) {
            getIntent().
                    putParcelableArrayListExtra(TabCallbacks.ExtraKey.searchResultList.name(), results);
        } else {
            feedback.message = getString(R.string.commonNetworkError);
        }
    }

}
