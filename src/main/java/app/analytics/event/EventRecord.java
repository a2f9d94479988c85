/*
 * Holds a finished analytics event record: context, payload, name, source module, status code,
 * label and duration. Its builder has no setters, so callers assign the builder's public fields
 * directly and then call build, which copies all seven fields.
 */
package app.analytics.event;

import app.log.Module;

import com.fenvovel.foundation.vo.ServiceContext;

import org.json.JSONObject;

public class EventRecord {

    public ServiceContext serviceContext;

    public JSONObject payload;

    public String name;

    public Module source;

    public int statusCode;

    public String label;

    public long duration;

    private EventRecord(EventRecordBuilder builder) {
        this.serviceContext = builder.serviceContext;
        this.source = builder.source;
        this.payload = builder.payload;
        this.name = builder.name;
        this.statusCode = builder.statusCode;
        this.label = builder.label;
        this.duration = builder.duration;
    }

    public static class EventRecordBuilder {

        public ServiceContext serviceContext;

        public JSONObject payload;

        public String name;

        public Module source;

        public int statusCode;

        public String label;

        public long duration;

        /**
         * Fields left unassigned keep Java defaults: null references and 0 for statusCode and
         * duration.
         */
        public EventRecordBuilder() {

        }

        public EventRecord build() {
            return new EventRecord(this);
        }
    }

}
