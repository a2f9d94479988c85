/*
 * Sends a list of ad events to the ads service on a background thread, then records the result as
 * a service event. doInBackground builds an AdEventRequest around a cached service context and
 * calls AdsClient.reportEvents. It then passes the response status and the event count to
 * ServiceEventLogger.sendServiceEvent, which adds common attributes and queues the log entry.
 * AdsException and JSONException are logged, not rethrown, and the task always returns null.
 */
package app.analytics.events;

import android.os.AsyncTask;

import ads.AdsClient;
import ads.AdsContext;
import ads.AdsException;
import app.analytics.event.EventRecord;
import app.context.ContextFactory;
import app.log.Level;
import app.log.Module;
import app.util.AppUtils;

import com.fenvovel.ad.vo.AdEventRequest;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReportTask extends AsyncTask<Void, Void, Void> {
    /**
     * Held by reference and sent as given; the list's size becomes the reported event count.
     */
    public final List events;

    public AdEventReportTask(List events) {
        this.events = events;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            AdEventRequest adEventRequest = new AdEventRequest();
            ServiceContext context = ContextFactory.instance.buildCachedServiceContext("ReportAdEvents", false);
            adEventRequest.context = context;
            adEventRequest.events = this.events;

            JSONObject attributes = new JSONObject();

            AdsContext adsContext = AdsContext.instance;
            AdsContext.ServiceType environment = AdsContext.ServiceType.cloud;
            // The check runs before the network call; its IllegalStateException is not caught here
            // and leaves doInBackground.
            if (adsContext.properties == null) {
                throw new IllegalStateException("ad service configuration is null, and please init().");
            }
            // every environment is served by the same client
            BaseServiceResponse response = (environment.ordinal() != 0 ? AdsClient.instance : AdsClient.instance).reportEvents(adEventRequest);
            attributes.put("event-count", events.size());
            EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
            builder.serviceContext = context;
            builder.source = Module.ads;
            // The service's own status value becomes the logged status code.
            builder.statusCode = response.status.status;
            builder.payload = attributes;
            builder.name = "Scout";
            ServiceEventLogger.sendServiceEvent(builder.build());

        } catch (AdsException e) {
            AppUtils.logErrorEventWithCause(Level.error, ServiceEventLogger.class, "Report Ads Event", e);

        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, ServiceEventLogger.class, "Report Ads Event", e);
        }
        return null;
    }
}
