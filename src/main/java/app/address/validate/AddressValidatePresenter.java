/*
 * Runs the validateAddress request for AddressValidateFragment. It reads the address extra from
 * the intent and builds an entity search from the address's display text and a location. That
 * location is the address's geocode, or else the device's best known location. A geocode selects a
 * reverse-geocode call, otherwise a text search is sent. A response with results or query
 * suggestions is stored as the entitySearchResponse extra; a non-OK status or an empty response is
 * put on the returned SignInFeedback instead.
 */
package app.address.validate;

import android.location.Location;

import app.analytics.events.ServiceEventLogger;
import app.context.ContextFactory;
import app.datastore.SearchSessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.log.Level;
import app.search.results.SearchOriginator;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.QuerySuggestion;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

import org.json.JSONException;

public class AddressValidatePresenter extends BasePresenter {
    public AddressValidatePresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest( String action ) 
	{
        SignInFeedback feedback = new SignInFeedback();
        // valueOf throws IllegalArgumentException for any other action name, which ends this
        // method.
        AddressValidateFragment.ValidateAction validateAction = AddressValidateFragment.ValidateAction.valueOf(action);
        switch (validateAction) {
        case validateAddress:
            AppLinksAddress address = getIntent().getParcelableExtra(AddressValidateFragment.ExtraKey.address.name());
            EntitySearchRequest request = new EntitySearchRequest();
            request.query = address.getDisplayText();
            // The geocode both sets the request location and, further on, chooses reverse
            // geocoding over text search.
            if (address.geocode != null) {
                request.currentLocation = address.geocode;
            } else {
                Location lastLocation = LocationService.INSTANCE.getBestLocation();
                LatLon location = new LatLon();
                location.lat = lastLocation.getLatitude();
                location.lon = lastLocation.getLongitude();
                request.currentLocation = location;
            }

            EntitySearchResponse response = null;
            try {
                // The same service context goes on the request and into the search session store.
                ServiceContext context = request.context = ContextFactory.instance.buildServiceContext("EntitySearch");
                SearchSessionStore.SearchSessionStoreHolder.instance.setSearchServiceContext(context);
                if (address.geocode != null) {
                    // Each branch checks the entity service configuration first; the
                    // IllegalStateException it throws is not a JSONException, so it escapes this
                    // method.
                    if (EntityConfigHolder.instance.entityProperties == null) {
                        throw new IllegalStateException("entity service configuration is null, and please init().");
                    }
                    response = EntityServiceClient.INSTANCE.reverseGeocode(request);
                } else {
                    if (EntityConfigHolder.instance.entityProperties == null) {
                        throw new IllegalStateException("entity service configuration is null, and please init().");
                    }
                    response = EntityServiceClient.INSTANCE.searchEntities(request);
                }
                ArrayList<SearchResult> searchResults = response.results;
                ArrayList<QuerySuggestion> querySuggestions = response.suggestions;
                // A non-OK status puts that status in the feedback. Results or query suggestions
                // cause the response to be kept. With neither, the feedback takes an
                // unknown-entity status.
                if (response.status.status != StatusCode.OK.value()) {
                    feedback.category = SignInFeedback.ServiceGroup.entity;
                    feedback.status = response.status;
                } else if (searchResults != null && !searchResults.isEmpty()) {
                    getIntent().putExtra(AddressValidateFragment.ExtraKey.entitySearchResponse.name(), response);
                } else if (querySuggestions != null && !querySuggestions.isEmpty()) {
                    getIntent().putExtra(AddressValidateFragment.ExtraKey.entitySearchResponse.name(), response);
                } else {
                    ServiceStatus unknownStatus = new ServiceStatus();
                    unknownStatus.status = StatusCode.UnknownEntity.value();
                    feedback.category = SignInFeedback.ServiceGroup.entity;
                    feedback.status = unknownStatus;
                }

                // Only results are counted for the report; a response with suggestions alone
                // reports 0.
                int resultSize = searchResults == null ? 0 : searchResults.size();
                ServiceEventLogger.reportSearch(request, response, 0, resultSize, SearchOriginator.AppLinks.name());
            } catch (JSONException e) {
                // On JSONException the error is logged and the feedback is returned with whatever
                // fields were already set.
                AppUtils.logErrorEventWithCause(Level.error, AddressValidatePresenter.class, "requestAddressValidation", e);
            }

        default:
            break;
        }
        // A feedback with no category or status set is returned when results or suggestions were
        // stored.
        return feedback;
    }
}
