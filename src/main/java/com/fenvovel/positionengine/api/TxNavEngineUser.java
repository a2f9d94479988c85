/*
 * Connects a native map-matching and guidance engine, loaded through JNI, to the app's voice
 * guidance layer. AddTile and SetRoutes turn map tiles and routes into JSON strings for the native
 * side. GotNotification reads the engine's current indicator JSON into a NavigationStatus and uses
 * it to drive voice prompts, incident tracking, reroute requests and tile refresh through the
 * observer, which it treats as a VoiceGuidanceController. The JNI wrapper is given a reference
 * back to this instance. The route kept from SetRoutes is attached to every status built later.
 */
package com.fenvovel.positionengine.api;

import android.location.Location;
import android.location.LocationManager;

import app.util.AppUtils;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

import app.navigation.json.JsonConverter;
import app.navigation.json.RoadDirection;
import app.navigation.state.NavigationObserver;
import app.navigation.state.NavigationStatus;
import app.placemark.PlaceType;
import app.nav.guidance.IncidentDistanceCalculator;
import app.nav.guidance.NavGuidanceEngine;
import app.nav.guidance.TimerController;
import app.nav.guidance.TrafficUpdateHandler;
import app.nav.guidance.VoiceGuidanceController;
import nav.jobs.Job;
import nav.jobs.RouteRequestJob;
import app.proto.messages.AreaProto;
import app.route.guidance.RouteType;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.TileId;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.positionengine.jni.TxNavEngineUserJNI;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TxNavEngineUser {
  /**
   * Assigned once in the constructor; each public method still checks it for null before calling
   * into native code.
   */
  private TxNavEngineUserJNI navEngineUser;
  /**
   * Last route passed to SetRoutes, handed to each NavigationStatus built in getIndicator; it is
   * kept even when converting it to JSON fails.
   */
  private Route route;
  /**
   * GotNotification casts this to VoiceGuidanceController, so any other observer type would throw
   * ClassCastException there.
   */
  private NavigationObserver callback;

  static {
    // Runs once when the class is initialized, so the native library is present before any
    // TxNavEngineUserJNI is created.
    System.loadLibrary("MapMatchingJNI");
  }

  public TxNavEngineUser(NavigationObserver callback) {
    this.callback = callback;
    navEngineUser = new TxNavEngineUserJNI();
    // The native side is initialized before the back reference is set; userImpl lets the wrapper
    // reach this object.
    navEngineUser.initialize();
    navEngineUser.userImpl = this;
  }

  public void freeMemory() {
    if (navEngineUser != null) {
      navEngineUser.freeMemory();
    }
  }

  /**
   * Returns false if there is no native object or if building the JSON throws; otherwise returns
   * the native AddTile result. The JSON holds the tile key, its bounds in integer units of 1e-5
   * degrees, and one edge per non-empty point group of each drivable node.
   */
  public boolean AddTile(byte[] tileData, TileId tileId, boolean relocate) {
    boolean ret = false;
    if (navEngineUser != null) {
      AreaProto.Document mapDocument;
      JSONObject tileJson = new JSONObject();
      try {
        tileJson.put("tileId", JsonConverter.toTileKey(tileId));
        {
          int zoom = tileId.zoomLevel;
          int x = tileId.xIndex;
          int y = tileId.yIndex;

          // Longitude from a Web Mercator tile column is x / 2^zoom * 360 - 180. For zoom 1, x 1
          // this gives 0 and 180, so minLon 0 and maxLon 18000000.
          Double minX = ((double)x) / (1 << zoom);
          minX = minX * 360.0 - 180.0;
          Double maxX = ((double)x + 1) / (1 << zoom);
          maxX = maxX * 360.0 - 180.0;
          int minLon = (int)(Math.min(minX, maxX) * 100000.0);
          int maxLon = (int)(Math.max(minX, maxX) * 100000.0);
          // Latitude is 360/π·atan(e^n) - 90 with n = π - 2πy/2^zoom, and row y is the northern
          // edge. For zoom 1, y 0 this gives about 85.05 (maxLat about 8505112), and row y+1 gives
          // 0.
          Double maxY = Math.PI - 2.0 * Math.PI * (y) / (1 << zoom);
          maxY = 360.0 / Math.PI * Math.atan(Math.exp(maxY)) - 90.0;
          Double minY = Math.PI - 2.0 * Math.PI * (y + 1) / (1 << zoom);
          minY = 360.0 / Math.PI * Math.atan(Math.exp(minY)) - 90.0;
          // The int cast truncates toward zero, so negative bounds move toward zero.
          int minLat = (int)(Math.min(minY, maxY) * 100000.0);
          int maxLat = (int)(Math.max(minY, maxY) * 100000.0);
          tileJson.put("minLat", minLat);
          tileJson.put("maxLat", maxLat);
          tileJson.put("minLon", minLon);
          tileJson.put("maxLon", maxLon);
        }
        JSONArray mapEdges = new JSONArray();
        tileJson.put("mapEdges", mapEdges);
        // A malformed buffer throws here and is caught below, so no tile is sent.
        mapDocument = AreaProto.Document.parseFrom(tileData);
        for (AreaProto.Node node : mapDocument.nodes) {
          int category = 0;
          String roadName = null;
          // Nodes with no kind, or with cycleway, pedestrian, non-navigable or layout kinds, add
          // no edges.
          if (node.kind != null && node.kind != RouteType.RT_CYCLEWAY
            && node.kind != RouteType.RT_PEDESTRIAN
            && node.kind != RouteType.RT_NON_NAVIGABLE
            && node.kind != RouteType.RT_LAYOUT) {
            // Bit mask 4 marks a name and 8 a description; the description is used only when the
            // name is absent or empty, and null becomes "" so every edge carries a string.
            if ((node.bitField0 & 4) == 4)
              roadName = node.getName();
            if ((roadName == null || roadName.length() == 0) && (node.bitField0 & 8) == 8)
              roadName = node.getDescription();
            if (roadName == null)
              roadName = "";
            category = JsonConverter.toRoadClass(node.kind);
          } else {
            continue;
          }

          // Each point group with values becomes its own edge and shares the node's name, road
          // class and direction; empty groups are skipped.
          for (AreaProto.ItemGroup pointData : node.entries) {
            if (pointData.values.size() > 0) {
              JSONArray points = new JSONArray();
              RoadDirection dir = RoadDirection.ROAD_DIRECTION_UNKNOWN;
              JSONObject mapEdge = new JSONObject();
              mapEdge.put("roadName", roadName);
              mapEdge.put("roadType", category);
              mapEdge.put("points", points);
              // Category ordinals 0 to 3 map to closed, forward, backward and open; any other
              // ordinal stays unknown.
              switch (node.category.ordinal()) {
                case 0:
                  dir = RoadDirection.ROAD_DIRECTION_BOTH_CLOSE;
                  break;
                case 1:
                  dir = RoadDirection.ROAD_DIRECTION_FORWARD;
                  break;
                case 2:
                  dir = RoadDirection.ROAD_DIRECTION_BACKWARD;
                  break;
                case 3:
                  dir = RoadDirection.ROAD_DIRECTION_BOTH_OPEN;
                  break;
                default:
                  dir = RoadDirection.ROAD_DIRECTION_UNKNOWN;
                  break;
              }
              // The edge is added before its points array is filled; the edge holds that same
              // array, so the points put later still appear in it.
              mapEdge.put("direction", dir.value());
              mapEdges.put(mapEdge);
              // Values are interleaved x,y; an odd trailing value is dropped. The first pair is
              // absolute and later pairs are deltas summed at full precision before dividing by
              // 10. For example, [1000,2000,5,-3] yields (100,200) then (100,199).
              int pointSize = pointData.values.size() / 2;
              if (pointSize > 0) {
                int x = pointData.valueAt(0);
                int y = pointData.valueAt(1);
                points.put(x / 10);
                points.put(y / 10);
                for (int pointIndex = 1; pointIndex < pointSize; pointIndex++) {
                  int diffX = pointData.valueAt(pointIndex * 2);
                  int diffY = pointData.valueAt(pointIndex * 2 + 1);
                  x += diffX;
                  y += diffY;
                  points.put(x / 10);
                  points.put(y / 10);
                }
              }
            }
          }
        }
      } catch (Throwable e) {
        // Logs under the JsonConverter class name and returns before anything reaches the native
        // engine.
        log(JsonConverter.class, Level.warn, "tileToJson failed.", e);
        return false;
      }
      ret = navEngineUser.AddTile(tileJson.toString(), relocate);
    }
    return ret;
  }

  public boolean IsTileExisted(TileId key) {
    if (navEngineUser != null) {
      // Uses the same key conversion as AddTile, so lookups match tiles that were added.
      long id = JsonConverter.toTileKey(key);
      return navEngineUser.IsTileExisted(id);
    } else {
      return false;
    }
  }

  /**
   * Segments are serialized in list order, and each path gets routeId equal to its index in
   * route.paths. If conversion fails, native route data is cleared so the engine does not keep an
   * older route while this.route already holds the new one.
   */
  public void SetRoutes(Route route) {
    this.route = route;
    if (navEngineUser != null) {
      JSONObject routesJson = new JSONObject();
      JSONArray paths = new JSONArray();
      try {
        JSONArray array = new JSONArray();
        for (int index = 0; index < route.segments.size(); ++index) {
          array.put(JsonConverter.segmentToJson(route.segments.get(index)));
        }
        routesJson.put("segments", array);
        ArrayList<Path> pathList = route.paths;
        for (int i = 0; i < pathList.size(); i++) {
          Path path = pathList.get(i);
          JSONObject pathObject = JsonConverter.pathToJson(path);
          pathObject.put("routeId", i);
          paths.put(pathObject);
        }
        routesJson.put("paths", paths);
      } catch (Throwable e) {
        log(JsonConverter.class, Level.warn, "routesToJson failed.", e);
        navEngineUser.ClearRouteData();
        return;
      }

      navEngineUser.SetRoutes(routesJson.toString());
    }
  }

  public void ClearRouteData() {
    if (navEngineUser != null) {
      navEngineUser.ClearRouteData();
    }
  }

  public void setPredictTime(double time) {
    if (navEngineUser != null) {
      navEngineUser.setPredictTime(time);
    }
  }

  /**
   * Returns null only when there is no native object. If the indicator is not valid JSON, it logs
   * and returns a status that has only the route set.
   */
  public NavigationStatus getIndicator() {
    if (navEngineUser == null) {
      return null;
    }
    NavigationStatus navigationStatus = new NavigationStatus(route);
    String indicator = navEngineUser.getIndicator();
    try {
      JSONObject indicatorJson = new JSONObject(indicator);
      navigationStatus.parseJson(indicatorJson);
    } catch (JSONException e) {
      log(getClass(), Level.warn, "getIndicator failed.", e);
    }
    return navigationStatus;
  }

  public void setCallback(NavigationObserver callback) {
    this.callback = callback;
  }


/**
 * Returns 0 on every path. Guidance work runs only in navigation state and nav mode; the
 * tile-status check at the end always runs.
 */
public int GotNotification() {
    if (this.callback == null) {
      return 0;
    }

    NavigationStatus navInfo = this.getIndicator();
    VoiceGuidanceController cb = (VoiceGuidanceController) this.callback;
    NavGuidanceEngine navSvc = NavGuidanceEngine.instance;


    // if deviation reported, keep the previous segment position
    if (navSvc.deviationReported) {
      // While a deviation is reported, the segment position from the previous status is kept.
      NavigationStatus prevNav = cb.navState;
      if (prevNav != null) {
        navInfo.nextSegment = prevNav.nextSegment;
        navInfo.segmentIndex = prevNav.segmentIndex;
        navInfo.currentSegment = prevNav.currentSegment;
      }
    }
    // Stored before any early exit, so the controller always holds the latest status.
    cb.navState = navInfo;

    // Breaking out of this block skips guidance and the reset of cb.initialized, but not the
    // tile-status handling below.
    taskStart:
    {
      if (!(navSvc.state == NavGuidanceEngine.NavState.navigation
          && navInfo.navMode == NavigationStatus.NavMode.NAV_MODE_NAV)) {
        break taskStart;
      }


      if (navInfo.currentSegment == null) {
        navInfo.currentSegment = navInfo.getSegment(0);
      }

      if (navInfo.navLocation != null) {
        if (cb.prevLocation != null) {
          // 0.000009 degrees is about one metre of latitude. A fix that moved less than this in
          // both axes within 5 s of the last accepted fix is skipped, and prevLocation is not
          // updated.
          if ((Math.abs(cb.prevLocation.getLatitude() - navInfo.navLocation.getLatitude()) < 0.000009) &&
            (Math.abs(cb.prevLocation.getLongitude() - navInfo.navLocation.getLongitude()) < 0.000009) &&
            (System.currentTimeMillis() - cb.prevLocationTime < 5000L)
            ) {
            break taskStart;
          }
        }

        cb.prevLocation = navInfo.navLocation;
        cb.prevLocationTime = System.currentTimeMillis();
      }


    // The factors 3.6 and 1.60934 turn metres per second into miles per hour; for example 10 m/s
    // gives about 22.37.
    double speed = 3.6 * cb.computeAverageSpeed(navInfo.currentSegment)/1.60934;
    int distanceToEdge = AppUtils.getDistanceToEdge(navInfo.currentSegment, navInfo.edgeIndex, navInfo.dist2Edge);

    boolean shouldPlayPrep = VoiceGuidanceController.shouldPlayPrepPrompt(navInfo.currentSegment, navInfo.nextSegment, speed);

    // A fix at exactly (0,0) is treated as no fix; either coordinate being nonzero is enough to
    // pass.
    if(navInfo.navLocation != null && (Math.abs(navInfo.navLocation.getLatitude()) > 0.0000000001 || Math.abs(navInfo.navLocation.getLongitude()) > 0.0000000001) ) {
      long currentTime = System.currentTimeMillis();
      long timeInterval = currentTime - cb.lastPromptTime;

      // A route index change plays a new-path prompt at most once per 5 s, and never while a
      // deviation is reported. guidanceIndex changes only when the prompt fires, so a throttled
      // change is checked again on the next call. Clearing the per-segment flags lets prompts
      // replay on the new path.
      if (cb.guidanceIndex != navInfo.routeIndex) {
        if (!navSvc.deviationReported) {
          if (timeInterval > 5000) {
            cb.lastPromptTime = System.currentTimeMillis();

            NavGuidanceVoiceEvent evt = new NavGuidanceVoiceEvent(
              navInfo.routeIndex,
              navInfo.segmentIndex,
              navInfo.edgeIndex,
              navInfo.pointIndex);
            evt.voiceType = NavGuidanceVoiceEvent.VoiceType.newPath;
            evt.route = navSvc.route;
            evt.location = navInfo.navLocation;
            navSvc.dispatchEvent(evt);


            for (int i = 0; i < navSvc.segmentStates.size(); i++) {
              NavGuidanceEngine.SegmentState state = navSvc.segmentStates.valueAt(i);
              state.adiPlayed = false;
              state.prepPlayed = false;
              state.noAudioAfterTurn = false;
            }

            cb.guidanceIndex = navInfo.routeIndex;
            cb.segmentTracker.reset();
          }
        }
      }

      IncidentDistanceCalculator navTracker = cb.routeTracker;
      TrafficUpdateHandler trafficTracker = cb.segmentTracker;

      boolean reportedPrimary = false;
      boolean reportedSecondary = false;
      int primaryIncidentDistance = -1;
      int secondaryIncidentDistance = -1;
      int incidentCount = 0;
      // Scans only when the traffic tracker knows of incidents, from the current edge of the
      // current segment to the end. The first incident with severity value below 3 and a positive
      // distance becomes primary; the first speed trap or camera with a positive distance becomes
      // secondary. The inner break ends only the incident list, and the segment loop stops once
      // both are found.
      if (trafficTracker.nearIncidentCount + trafficTracker.farIncidentCount > 0) {
        int sn = navInfo.getSegmentCount();
        for (int k = navInfo.segmentIndex; k < sn; k++) {
          GuidanceSegment segment = navInfo.getSegment(k);
          int en = segment.edges.size();
          int edgeIndex = (k == navInfo.segmentIndex) ? navInfo.edgeIndex : 0;
          while (edgeIndex < en) {
            Edge edge = segment.edges.get(edgeIndex);
            ArrayList<TrafficIncident> incidents = edge.incidents;
            if (incidents != null) {
              int ii = 0;
              while (ii < incidents.size()) {
                TrafficIncident incident = incidents.get(ii);
                if (incident != null) {
                  // One incident can fill both the primary and the secondary slot.
                  if (!reportedPrimary && incident.severity.value() < 3) {
                    int distance = navTracker.distanceToIncident(navInfo, incident.incidentId);
                    if (distance > 0) {
                      navTracker.primaryIncident = incident;
                      primaryIncidentDistance = distance;
                      reportedPrimary = true;
                    }
                  }


                  if ( !reportedSecondary &&
                    (incident.incidentType.equalsIgnoreCase("SPEED TRAP") || incident.incidentType.equalsIgnoreCase("SPEED CAMERA") || incident.incidentType.equalsIgnoreCase("TRAFFIC CAMERA"))
                    ) {
                    int distance = navTracker.distanceToIncident(navInfo, incident.incidentId);
                    if (distance > 0) {
                      navTracker.secondaryIncident = incident;
                      secondaryIncidentDistance = distance;
                      reportedSecondary = true;
                    }
                  }

                  if (reportedPrimary && reportedSecondary) {
                    break;
                  }
                }
                ++ii;
              }
            }
            ++edgeIndex;
          }

          if (reportedPrimary && reportedSecondary) {
            break;
          }
        }
      }
      {
        // Counts every incident ahead that is not a speed trap or camera, null entries included;
        // the total is stored in navTracker.pointIndex.
        int sn = navInfo.getSegmentCount();
        incidentCount = 0;
        for(int k = navInfo.segmentIndex; k < sn; k++) {
          GuidanceSegment seg = navInfo.getSegment(k);
          int en = seg.edges.size();
          int ei = (k == navInfo.segmentIndex) ? navInfo.edgeIndex : 0;
          while(ei < en) {
            Edge edge = seg.edges.get(ei);
            ArrayList<TrafficIncident> incidents = edge.incidents;
            if (incidents != null) {
              int ii = 0;
              while(ii < incidents.size()) {
                TrafficIncident incident = incidents.get(ii);
                if(incident != null) {
                  if(!(incident.incidentType.equalsIgnoreCase("SPEED TRAP") || incident.incidentType.equalsIgnoreCase("TRAFFIC CAMERA") || incident.incidentType.equalsIgnoreCase("SPEED CAMERA"))) {
                    ++incidentCount;
                  }
                } else {
                  ++incidentCount;
                }
                ++ii;
              }
            }
            ++ei;
          }
        }
      }

      navTracker.pointIndex = incidentCount;
      // Results from an earlier call are cleared when this scan found none, so a passed incident
      // is not reported again.
      if (!reportedPrimary) {
        navTracker.primaryIncident = null;
        // A distance of -1 means there is no such incident.
        navTracker.primaryIncidentDistance = -1;
      } else {
        navTracker.primaryIncidentDistance = primaryIncidentDistance;
      }

      if(!reportedSecondary) {
        navTracker.secondaryIncident = null;
        navTracker.secondaryIncidentDistance = -1;
      } else {
        navTracker.secondaryIncidentDistance = secondaryIncidentDistance;
      }


      // The next voice prompt is updated before the guidance event is dispatched; both use the
      // incidents just stored in routeTracker.
      cb.promptState.updateNextVoice(navInfo, cb.routeTracker, speed, distanceToEdge, shouldPlayPrep);
      cb.audioTracker.dispatchGuidanceEvent(navInfo, navInfo.rawLocation, shouldPlayPrep, cb.routeTracker, cb.initialized, cb.bestLocation);
      // navLocation is non-null here because of the check before this branch.
      float currentSpeed = navInfo.navLocation.getSpeed();
      boolean outOfBounds = (navInfo.status == NavigationStatus.NavStatus.NAV_STATUS_DEVIATED);
      // A reroute is considered only when the status is deviated and the converted speed is above
      // 2.5.
      outOfBounds = outOfBounds && (AppUtils.speedToMph(currentSpeed) - 2.5 > 0);

      if(outOfBounds) {
        long currentTime1 = System.currentTimeMillis();
        long timeInterval1 = currentTime1 - cb.lastPromptTime;

        // This shares lastPromptTime with the new-path prompt, so either one restarts the 5 s
        // window. audioPending, set here, blocks another request until it is reset.
        if ( !cb.audioPending && !navSvc.deviationReported && timeInterval1 > 5000) {
          cb.lastPromptTime = System.currentTimeMillis();
          cb.audioPending = true;
          // The raw fix is preferred, with the matched location as fallback.
          cb.bestLocation = navInfo.rawLocation;
          if (cb.bestLocation == null) {
            cb.bestLocation = navInfo.navLocation;
          }

          Entity destination = navSvc.entity;
          LatLon geocode = destination.rooftopGeocode;
          Location goalLoc = new Location(LocationManager.GPS_PROVIDER);
          goalLoc.setLatitude(geocode.lat);
          goalLoc.setLongitude(geocode.lon);

          // Set to the first polyline point of segment 0's first edge only when there is more than
          // one segment and that segment has more than one edge; otherwise its coordinates are
          // left unset.
          Location dirLoc = new Location(LocationManager.GPS_PROVIDER);
          int size = navInfo.getSegmentCount();
          if (size > 1) {
            GuidanceSegment remaining = navInfo.getSegment(0);
            if (remaining != null) {
              ArrayList<Edge> edges = remaining.edges;
              if (edges != null && edges.size() > 1) {
                Edge firstEdge = edges.get(0);
                if (firstEdge != null) {
                  ArrayList<LatLon> polyline = firstEdge.polyline;
                  if (polyline != null && polyline.size() > 0) {
                    LatLon first = firstEdge.polyline.get(0);
                    dirLoc.setLatitude(first.lat);
                    dirLoc.setLongitude(first.lon);
                  }
                }
              }
            }
          }

          int distance_to_dest = navInfo.dist2Dest;
          PlaceType placeType = navSvc.driveType;
          int deviated_count = cb.eventCount;
          int path_id = navInfo.routeIndex;
          boolean navState = navSvc.guidanceEnabled;

          Route route = navSvc.route;

          int segmentIndex = navInfo.segmentIndex;
          int edgeIndex = navInfo.edgeIndex;
          // The job carries the fix, destination, deviation count, remaining distance, path index,
          // guidance flag, route and current position; cb is its listener. The timer is cancelled
          // before the job is submitted.
          Job job = new RouteRequestJob(cb.bestLocation,
            destination,
            deviated_count, distance_to_dest, path_id, navState, route, segmentIndex, edgeIndex, placeType);
          job.listener = cb;
          TimerController tc = TimerController.TimerControllerHolder.instance;
          cb.bestLocation.getSpeed();
          AppUtils.distanceBetweenLocations(cb.bestLocation, goalLoc);
          AppUtils.distanceBetweenLocations(cb.bestLocation, dirLoc);
          tc.cancelTimer();
          navSvc.requestResource(job);
        }
      } else {
        // When not deviated, the timer is cancelled and traffic guidance is updated with the
        // incidents found above.
        TimerController tc = TimerController.TimerControllerHolder.instance;
        tc.cancelTimer();
        cb.segmentTracker.updateGuidance(navInfo, cb.routeTracker.primaryIncident, cb.routeTracker.secondaryIncident);
      }

    } else {
      // Without a usable fix, the incident scan is skipped, so guidance and traffic updates use
      // the incidents left in routeTracker from the last scan.
      cb.audioTracker.dispatchGuidanceEvent(navInfo, navInfo.rawLocation, shouldPlayPrep, cb.routeTracker, cb.initialized, cb.bestLocation);
      cb.segmentTracker.updateGuidance(navInfo, cb.routeTracker.primaryIncident, cb.routeTracker.secondaryIncident);

    }
    // Reached only after a full pass in navigation mode; early breaks leave the flag as it was.
    cb.initialized = false;
    }

    // When there is no tile or tiles must be reloaded, a location update is pushed; in any other
    // tile state tileSequence is reset to 0.
    if(navInfo.status != null) {
      NavigationStatus.NavTileStatus tileStatus = navInfo.tileStatus;
      if(tileStatus == NavigationStatus.NavTileStatus.NAV_TILE_STATUS_NO_TILE) {
        ((VoiceGuidanceController) this.callback).pushLocationUpdate();
      } else if (tileStatus == NavigationStatus.NavTileStatus.NAV_TILE_STATUS_RE_TILE) {
        ((VoiceGuidanceController) this.callback).pushLocationUpdate();
      } else {
        ((VoiceGuidanceController) this.callback).tileSequence = 0;
      }
    }

    return 0;
  }

  /**
   * Routes messages to the logger at debug level, with no throwable.
   */
  public void LogPrint(String str) {
    log(getClass(), Level.debug, str, null);
  }

  /**
   * All logging goes to the maps module under the trace category, tagged with the given class
   * name.
   */
  public static void log(Class<?> cls, Level level, String msg, Throwable t) {
    Logger.Holder.instance.logThrowable(Module.maps, Category.trace,
      level, null, cls.getName(), msg, t);
  }

  /**
   * Callers get the native wrapper itself, without the null checks done by the methods above.
   */
  public TxNavEngineUserJNI getNavEngineUser() {
    return navEngineUser;
  }
}
