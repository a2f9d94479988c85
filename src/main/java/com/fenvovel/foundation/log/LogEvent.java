/*
 * Models one log event for two products, Scout and Carrier, chosen by the product string, and
 * turns it into JSON in three ways. fromJsonPacket fills the fields from a packet and guesses the
 * product from an event_name key when none is set; toJsonPacket writes the keys fromJsonPacket
 * reads; toLogString renders the output line, with short keys when optimizePayload is on. Scout
 * events carry a ServiceContext and enum tags and nest their attributes, while Carrier events
 * carry an event name, schema and LogContext and spread their attributes at top level. When
 * product matches neither name, every product branch is skipped.
 */
package com.fenvovel.foundation.log;

import android.os.Parcel;
import android.text.TextUtils;

import app.log.Category;
import app.log.Level;
import app.log.Module;

import com.fenvovel.foundation.vo.ApplicationContext;
import com.fenvovel.foundation.vo.DeviceContext;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LogContext;
import com.fenvovel.foundation.vo.NetworkContext;
import com.fenvovel.foundation.vo.RequestContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.TransactionContext;
import com.fenvovel.foundation.vo.UserContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent implements JsonPacket {
    public Throwable throwable;
    /**
     * Selects the short-key form in toLogString; it is read from and written as the key
     * optimizePayLoad, spelled with a capital L.
     */
    public boolean optimizePayload;
    /**
     * Picks the branch in every serializer; only Product_Scout and Product_Carrier match, compared
     * ignoring case, and any other value including null makes both isScout and isCarrier false.
     */
    public String product;
    public Module domain;
    public Category type;
    public Level priority;
    /**
     * Read only by the Scout branches; the Carrier constructor stores it, but no Carrier output
     * reads it.
     */
    public ServiceContext serviceContext;
    public String component;
    /**
     * Scout output nests this map under one key, while Carrier output copies each entry to the top
     * level, where an entry named like a fixed key such as ev or event_name replaces that key's
     * value.
     */
    public Map<String, Object> attributes;
    public String eventName;
    public String schemaDefinition;
    /**
     * Carrier-only context, serialized through its own toJsonPacket under lc or log_context.
     */
    public LogContext logContext;

    /**
     * Leaves product null so fromJsonPacket can infer it from the packet.
     */
    public LogEvent() {
        attributes = new HashMap<>();
    }

    /**
     * Fills this event from a packet in the keys toJsonPacket writes. An unknown enum name makes
     * valueOf throw IllegalArgumentException, and a wrong JSON type makes the getters throw
     * JSONException; either way the fields set so far stay in place.
     */
    public void fromJsonPacket(JSONObject object) throws JSONException {
        // Carrier events are recognised by their event name, everything else is a Scout event
        if (TextUtils.isEmpty(product)) {
            if (object.has("event_name")) {
                product = "Product_Carrier";
            } else {
                product = "Product_Scout";
            }
        }
        // Tested after inference, so an event with no product always takes one of the two branches
        // below; a preset unknown product takes neither, and only optimizePayload is read.
        boolean scout = isScout();
        if (scout) {
            if (object.has("context")) {
                (serviceContext = new ServiceContext()).fromJsonPacket(object.getJSONObject("context"));
            }
            component = object.has("component") ? object.getString("component") : null;
            // valueOf matches the exact constant name, case included, which is what toJsonPacket
            // writes with name(); for example, type "usage" maps to Category.usage.
            type = object.has("type") ? Category.valueOf(object.getString("type")) : null;
            priority = object.has("priority") ? Level.valueOf(object.getString("priority")) : null;
            domain = object.has("domain") ? Module.valueOf(object.getString("domain")) : null;
        } else if (isCarrier()) {
            // Replaces the map, so attributes put before parsing are dropped.
            attributes = new HashMap<>();
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!TextUtils.isEmpty(key)) {
                    // Reserved keys match ignoring case, so EVENT_NAME or Log_Context are also
                    // consumed rather than kept as attributes.
                    if (key.equalsIgnoreCase("event_name")) {
                        eventName = object.getString(key);
                        continue;
                    }
                    if (key.equalsIgnoreCase("schema_definition")) {
                        schemaDefinition = object.getString(key);
                        continue;
                    }
                    if (key.equalsIgnoreCase("log_context")) {
                        // A new LogContext is built on each call, and any string field whose key
                        // is missing is set to null instead of keeping an older value.
                        LogContext context = new LogContext();
                        logContext = context;
                        JSONObject jsonObject = object.getJSONObject(key);
                        context.utcTimestamp = jsonObject.has("utc_timestamp") ? jsonObject.getLong("utc_timestamp") : null;
                        context.timeZone = jsonObject.has("time_zone") ? jsonObject.getString("time_zone") : null;
                        context.logId = jsonObject.has("log_id") ? jsonObject.getString("log_id") : null;
                        context.adId = jsonObject.has("ad_id") ? jsonObject.getString("ad_id") : null;
                        context.regVid = jsonObject.has("reg_vid") ? jsonObject.getString("reg_vid") : null;
                        context.visitorId = jsonObject.has("visitor_id") ? jsonObject.getString("visitor_id") : null;
                        context.osVersion = jsonObject.has("os_version") ? jsonObject.getString("os_version") : null;
                        context.osName = jsonObject.has("os_name") ? jsonObject.getString("os_name") : null;
                        context.connectionType = jsonObject.has("connection_type") ? jsonObject.getString("connection_type") : null;
                        context.carrier = jsonObject.has("carrier") ? jsonObject.getString("carrier") : null;
                        context.appId = jsonObject.has("app_id") ? jsonObject.getString("app_id") : null;
                        context.appVersion = jsonObject.has("app_version") ? jsonObject.getString("app_version") : null;
                        context.build = jsonObject.has("build") ? jsonObject.getString("build") : null;
                        context.deviceOrientation = jsonObject.has("device_orientation") ? jsonObject.getString("device_orientation")
                                : null;
                        context.accountType = jsonObject.has("account_type") ? jsonObject.getString("account_type") : null;
                        context.loginType = jsonObject.has("login_type") ? jsonObject.getString("login_type") : null;
                        context.deviceMake = jsonObject.has("device_make") ? jsonObject.getString("device_make") : null;
                        context.deviceModel = jsonObject.has("device_model") ? jsonObject.getString("device_model") : null;
                        context.gpsState = jsonObject.has("gps_state") ? jsonObject.getString("gps_state") : null;
                        context.mapSource = jsonObject.has("map_source") ? jsonObject.getString("map_source") : null;
                        context.currentLat = jsonObject.has("current_lat") ? jsonObject.getDouble("current_lat") : null;
                        context.currentLon = jsonObject.has("current_lon") ? jsonObject.getDouble("current_lon") : null;
                        context.offerCode = jsonObject.has("offer_code") ? jsonObject.getString("offer_code") : null;
                        context.billingId = jsonObject.has("billing_id") ? jsonObject.getString("billing_id") : null;
                        context.appStatus = jsonObject.has("app_status") ? jsonObject.getString("app_status") : null;
                        context.usageType = jsonObject.has("usage_type") ? jsonObject.getString("usage_type") : null;
                        context.logVersion = jsonObject.has("log_version") ? jsonObject.getString("log_version") : null;
                        context.manufacturerId = jsonObject.has("manufacturer_id") ? jsonObject.getString("manufacturer_id") : null;
                        context.carId = jsonObject.has("car_id") ? jsonObject.getString("car_id") : null;
                        context.autoMaker = jsonObject.has("auto_maker") ? jsonObject.getString("auto_maker") : null;
                        context.deviceId = jsonObject.has("device_id") ? jsonObject.getString("device_id") : null;
                        context.mapVersion = jsonObject.has("map_version") ? jsonObject.getString("map_version") : null;
                        JSONArray jsonArray;
                        // Bucket entries are appended to context.buckets; each must be a JSON
                        // string, because a number or null element fails the String cast with
                        // ClassCastException, which is not a JSONException.
                        if (jsonObject.has("bucket")) {
                            jsonArray = jsonObject.getJSONArray("bucket");
                        } else {
                            jsonArray = null;
                        }
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                context.buckets.add((String) jsonArray.get(i));
                            }
                        }
                        // Skips the attribute store below, so the context is not also kept as a
                        // raw JSONObject attribute.
                        continue;
                    }
                    // Any other key is kept as a free-form attribute
                    Object value = object.get(key);
                    // object.get never returns null for a present key; a JSON null arrives as
                    // JSONObject.NULL and is stored.
                    if (value != null) {
                        attributes.put(key, value);
                    }
                }
            }
        }
        // Read for both products, but toJsonPacket writes it back only for Scout, so a Carrier
        // round trip loses the flag.
        optimizePayload = object.has("optimizePayLoad") && object.getBoolean("optimizePayLoad");
    }

    /**
     * Renders the event as a JSON string, short-keyed when optimizePayload is set and long-keyed
     * otherwise; JSONException is swallowed in both forms, so a string is always returned.
     */
    public String toLogString() {
        boolean optimize = this.optimizePayload;
        // Short keys map to the long form as tid txn_id, rid request_id, r request_name, rts
        // request_timestamp, uid user_id, did device_uid, aid app_id, dcn data_channel, mca
        // mobile_carrier, do domain, com component, a attributes, ev event_name, sd
        // schema_definition, lc log_context.
        if (optimize) {
            // Optimized payload uses abbreviated keys
            JSONObject object = new JSONObject();
            // The pattern gives local time with a numeric zone offset such as +0000; the formatter
            // is built per call, as SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            try {
                // Written before the product check, so even an event of neither product gets a
                // timestamp here, unlike the long form.
                object.put("timestamp", format.format(new Date()));
                if (isScout()) {
                    ServiceContext service = serviceContext;
                    // A missing context object omits its keys, while a present one with a null
                    // field writes an empty string.
                    if (service != null) {
                        TransactionContext transaction = service.transactionContext;
                        if (transaction != null) {
                            String transactionId = transaction.transactionId;
                            object.put("tid", transactionId == null ? "" : transactionId);
                        }
                        RequestContext request = serviceContext.requestContext;
                        if (request != null) {
                            String requestId = request.requestId;
                            object.put("rid", requestId == null ? "" : requestId);
                            String requestName = serviceContext.requestContext.requestName;
                            object.put("r", requestName == null ? "" : requestName);
                            // requestTimestamp is taken as epoch milliseconds by Date and
                            // formatted with the same pattern as timestamp.
                            object.put("rts", format.format(new Date(serviceContext.requestContext.requestTimestamp)));
                        }
                        UserContext user = serviceContext.userContext;
                        if (user != null) {
                            String userId = user.userId;
                            object.put("uid", userId == null ? "" : userId);
                        }
                        DeviceContext device = serviceContext.deviceContext;
                        if (device != null) {
                            String deviceUid = device.deviceUid;
                            object.put("did", deviceUid == null ? "" : deviceUid);
                        }
                        ApplicationContext application = serviceContext.applicationContext;
                        if (application != null) {
                            String appId = application.applicationId;
                            object.put("aid", appId == null ? "" : appId);
                        }
                        NetworkContext network = serviceContext.networkContext;
                        if (network != null) {
                            // A present network context must carry a non-null connectionType, since
                            // name() is read from it directly.
                            String dataChannel = network.connectionType.name();
                            object.put("dcn", dataChannel == null ? "" : dataChannel);
                            String mobileCarrier = serviceContext.networkContext.mobileCarrier;
                            object.put("mca", mobileCarrier == null ? "" : mobileCarrier);
                        }
                    }
                    Module domain = this.domain;
                    if (domain != null) {
                        // Uses toString here but name() in toJsonPacket; for an enum these agree
                        // unless Module overrides toString.
                        object.put("do", domain.toString());
                    }
                    String componentName = component;
                    // A null or empty component leaves the key out.
                    if (componentName != null && !componentName.isEmpty()) {
                        object.put("com", component != null ? component : "");
                    }
                    // Attributes stay nested under a, so their keys cannot clash with the fixed
                    // keys.
                    object.put("a", new JSONObject(this.attributes));
                } else if (isCarrier()) {
                    String eventName = this.eventName;
                    if (eventName != null && !eventName.isEmpty()) {
                        object.put("ev", this.eventName);
                    }
                    String schemaDefinition = this.schemaDefinition;
                    if (schemaDefinition != null && !schemaDefinition.isEmpty()) {
                        object.put("sd", this.schemaDefinition);
                    }
                    LogContext logContext = this.logContext;
                    if (logContext != null) {
                        object.put("lc", logContext.toJsonPacket());
                    }
                    JSONObject attributesObject = new JSONObject(this.attributes);
                    // Each attribute becomes a top-level key written after ev, sd and lc, so a
                    // same-named attribute replaces them; for example, an attribute ev=x makes the
                    // line show ev as x.
                    Iterator<String> iterator = attributesObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        object.put(key, attributesObject.get(key));
                    }
                }
            } catch (JSONException ignored) {}
            // Reached also after a JSONException, returning the keys added before it.
            return object.toString();
        }
        JSONObject object = new JSONObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        try {
            // The long form writes timestamp only for Scout, so a Carrier line has none.
            if (isScout()) {
                object.put("timestamp", format.format(new Date()));
                ServiceContext service = serviceContext;
                if (service != null) {
                    TransactionContext transaction = service.transactionContext;
                    if (transaction != null) {
                        String transactionId = transaction.transactionId;
                        object.put("txn_id", transactionId == null ? "" : transactionId);
                    }
                    RequestContext request = serviceContext.requestContext;
                    if (request != null) {
                        String requestId = request.requestId;
                        object.put("request_id", requestId == null ? "" : requestId);
                        String requestName = serviceContext.requestContext.requestName;
                        object.put("request_name", requestName == null ? "" : requestName);
                        object.put("request_timestamp", format.format(new Date(serviceContext.requestContext.requestTimestamp)));
                    }
                    UserContext user = serviceContext.userContext;
                    if (user != null) {
                        String userId = user.userId;
                        object.put("user_id", userId == null ? "" : userId);
                    }
                    DeviceContext device = serviceContext.deviceContext;
                    if (device != null) {
                        String deviceUid = device.deviceUid;
                        object.put("device_uid", deviceUid == null ? "" : deviceUid);
                        // instance_id appears only in the long form.
                        String instanceId = serviceContext.deviceContext.instanceId;
                        object.put("instance_id", instanceId == null ? "" : instanceId);
                    }
                    ApplicationContext application = serviceContext.applicationContext;
                    if (application != null) {
                        String appId = application.applicationId;
                        object.put("app_id", appId == null ? "" : appId);
                    }
                    NetworkContext network = serviceContext.networkContext;
                    if (network != null) {
                        String dataChannel = network.connectionType.name();
                        object.put("data_channel", dataChannel == null ? "" : dataChannel);
                        String mobileCarrier = serviceContext.networkContext.mobileCarrier;
                        object.put("mobile_carrier", mobileCarrier == null ? "" : mobileCarrier);
                    }
                }
                Module domain = this.domain;
                if (domain != null) {
                    object.put("domain", domain.toString());
                }
                String componentName = component;
                if (componentName != null && !componentName.isEmpty()) {
                    object.put("component", component != null ? component : "");
                }
                object.put("attributes", new JSONObject(this.attributes));
            } else if (isCarrier()) {
                String eventName = this.eventName;
                if (eventName != null && !eventName.isEmpty()) {
                    object.put("event_name", this.eventName);
                }
                String schemaDefinition = this.schemaDefinition;
                if (schemaDefinition != null && !schemaDefinition.isEmpty()) {
                    object.put("schema_definition", this.schemaDefinition);
                }
                LogContext logContext = this.logContext;
                if (logContext != null) {
                    object.put("log_context", logContext.toJsonPacket());
                }
                // Same top-level spreading as the short form, with event_name, schema_definition
                // and log_context as the keys an attribute can replace.
                JSONObject attributesObject = new JSONObject(this.attributes);
                Iterator<String> iterator = attributesObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    object.put(key, attributesObject.get(key));
                }
            }
        } catch (JSONException ignored) {}
        // An event of neither product yields {} here.
        return object.toString();
    }

    /**
     * False for a null, empty or other product, so at most one of the two checks holds.
     */
    public boolean isCarrier() {
        return !TextUtils.isEmpty(product) && product.equalsIgnoreCase("Product_Carrier");
    }

    public boolean isScout() {
        return !TextUtils.isEmpty(product) && product.equalsIgnoreCase("Product_Scout");
    }

    /**
     * Every constructor creates attributes, and Carrier parsing starts it again. A null value is
     * stored as an empty string.
     */
    public void putAttribute(String key, Object value) {
        boolean isString = value instanceof String;
        if (isString) {
            Map<String, Object> attributes = this.attributes;
            String text = value.toString();
            attributes.put(key, text != null ? text : "");
        } else {
            // Non-string values keep their type, so numbers and booleans stay unquoted in the JSON
            // built later.
            this.attributes.put(key, value == null ? "" : value);
        }
    }

    /**
     * Writes the packet fromJsonPacket reads back. For Scout, type, priority and domain must be
     * non-null since name() is called on each, and attributes are not written. For Carrier, only
     * the event name, schema, context and spread attributes are written. Product itself is not
     * written, so a Carrier event with no event name is read back as Scout.
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = new JSONObject();
        if (isScout()) {
            ServiceContext service = serviceContext;
            if (service != null) {
                object.put("context", service.toJsonPacket());
            }
            // A null component leaves the key absent, as JSONObject.put removes the mapping for a
            // null value.
            object.put("component", component);
            object.put("type", type.name());
            object.put("priority", priority.name());
            object.put("domain", domain.name());
            object.put("optimizePayLoad", optimizePayload);
        } else if (isCarrier()) {
            String eventName = this.eventName;
            if (eventName != null && !eventName.isEmpty()) {
                object.put("event_name", this.eventName);
            }
            String schemaDefinition = this.schemaDefinition;
            if (schemaDefinition != null && !schemaDefinition.isEmpty()) {
                object.put("schema_definition", this.schemaDefinition);
            }
            LogContext logContext = this.logContext;
            if (logContext != null) {
                object.put("log_context", logContext.toJsonPacket());
            }
            JSONObject attributesObject = new JSONObject(attributes);
            Iterator<String> iterator = attributesObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                object.put(key, attributesObject.get(key));
            }
        }
        return object;
    }

    /**
     * Parceling an event always fails, so the JSON methods are this class's only working
     * serialized form.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds a Carrier event with fixed usage and debug tags and no domain; those tags appear only
     * in Scout output, so they never reach Carrier JSON.
     */
    public LogEvent(LogContext logContext, String eventName, String schemaDefinition, ServiceContext serviceContext) {
        product = "Product_Carrier";
        type = Category.usage;
        priority = Level.debug;
        this.eventName = eventName;
        this.schemaDefinition = schemaDefinition;
        this.logContext = logContext;
        attributes = new HashMap<>();
        this.serviceContext = serviceContext;
    }

    /**
     * Builds a Scout event; toJsonPacket later needs domain, type and priority to be non-null.
     */
    public LogEvent(Module domain, Category type, Level priority, ServiceContext serviceContext, String component) {
        product = "Product_Scout";
        this.domain = domain;
        this.type = type;
        this.priority = priority;
        this.serviceContext = serviceContext;
        this.component = component;
        attributes = new HashMap<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
