/*
 * Static helpers that turn ad, search-result, entity, map-data, navigation, subscription, route,
 * traffic and legacy-profile data into JSON attributes and hand them to ServiceEventLogger. Most
 * of them wrap the JSON in an EventData built from a ServiceContext and call logEvent under the
 * trace category. The subscription, route and traffic methods instead build an EventRecord that
 * carries a status code and call sendServiceEvent. Ad events are also queued in the shared
 * ServiceEventLogger.pendingEvents list and sent in batches to AdEventReportTask. logSearchResult
 * uses AdImpressionStore to skip repeated impressions before it delegates to logEntityEvent and
 * logAdEvent. logRouteRequest saves the response source in TripStore, and logNavigation later
 * reads it back to report onboard_mode.
 */
package app.analytics.events;

import android.location.Location;

import com.fenvovel.ad.vo.AdEvent;
import com.fenvovel.ad.vo.RichAdvertisement;
import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.TrafficResponse;
import com.fenvovel.scout.data.vo.logevent.EntityLogEvent;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import app.util.AppUtils;
import app.context.ContextFactory;
import app.types.ActionType;
import app.log.Category;
import app.log.Level;
import app.log.Module;
import app.route.guidance.RouteStrategy;
import app.datastore.AdImpressionStore;
import app.datastore.SessionStore;
import app.datastore.TripStore;
import app.datastore.UpgradeStore;
import app.analytics.event.EntityEventType;
import app.analytics.event.EventData;
import app.analytics.event.EventRecord;
import map.resource.job.TileStats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collection of helper functions using at Trace level for different domain objects.
 */
public class EventLogger {
  /**
   * Only adId, eventType, time and visitorId are set on the draft here, so the other JSON fields
   * carry whatever AdEvent holds for them. Each event is both queued for batch reporting and
   * written to the trace log.
   */
  public static void logAdEvent(RichAdvertisement ad, ActionType action) {
    ServiceContext context = ContextFactory.instance.buildCachedServiceContext("AdEvent", true);
    AdEvent.EventDraft builder = new AdEvent.EventDraft();
    builder.adId = ad.id;
    builder.eventType = action;
    builder.time = new Date();
    builder.visitorId = context.userContext.userId;
    // Stays null unless this call crosses the threshold, so the report task is started outside the
    // synchronized block.
    List<AdEvent> batch = null;
    AdEvent event = new AdEvent(builder);
    event.serviceContext = context;
    List<AdEvent> pendingEvents = ServiceEventLogger.pendingEvents;
    // Locks on the shared list itself, so concurrent callers cannot add while another caller
    // copies and clears it.
    synchronized (pendingEvents) {
      pendingEvents.add(event);
      // Send the queued events as one batch once more than five are pending
      if (pendingEvents.size() > 5) {
        // The copy owns the events: the sixth add yields a batch of six and leaves the shared list
        // empty for the next round.
        batch = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
      }
    }
    // A non-null batch is copied only after an add pushes the size past five, so it holds at least
    // six events.
    if (batch != null && batch.size() != 0) {
      new AdEventReportTask(batch).execute();
    } else if (batch != null) {
      AppUtils.logErrorEvent(Level.error, ServiceEventLogger.class, "Invalid list of ads events");
    }
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("adId", event.adId);
      eventJson.put("event", event.eventType.name());
      eventJson.put("detail", event.detail);
      eventJson.put("placement", event.placement);
      Date time = event.time;
      // A new SimpleDateFormat is made on each call because that class is not thread-safe, and
      // Locale.US keeps the digits ASCII. The Z pattern adds a numeric zone offset such as +0000.
      eventJson.put("time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(time));
      LatLon latLocation = event.latLon;
      // A missing location is written as 0.0 for both lat and lon rather than left out.
      eventJson.put("lat", latLocation == null ? 0.0 : latLocation.lat);
      LatLon lonLocation = event.latLon;
      eventJson.put("lon", lonLocation != null ? lonLocation.lon : 0.0);
      eventJson.put("duration", event.duration);
      eventJson.put("eventId", event.eventId);
      eventJson.put("visitorId", event.visitorId);
      eventJson.put("entityId", event.entityId);
    } catch (JSONException e) {
      // attributes that fail to serialize are left out
    }
    // Runs whether or not a batch was sent, so every ad event also reaches the ads trace log.
    ServiceEventLogger.logEvent(Module.ads, Category.trace, eventJson, event.serviceContext, "Scout");
  }

