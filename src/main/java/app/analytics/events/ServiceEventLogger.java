package app.analytics.events;

import app.analytics.event.EventRecord;
import app.log.Category;
import app.log.Level;
import app.log.LogDispatcher;
import app.log.Logger;
import app.log.Module;
import app.search.response.SearchResponseType;
import app.search.results.SearchOriginator;
import app.util.AppUtils;

import com.fenvovel.ad.vo.AdEvent;
import com.fenvovel.foundation.log.LogEvent;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceEventLogger {
    public static final List<AdEvent> pendingEvents = new ArrayList<>();

    /**
     * Record a search request that was submitted to the service
     * @param request     The search request
     * @param response    The search response
     * @param szip_count  Used to resolve the response type and the search originator
     * @param count       Reported as the result count
     * @param className   The class name from which request was made
     * @throws JSONException
     */
    public static void reportSearch(EntitySearchRequest request, EntitySearchResponse response, int szip_count, int count, String className)
            throws JSONException {
        String searchType;
        // Response types not matched below are reported as "None".
        switch(SearchResponseType.resolveResponseType(szip_count, response)) {
            case poi:
                searchType = "POI";
                break;
            case results_exhausted:
                searchType = "ResultsExhausted";
                break;
            case address:
                searchType = "Address";
                break;
            case suggestion:
                searchType = "Suggestion";
                break;
            case suggestion_address:
                searchType = "Suggestion_Address";
                break;
            case no_results:
                searchType = "NoResults";
                break;
            default:
                searchType = "None";
        }

        JSONObject jsonAttrs = new JSONObject();
        jsonAttrs.put("query", request.query);

        LatLon searchLocation = request.currentLocation;
        // A missing location is reported as lat and lon 0.
        jsonAttrs.put("lat", searchLocation == null ? 0 : searchLocation.lat);
        jsonAttrs.put("lon", searchLocation == null ? 0 : searchLocation.lon);
        jsonAttrs.put("offset", request.offset);
        jsonAttrs.put("count", count);
        jsonAttrs.put("search_type", searchType);

        SearchOriginator searchOriginator = SearchOriginator.searchOriginatorFromClass(request.context, className, szip_count);
        EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
        // The originator name is later written as the "source" attribute. elapsedTime travels in
        // timestamp and is written as "duration".
        builder.serviceContext = request.context;
        builder.source = Module.places;
        builder.statusCode = response.status.status;
        builder.payload = jsonAttrs;
        builder.name = searchOriginator.name();
        builder.label = response.metaData;
        builder.duration = response.elapsedTime;
        sendServiceEvent(builder.build());
    }

    /**
     * Send a service event under the name "Scout"
     * @param event    The event that is to be logged
     */
    public static void sendServiceEvent(EventRecord event) {
        // Every event is logged in the trace category under the fixed name "Scout"; the record's
        // own name goes into "source".
        Module module = event.source;
        Category category = Category.trace;

        // Attributes are filled in place, so the caller's JSONObject gains these keys, and any
        // same-named keys it set are overwritten.
        if(event.payload == null) {
            event.payload = new JSONObject();
        }

        try {
            // A null name or label becomes an empty string. If one put fails, the remaining keys
            // are skipped, but the event is still logged.
            event.payload.put("source", event.name == null ? "" : event.name);
            event.payload.put("status_code", event.statusCode);
            event.payload.put("duration", event.duration);
            event.payload.put("metadata", event.label == null ? "" : event.label);
        } catch (JSONException jsonException) {
            AppUtils.logErrorEvent(Level.debug, EventRecord.class, "Error adding common service event attributes!");
        }

        logEvent(module, category, event.payload, event.serviceContext, "Scout");
    }
    /**
     * Log an event with its attributes present in a json object
     *
     * @param module         module for this event
     * @param category       category for this event
     * @param attributes     attributes of the event
     * @param serviceContext service context for this event
     * @param name           name of the event
     */
    public static void logEvent(Module module, Category category, JSONObject attributes, ServiceContext serviceContext, String name) {
        Logger logger = Logger.Holder.instance;
        // Level is always debug here; a caller's level survives only as an attribute.
        Level level = Level.debug;
        LogEvent event = new LogEvent(module, category, level, serviceContext, name);

        if (attributes != null) {
            try {
                Iterator<?> keys = attributes.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // getString coerces numbers to strings. Any exception stops copying the
                    // remaining keys, but the event is still queued.
                    String value = attributes.getString(key);
                    event.putAttribute(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogDispatcher dispatcher = logger.dispatcher;
        try {
            // put waits for queue space; if the thread is interrupted meanwhile, the event is
            // dropped.
            dispatcher.queue.put(event);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
