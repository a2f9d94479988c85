/*
 * Supplies autocomplete suggestions for either the city field or the street field, chosen by
 * captureType. The filter's performFiltering runs on a worker thread: it posts ShowProgressTask to
 * the UI thread, then calls buildSuggestions, which waits on an entity-service suggestion request
 * and keeps only labels shaped for the field. publishResults posts HideProgressTask and swaps in
 * the new list, which getCount and getItem read in place of ArrayAdapter's own storage. Each
 * request is also logged as a service event.
 */
package address.capture.ui;

import android.app.Activity;
import android.location.Location;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.analytics.event.EventRecord;
import app.analytics.events.ServiceEventLogger;
import app.context.ContextFactory;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.SearchScope;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.log.Level;
import app.log.Module;
import app.search.results.SearchOriginator;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.module.address.ac.AddressCaptureActivity;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsResponse;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsResult;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressSuggestionAdapter extends ArrayAdapter implements Filterable {
    public Activity activity;
    /**
     * View id of the field being edited. It selects both the label-shape rule in buildSuggestions
     * and which progress and clear views the two tasks touch.
     */
    public int captureType;

    /**
     * Replaced, not mutated, on each publish. The base ArrayAdapter's item storage plays no part
     * in what is shown.
     */
    public ArrayList<String> suggestions;

    public AddressSuggestionAdapter(Activity activity, int captureType) {
        super(activity, android.R.layout.simple_dropdown_item_1line);
        this.activity = activity;
        this.captureType = captureType;
        suggestions = new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int index) {
        return suggestions.get(index);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                // A null constraint returns an empty result with no service call and no progress
                // indicator.
                if (text != null) {
                    // Posted before the service call, so the spinner is visible while the worker
                    // thread waits.
                    activity.runOnUiThread(new ShowProgressTask(AddressSuggestionAdapter.this));

                    ArrayList<String> filterList = buildSuggestions(text.toString());
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    results.values = new ArrayList<String>();
                    results.count = 0;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                activity.runOnUiThread(new HideProgressTask(AddressSuggestionAdapter.this));

                if (results != null) {
                    // performFiltering always stores an ArrayList<String>, so the cast holds.
                    // Non-empty results refresh the dropdown, and an empty set invalidates it.
                    suggestions = (ArrayList<String>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            }
        };
    }

    /**
     * Called only from performFiltering, off the UI thread, because it blocks until the service
     * responds.
     */
    private ArrayList<String> buildSuggestions(final String keyword) {
        ArrayList<String> list = new ArrayList<String>();

        // create entitySuggestions request
        EntitySuggestionsRequest request = new EntitySuggestionsRequest();
        ServiceContext context = ContextFactory.instance.buildServiceContext("EntitySuggestions");
        request.context = context;
        request.keyword = keyword;
        request.suggestionType =  SearchScope.CITYSTATE;
        // The best location's coordinates go into both the request and the logged payload.
        Location currentLocation = LocationService.INSTANCE.getBestLocation();
        LatLon latLon = new LatLon();
        latLon.lat = currentLocation.getLatitude();
        latLon.lon = currentLocation.getLongitude();
        request.currentLocation = latLon;
        // set result page size
        request.limit = 10;

        try {
            // The payload describes the request for the analytics event only; a null keyword is
            // logged as an empty query.
            JSONObject payload = new JSONObject();
            payload.put("query", request.keyword != null ? request.keyword : "");
            payload.put("lat", currentLocation.getLatitude());
            payload.put("lon", currentLocation.getLongitude());
            payload.put("type", "ALL");

            // This IllegalStateException is not caught by the JSONException handler, so it
            // propagates out of the filter.
            if (EntityConfigHolder.instance.entityProperties == null) {
                throw new IllegalStateException("entity service configuration is null, and please init().");
            }
            // get suggestion response from entity service
            EntitySuggestionsResponse response = EntityServiceClient.INSTANCE.fetchSuggestions(request);
            int status = response.status.status;
            // A non-OK status logs a count of zero and adds no labels, so the dropdown ends up
            // empty.
            if (status != StatusCode.OK.value()) {
                payload.put("count", 0);
            } else {
                payload.put("count", response.results.size());
                if (!response.results.isEmpty()) {
                    for (EntitySuggestionsResult suggestionsResult : response.results) {
                        String suggestionStr = suggestionsResult.suggestion.displayLabel;
                        // Counts ", " separators, since removing each one shortens the string by
                        // two. For "Main St, Springfield, IL" the length drops by 4, giving 2,
                        // which qualifies for the street field. "Springfield, IL" gives 1 and
                        // qualifies only for the city field.
                        int delimiterCnt = (suggestionStr.length() - suggestionStr.replace(", ", "").length())/2;
                        // Duplicate labels are kept once, in the order the service returned them.
                        // A captureType that is neither field id adds nothing.
                        if (!list.contains(suggestionStr)) {
                            if (captureType == R.id.addressCaptureStreetView && delimiterCnt > 1) {
                                list.add(suggestionStr);
                            } else if (captureType == R.id.addressCaptureCityView && delimiterCnt > 0 && delimiterCnt < 2) {
                                list.add(suggestionStr);
                            }
                        }
                    }
                }
            }

            // log event
            SearchOriginator originator = SearchOriginator.searchOriginatorFromClass(context, AddressCaptureActivity.class.getName(), 0);
            EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
            builder.serviceContext = context;
            builder.source = Module.places;
            builder.statusCode = status;
            builder.payload = payload;
            builder.name = originator.name();
            builder.duration = response.elapsedTime;
            builder.label = response.metaData;
            ServiceEventLogger.sendServiceEvent(builder.build());
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, AddressSuggestionAdapter.class, "buildSuggestionRequest", e);
        }

        return list;
    }
}
