/*
 * Bundles a service context and a JSON payload for an analytics event. The nested builder's
 * setters each return the builder, so calls can be chained before build creates the EventData.
 */
package app.analytics.event;

import com.fenvovel.foundation.vo.ServiceContext;

import org.json.JSONObject;

public class EventData {

    public ServiceContext serviceContext;

    public JSONObject payload;

    /**
     * Only the context and payload references are taken from the builder. The builder's name is
     * not carried into this object.
     */
    private EventData(EventDataBuilder builder) {
        this.serviceContext = builder.serviceContext;
        this.payload = builder.payload;
    }

    public static class EventDataBuilder {

        public ServiceContext serviceContext;

        public JSONObject payload;

        public String name;

        /**
         * Every field starts as null until its setter is called.
         */
        public EventDataBuilder() {

        }

        public EventDataBuilder setServiceContext(ServiceContext serviceContext) {
            this.serviceContext = serviceContext;
            return this;
        }

        public EventDataBuilder setPayload(JSONObject payload) {
            this.payload = payload;
            return this;
        }

        public EventDataBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * May be called with fields unset, which leaves the matching EventData fields null.
         */
        public EventData build() {
            return new EventData(this);
        }
    }
}