  /**
   * Organic-ad results may log both an entity event and an ad event, sponsor-ad results log only
   * an ad event, and other result kinds log nothing. Repeated impressions are skipped through
   * AdImpressionStore.
   */
  public static void logSearchResult(
      CommonSearchResult result,
      int itemNumber,
      EntityEventType entityEventType,
      ActionType adEventType,
      String searchType,
      String requestId) {
    if (result.isOrganicAds()) {
      if (result.payload != null) {
        // Assumes organic-ad payloads are EntityResultWithOrganicAds; any other payload type
        // throws ClassCastException.
        EntityResultWithOrganicAds entityResultWithOrganicAds =
            (EntityResultWithOrganicAds) result.payload;
        RichAdvertisement advertisement = entityResultWithOrganicAds.advertisement;
        SearchResult searchResult = entityResultWithOrganicAds.searchResult;
        if (searchResult != null) {
          AdImpressionStore store = AdImpressionStore.InstanceHolder.INSTANCE;
          Entity entity = searchResult.entity;
          boolean alreadyLogged;
          // Reloads store.impressions from the domain log store on every call, as a side effect,
          // before checking. Deduplication applies only to Impression events; any other event type
          // is always logged.
          if ((store.impressions = (Set) store.getDomainLogStore().value) != null
              && EntityEventType.Impression == entityEventType) {
            // Keys are scoped by entity, for example entity id 42 gives entity-impression-42.
            String key = "entity-impression-" + entity.entityId;
            alreadyLogged = store.impressions.contains(key);
          } else {
            alreadyLogged = false;
          }
          if (!alreadyLogged) {
            logEntityEvent(
                searchResult.entity, entityEventType, itemNumber, requestId, searchType);
            Entity loggedEntity = searchResult.entity;
            if (EntityEventType.Impression == entityEventType) {
              String key = "entity-impression-" + loggedEntity.entityId;
              // Created lazily when nothing has been persisted yet.
              if (store.impressions == null) {
                store.impressions = new HashSet<>();
              }
              store.impressions.add(key);
              store.getDomainLogStore().setValue(store.impressions);
              // The value is set on every new key, but save() is called only while rotation.count
              // is zero.
              if (store.rotation.count.get() == 0) {
                store.getDomainLogStore().save();
              }
            }
          }
        }
        // Checked separately from the entity branch, so the ad is still logged when searchResult
        // is null.
        if (advertisement != null) {
          AdImpressionStore store = AdImpressionStore.InstanceHolder.INSTANCE;
          if (!store.hasImpression(adEventType, advertisement)) {
            logAdEvent(advertisement, adEventType);
            store.recordImpression(adEventType, advertisement);
          }
        }
      }
    } else if (result.isSponsorAd()) {
      // Sponsor-ad payloads are cast directly; a different payload type throws ClassCastException.
      SearchAdvertisement advertisement = (SearchAdvertisement) result.payload;
      if (advertisement != null) {
        AdImpressionStore store = AdImpressionStore.InstanceHolder.INSTANCE;
        if (!store.hasImpression(adEventType, advertisement)) {
          logAdEvent(advertisement, adEventType);
          store.recordImpression(adEventType, advertisement);
        }
      }
    }
  }

  /**
   * Builds an EntityLogEvent from a cached context and writes it to the places trace log. Position
   * and request id are set after construction, not through the builder.
   */
  public static void logEntityEvent(
      Entity entity,
      EntityEventType entityEventType,
      int itemNumber,
      String requestId,
      String searchType) {
    ServiceContext context = ContextFactory.instance.buildCachedServiceContext("EntityEvent", false);
    EntityLogEvent.Builder builder = new EntityLogEvent.Builder();
    builder.entity = entity;
    builder.eventType = entityEventType;
    builder.serviceContext = context;
    builder.source = searchType;
    EntityLogEvent event = new EntityLogEvent(builder);
    event.position = itemNumber;
    event.searchRequestId = requestId;
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("source", event.source);
      Entity eventEntity = event.entity;
      // entity_id and entity_type are written only for a non-null entity, and a null id becomes an
      // empty string.
      if (eventEntity != null) {
        String entityId = eventEntity.entityId;
        eventJson.put("entity_id", entityId == null ? "" : entityId);
        eventJson.put("entity_type", event.entity.entityType.name());
      }
      // Uses toString() here, while logAdEvent uses name().
      eventJson.put("entity_event_type", event.eventType.toString());
      eventJson.put("facet_type", event.facetType);
      eventJson.put("search_request_id", event.searchRequestId);
      // Written as the string false, not as a boolean.
      eventJson.put("user_click", "false");
      eventJson.put("page", event.pageNumber);
      eventJson.put("position", event.position);
    } catch (JSONException e) {
      // The failure is reported, but the partly filled JSON is still logged below.
      AppUtils.logErrorEvent(
          Level.error, event.getClass(), "logAttributes jsonObject construction error!");
    }
    ServiceEventLogger.logEvent(Module.places, Category.trace, eventJson, event.serviceContext, "Scout");
  }

  /**
   * Returns silently for a negative length or a missing endpoint; a zero length is still logged.
   */
  public static void logMapDataUsage(int routeLength, Location srcLocation, Location dstLocation)
      throws JSONException {
    if (routeLength < 0 || srcLocation == null || dstLocation == null) {
      return;
    }
    // Derived from the endpoints with six decimals each, so the same pair of points always yields
    // the same id.
    String sessionId =
        String.format(
            "From_%f_%f_To_%f_%f",
            srcLocation.getLatitude(),
            srcLocation.getLongitude(),
            dstLocation.getLatitude(),
            dstLocation.getLongitude());
    // routeLength is treated as meters: 10000 times 0.000621371 gives 6.214 miles.
    String length = String.format("%.3f miles", routeLength * 0.000621371f);
    JSONObject amplitudeData = new JSONObject();
    amplitudeData.put("Session_ID", sessionId);
    amplitudeData.put("Route_length", length);
    // Byte counters are divided by 1024 twice, so 3145728 bytes gives 3.000M.
    amplitudeData.put(
        "Map_tiles_size",
        String.format(
            "%.3fM", (double) (TileStats.Holder.instance.vectorBytes / 1024f / 1024f)));
    amplitudeData.put(
        "Traffic_tiles_size",
        String.format(
            "%.3fM", (double) (TileStats.Holder.instance.trafficBytes / 1024f / 1024f)));
    // Unlike the entity and ad paths, this builds a fresh context, not the cached one; its
    // transaction name becomes the event name.
    ServiceContext context = ContextFactory.instance.buildServiceContext("MapDataUsage");
    EventData.EventDataBuilder builder = new EventData.EventDataBuilder();
    builder.serviceContext = context;
    builder.name = context.transactionContext.transactionName;
    builder.payload = amplitudeData;
    EventData eventData = builder.build();
    ServiceEventLogger.logEvent(
        Module.application, Category.trace, eventData.payload, eventData.serviceContext, "Scout");
  }

  /**
   * origin, destination and destinationEntity must be non-null. Distance is in meters, so 1609
   * becomes 1.00 miles.
   */
  public static void logNavigation(
      Location origin,
      Location destination,
      Entity destinationEntity,
      String routeStyle,
      String routeRequestId,
      float navigationDuration,
      int navigationDistance)
      throws JSONException {
    JSONObject navigationData = new JSONObject();
    navigationData.put("route_request_id", routeRequestId);
    navigationData.put("origin_lat", origin.getLatitude());
    navigationData.put("origin_lon", origin.getLongitude());
    navigationData.put("destination_lat", destination.getLatitude());
    navigationData.put("destination_lon", destination.getLongitude());
    navigationData.put("destination_label", destinationEntity.name);
    navigationData.put("route_style", routeStyle);
    navigationData.put(
        "navigation_distance", String.format("%.2f", navigationDistance * 0.000621371f));
    navigationData.put("distance_unit", "mile");
    navigationData.put("navigation_duration", String.format("%.2f", navigationDuration));
    navigationData.put("map_source", SessionStore.instance.getMapSource());
    // Must not be null; an empty source is reported as Default.
    String trafficSource =
        SessionStore.instance.getSourceValue(SessionStore.SourceType.TrafficSource);
    navigationData.put("traffic_source", trafficSource.isEmpty() ? "Default" : trafficSource);
    // True only when the response source that logRouteRequest last stored in TripStore is
    // embedded.
    navigationData.put(
        "onboard_mode",
        BaseServiceResponse.ResponseSource.embedded
            .name()
            .equals(TripStore.instance.getString(TripStore.TripKey.onBoardMode.name())));
    ServiceContext context = ContextFactory.instance.buildServiceContext("Navigation");
    EventData.EventDataBuilder builder = new EventData.EventDataBuilder();
    builder.serviceContext = context;
    builder.name = context.transactionContext.transactionName;
    builder.payload = navigationData;
    EventData eventData = builder.build();
    ServiceEventLogger.logEvent(
        Module.application, Category.trace, eventData.payload, eventData.serviceContext, "Scout");
  }

  /**
   * The caller's eventName becomes the transaction name and so the logged event name; only id,
   * distance and duration are sent.
   */
  public static void logNavigationStats(
      String eventName,
      String routeRequestId,
      float navigationDuration,
      int navigationDistance)
      throws JSONException {
    JSONObject navigationData = new JSONObject();
    navigationData.put("route_request_id", routeRequestId);
    navigationData.put(
        "navigation_distance", String.format("%.2f", navigationDistance * 0.000621371f));
    navigationData.put("distance_unit", "mile");
    navigationData.put("navigation_duration", String.format("%.2f", navigationDuration));
    ServiceContext context = ContextFactory.instance.buildServiceContext(eventName);
    EventData.EventDataBuilder builder = new EventData.EventDataBuilder();
    builder.serviceContext = context;
    builder.name = context.transactionContext.transactionName;
    builder.payload = navigationData;
    EventData eventData = builder.build();
    ServiceEventLogger.logEvent(
        Module.application, Category.trace, eventData.payload, eventData.serviceContext, "Scout");
  }

  /**
   * Sent straight through sendServiceEvent with the caller's context and status, not through the
   * trace log.
   */
  public static void logSubscriptionPurchase(
      ServiceContext context,
      String productIds,
      String receiptId,
      String offerCode,
      long endTimeOfTerm,
      int statusCode)
      throws JSONException {
    JSONObject eventAttributes = new JSONObject();
    eventAttributes.put("home_carrier", ContextFactory.instance.getCarrierName());
    eventAttributes.put("receipt_id", receiptId);
    eventAttributes.put("product_id", productIds);
    eventAttributes.put("offer_code", offerCode);
    eventAttributes.put("end_time_of_term", endTimeOfTerm);
    EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
    builder.serviceContext = context;
    builder.source = app.log.Module.users;
    builder.statusCode = statusCode;
    builder.payload = eventAttributes;
    builder.name = "Scout";
    ServiceEventLogger.sendServiceEvent(builder.build());
  }

  /**
   * origin, destination, destinationEntity and response must be non-null. Besides sending the
   * record, this method stores the response source for later navigation logs.
   */
  public static void logRouteRequest(
      ServiceContext context,
      int statusCode,
      com.fenvovel.map.vo.Location origin,
      com.fenvovel.map.vo.Location destination,
      Entity destinationEntity,
      RouteStrategy routeStrategy,
      RouteResponse response,
      boolean isEtaOnly,
      String purpose)
      throws JSONException {
    JSONObject eventAttributes = new JSONObject();
    eventAttributes.put("origin_lat", origin.position.lat);
    eventAttributes.put("origin_lon", origin.position.lon);
    eventAttributes.put("destination_lat", destination.position.lat);
    eventAttributes.put("destination_lon", destination.position.lon);
    eventAttributes.put("destination_label", destinationEntity.name);
    eventAttributes.put("route_style", routeStrategy);
    eventAttributes.put("map_source", SessionStore.instance.getMapSource());
    String trafficSource =
        SessionStore.instance.getSourceValue(SessionStore.SourceType.TrafficSource);
    eventAttributes.put("traffic_source", trafficSource.isEmpty() ? "Default" : trafficSource);
    eventAttributes.put(
        "onboard_mode",
        BaseServiceResponse.ResponseSource.embedded.name().equals(response.responseSource.name()));
    // Saved immediately so that logNavigation can read the value afterwards.
    TripStore.instance.setString(TripStore.TripKey.onBoardMode.name(), response.responseSource.name());
    TripStore.instance.getStore().save();

    eventAttributes.put("eta_only", isEtaOnly);
    // For ETA-only requests the caller's purpose is replaced with ETACalculation.
    eventAttributes.put("purpose", isEtaOnly ? "ETACalculation" : purpose);

    EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
    builder.serviceContext = context;
    builder.source = app.log.Module.maps;
    builder.statusCode = statusCode;
    builder.payload = eventAttributes;
    builder.name = "Scout";
    // The duration comes from the response's elapsed time, not from a measurement taken here.
    builder.duration = response.elapsedTime;
    ServiceEventLogger.sendServiceEvent(builder.build());
  }

  /**
   * The record carries the response status code. flows and incidents must not be null.
   */
  public static void logTrafficResponse(ServiceContext context, TrafficResponse response)
      throws JSONException {
    JSONObject eventAttributes = new JSONObject();

    eventAttributes.put("flow_count", response.flows.size());
    eventAttributes.put("incident_count", response.incidents.size());

    String trafficDataSource =
        SessionStore.instance.getSourceValue(SessionStore.SourceType.TrafficSource);
    // An empty traffic source is reported as Default, as in the navigation and route logs.
    eventAttributes.put("traffic_data_source", trafficDataSource.isEmpty() ? "Default" : trafficDataSource);

    EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
    builder.serviceContext = context;
    builder.source = app.log.Module.maps;
    builder.statusCode = response.status.status;
    builder.payload = eventAttributes;
    builder.name = "Scout";
    builder.duration = response.elapsedTime;
    ServiceEventLogger.sendServiceEvent(builder.build());
  }

  /**
   * Logs the stored legacy profile string under the caller's context. With org.json, putting a
   * null value removes the key, so a missing profile leaves the attributes empty.
   */
  public static void logLegacyProfile(ServiceContext context) {
    String legacyProfilel = UpgradeStore.INSTANCE.getString("key_profile_json");
    JSONObject attributes = new JSONObject();
    try {
      attributes.put("legacy_profile", legacyProfilel);
    } catch (JSONException e) {
      // The failure is only warned about, and the event is still logged with whatever attributes
      // were set.
      AppUtils.logErrorEventWithCause(
          Level.warn, EventLogger.class, "Upgrade event attributes setting failed", e);
    }
    EventData.EventDataBuilder builder = new EventData.EventDataBuilder();
    builder.serviceContext = context;
    builder.name = context.transactionContext.transactionName;
    builder.payload = attributes;
    EventData eventData = builder.build();
    ServiceEventLogger.logEvent(
        Module.application, Category.trace, eventData.payload, eventData.serviceContext, "Scout");
  }

}
