/*
 * Builds one NavGuidanceInfoEvent per call from a NavigationStatus snapshot and dispatches it
 * through the NavGuidanceEngine singleton. It sums edge travel times for the ETA and picks the
 * first non-empty official, alternate and route-number names of the next segment. It merges those
 * names with the current segment's sign post into a display name, then fills speed, incident, lane
 * and secondary-turn fields. It reads and writes shared engine state: deviationReported gates
 * several steps and is set here on the final segment, and routeLength receives the remaining
 * distance. In ADI status, before deviationReported is set, the turn fields are replaced by a
 * direction derived from the GPS fix and the snapped route point.
 */
package app.nav.guidance;

import android.location.Location;

import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Name;
import com.fenvovel.map.vo.RoadName;
import com.fenvovel.map.vo.SegementRoadName;
import com.fenvovel.map.vo.SignPost;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceInfoEvent;

import app.util.StringUtils;
import app.navigation.state.NavigationStatus;
import app.route.guidance.RouteTurnType;
import app.util.AppUtils;

/**
 * Updates navigation guidance information during turn-by-turn navigation.
 */
public class GuidanceInfoUpdater {

    // ============================================================
    // Public API
    // ============================================================

    /**
     * Builds a guidance info event from the current navigation status and dispatches it.
     */
    public void dispatchGuidanceEvent(NavigationStatus navStatus, Location realNavLocation, boolean useAdi, 
                                       IncidentDistanceCalculator incidentDistanceCalculator, 
                                       boolean reachedDestination, Location navToLocation) {
        // Update turn info fields
        GuidanceSegment currentSegment = navStatus.currentSegment;
        // nextSegment may be null on the last segment; the name lookups and segmentLength check
        // for that.
        GuidanceSegment nextSegment = navStatus.nextSegment;

        NavGuidanceEngine teleService = NavGuidanceEngine.instance;
        int segmentIndex = currentSegment.segmentIndex;
        // The per-segment state supplies the previous turn type and whether turn audio was already
        // played or suppressed, both used further down.
        NavGuidanceEngine.SegmentState segState = teleService.segmentStates.get(segmentIndex);
        NavGuidanceInfoEvent navGuidanceInfoEvent = new NavGuidanceInfoEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
        // The timestamp is the engine's navigation start time, not the time this event is built.
        navGuidanceInfoEvent.timestamp = teleService.navStartTime;
        navGuidanceInfoEvent.isArrival = reachedDestination;
        navGuidanceInfoEvent.targetLocation = navToLocation;

        // Calculate ETA
        double estimatedTimeMs = 0;
        // Only the part of the current edge still ahead is counted: its travel time is scaled by
        // distToSegment over its length. For example, 20 s is 20000 ms, and with a 400 m edge and
        // 100 m left that gives 5000 ms. A zero-length edge counts its full time, which avoids
        // dividing by zero.
        GuidanceSegment guidanceSegment = navStatus.getSegment(navStatus.segmentIndex);
        if (guidanceSegment != null) {
            final int edgeCount = guidanceSegment.edges.size();
            for (int i = navStatus.edgeIndex; i < edgeCount; i++) {
                Edge vc = guidanceSegment.edges.get(i);
                double estimatedEdgeTimeMs = AppUtils.edgeTravelTime(vc) * 1000;
                if (i == navStatus.edgeIndex && vc.lengthInMeter > 0) {
                    estimatedEdgeTimeMs = estimatedEdgeTimeMs * navStatus.distToSegment / vc.lengthInMeter;
                }
                estimatedTimeMs += estimatedEdgeTimeMs;
            }
        }

        final int segCount = navStatus.getSegmentCount();
        // Every segment after the current one adds the full travel time of all its edges.
        for (int i = navStatus.segmentIndex +1; i < segCount; i++) {
            GuidanceSegment tmpSeg = navStatus.getSegment(i);
            for (int k = 0; k < tmpSeg.edges.size(); k++) {
                Edge vc = tmpSeg.edges.get(k);
                estimatedTimeMs += AppUtils.edgeTravelTime(vc) * 1000;
            }
        }

        // The sum is truncated to whole milliseconds and later reported in whole seconds by
        // integer division, so 125999 ms becomes 125 s.
        int eta = (int) estimatedTimeMs;
        int distanceRemaining = navStatus.dist2Dest;
        // exitNumber holds the distance to the turn in meters and becomes distanceToTurn.
        int exitNumber = navStatus.distToTurn;

        NavGuidanceEngine fenvoVel = NavGuidanceEngine.instance;
        // Once deviationReported is set, both distances are forced to zero within 25 m of the
        // destination.
        if (fenvoVel.deviationReported && distanceRemaining <= 25) {
            exitNumber = distanceRemaining = (int) 0;
        }

        // The engine's routeLength is overwritten on every call with the possibly zeroed remaining
        // distance.
        fenvoVel.routeLength = distanceRemaining;

        // This name comes from the current segment and is published as currentStreetName, not as
        // the next road.
        String nextRoadName = AppUtils.getSegmentRoadName(currentSegment);
        SegementRoadName rn = nextSegment != null ? nextSegment.roadName : null;

        // For each name list, the first entry with non-empty text wins; null entries and null
        // names are skipped, and an empty or absent list leaves "".
        String officialName = "";
        if (rn != null && rn.officialNames!=null) {
           for (RoadName roadName : rn.officialNames) {
                if ( roadName != null && roadName.name != null && (!roadName.name.text.isEmpty())) {
                    officialName = roadName.name.text;
                    break;
                }
            }
        }

        rn = nextSegment != null ? nextSegment.roadName : null;

        String alternateName = "";
        if (rn != null && rn.alternateNames!=null) {
        for (RoadName roadName : rn.alternateNames) {
                if ( roadName != null && roadName.name != null && (!roadName.name.text.isEmpty())) {
                    alternateName = roadName.name.text;
                    break;
                }
            }
        }
        
        rn = nextSegment != null ? nextSegment.roadName : null;

        String routeName = "";
        if (rn != null && rn.routeNumbers!=null) {
        for (RoadName roadName : rn.routeNumbers) {
                if (roadName != null && roadName.name != null && (!roadName.name.text.isEmpty())) {
                    routeName = roadName.name.text;
                    break;
                }
            }
        }

        SignPost signPost = currentSegment.signPost;
        // The sign name starts as the sign post's exit label, or "" when any part of it is missing
        // or empty.
        String signName = signPost != null && signPost.exitLabel != null && signPost.exitLabel.text != null && !signPost.exitLabel.text.isEmpty() ?  signPost.exitLabel.text : "";
        
        // Only while the network is unavailable, a label that does not already contain "exit" in
        // any case gets an "EXIT " prefix, so "12B" becomes "EXIT 12B".
        if (!signName.isEmpty() && !TnConnectivityManager.getInstance().isNetworkAvailable() && !signName.toLowerCase().contains("exit".toLowerCase())) {
            signName = StringUtils.concat("EXIT ", signName);
        }
        
        // Only the first place name on the sign post is used.
        String placeName = signPost != null && signPost.placeNames != null && signPost.placeNames.size() > 0 && !signPost.placeNames.get(0).text.isEmpty() ? signPost.placeNames.get(0).text : "";

        // Roundabout exits drop the exit label, so their name is built from road names alone.
        if (currentSegment.turnType == RouteTurnType.ROUNDABOUT_EXIT) {
            signName = "";
        }
        
        // Without a label, the official name is paired with the place name, or else with the
        // alternate name. Without an official name, the first available of alternate, route number
        // and place name is used. For example, "Main St" and "Downtown" give "Main St/Downtown".
        if (signName.isEmpty()) {
            boolean hasOfficialName = !officialName.isEmpty();
            boolean hasPlaceName = !placeName.isEmpty();
            boolean hasAlternateName = !alternateName.isEmpty();
            boolean hasRouteNumber = !routeName.isEmpty();

            if (hasOfficialName && hasPlaceName) {
                officialName = StringUtils.concat(officialName, "/", placeName);
            } else if (hasOfficialName && hasAlternateName) {
                officialName = StringUtils.concat(officialName, "/", alternateName);
            } else if (!hasOfficialName) {
                if (hasAlternateName) {
                    officialName = alternateName;
                } else if (hasRouteNumber) {
                    officialName = routeName;
                } else if (hasPlaceName) {
                    officialName = placeName;
                }
            }
            signName = officialName;
        } else {
            // With a label, road names are appended after a dash, for example "EXIT 12B - Main
            // St/Downtown".
            boolean hasOfficialName = !officialName.isEmpty();
            boolean hasPlaceName = !placeName.isEmpty();

            if (hasOfficialName && hasPlaceName) {
                signName = signName + " - " + officialName + "/" + placeName;
            } else if (hasOfficialName) {
                signName = StringUtils.concat(signName, " - ", officialName);
            } else if (hasPlaceName) {
                signName = StringUtils.concat(signName, " - ", placeName);
            }
        }

        // On the last segment the engine's entity name replaces everything built above.
        if (nextSegment == null) {
            signName = fenvoVel.getEntityName();
        }

        // exitName is the raw exit label, without the offline "EXIT " prefix, and becomes
        // nextRoadName.
        String exitName = signPost != null && signPost.exitLabel != null && signPost.exitLabel.text != null &&  signPost.exitLabel.text.length() > 0 ? signPost.exitLabel.text : "";
        Location currentLocation = navStatus.navLocation;

        // In ADI mode before deviationReported is set, the navigation location's bearing is
        // overwritten with the real fix's bearing when moving at 2.666 m/s or more, otherwise with
        // 0. This mutates the Location object held by navStatus.
        if (!fenvoVel.deviationReported && navStatus.status == NavigationStatus.NavStatus.NAV_STATUS_ADI  ) {

            float bearing = 0.0f;
            if (realNavLocation != null && realNavLocation.getSpeed() >= 2.666)
                bearing = realNavLocation.getBearing();

            currentLocation.setBearing(bearing);
        }

        navGuidanceInfoEvent.location = currentLocation;
        navGuidanceInfoEvent.nextTurnType = currentSegment.turnType;
        // turnType is left unset when there is no previous segment.
        if (segState.previousSegment != null) {
            navGuidanceInfoEvent.turnType = segState.previousSegment.turnType;
        }
        navGuidanceInfoEvent.remainingTime = eta / 1000;
        navGuidanceInfoEvent.currentStreetName = nextRoadName;
        navGuidanceInfoEvent.distanceToTurn = exitNumber;

        // segmentLength is filled only when a next segment exists.
        if (navStatus.nextSegment != null) {
            navGuidanceInfoEvent.segmentLength = ((int)navStatus.currentSegment.lengthInMeter);
        }

        navGuidanceInfoEvent.nextRoadName = exitName;

        navGuidanceInfoEvent.remainingDistance = distanceRemaining;
        navGuidanceInfoEvent.roadName = signName;

        navGuidanceInfoEvent.segmentNumber = navStatus.segmentIndex + 1;

        // The edge at edgeIndex gives the speed limit in mph, which is 0 when the edge is null.
        // The location speed in m/s is converted to km/h by multiplying by 3600 and dividing by
        // 1000, then to mph. isHighway is set true only when that speed exceeds the limit.
        if (navStatus.edgeIndex < currentSegment.edges.size()) {
            Edge vc = currentSegment.edges.get(navStatus.edgeIndex);
            int spdMph = vc != null ? AppUtils.kphToMph((int) vc.speedLimitInKph) : 0;

            navGuidanceInfoEvent.speedLimit = spdMph;
            navGuidanceInfoEvent.isHighway = false;
            int velocityMph = AppUtils.kphToMph((int) (currentLocation.getSpeed() * 3600f / 1000f));
            if (velocityMph > spdMph) {
                navGuidanceInfoEvent.isHighway = true;
            }
        }

        // handle traffic incidents
        TrafficIncident si = incidentDistanceCalculator.primaryIncident;
        int meters = incidentDistanceCalculator.primaryIncidentDistance;
        // The primary incident is reported only when strictly between 170 m and 8000 m ahead.
        if (meters > 170 && meters < 8000) {
            navGuidanceInfoEvent.startIncident = si;
            navGuidanceInfoEvent.incidentDistance = meters;
        }

        si = incidentDistanceCalculator.secondaryIncident;
        meters = incidentDistanceCalculator.secondaryIncidentDistance;
        // The secondary incident is reported only when strictly between 0 m and 310 m away.
        if (meters > 0 && meters < 310) {
            navGuidanceInfoEvent.endIncident = si;
            navGuidanceInfoEvent.endIncidentDistance = meters;
        }

        // This flag gates the secondary guidance fields at the end.
        boolean hasPlayedTurn = segState.noAudioAfterTurn || segState.adiPlayed;

        int segCount2 = navStatus.getSegmentCount();
        navGuidanceInfoEvent.segmentCount = segCount2;

        // hasArrived mirrors deviationReported. On the last segment within 200 m of the turn, both
        // are set, which disables the ADI override below and enables the 25 m zeroing on later
        // calls.
        navGuidanceInfoEvent.hasArrived = fenvoVel.deviationReported;
        
        if (navStatus.segmentIndex == segCount2 - 1 && exitNumber < 200.0f) {
            navGuidanceInfoEvent.hasArrived = true;
            fenvoVel.deviationReported = true;
        }

        navGuidanceInfoEvent.lanes = currentSegment.laneInfos;

        // This block runs only before deviationReported is set. It overrides nextTurnType,
        // roadName, nextRoadName, distanceToTurn and currentStreetName set above.
        if (navStatus.status == NavigationStatus.NavStatus.NAV_STATUS_ADI) {
            if (!fenvoVel.deviationReported) {
                navGuidanceInfoEvent.hasSpeedInfo = true;
                // Snapped coordinates are stored in 1e-5 degree units, so 3735000 becomes 37.35.
                // If both are zero, the first polyline point of the current segment is used
                // instead.
                double snapLat = navStatus.onRouteLat / 100000.0;
                double snapLon = navStatus.onRouteLng / 100000.0;
                // fall back to the first point of the segment when no snapped position is available
                if (snapLat == 0.0 && snapLon == 0.0) {
                    LatLon ll = navStatus.currentSegment.edges.get(0).polyline.get(0);
                    snapLat = ll.lat;
                    snapLon = ll.lon;
                }

                Location snapLoc = new Location("");
                snapLoc.setLatitude(snapLat);
                snapLoc.setLongitude(snapLon);

                navGuidanceInfoEvent.currentLocation = snapLoc;

                // A bearing of -1 means no angle could be computed, which maps to L2L_CONTINUE.
                int edgeIndex = navStatus.edgeIndex;
                int pointIndex = navStatus.pointIndex;
                double gpsLat = currentLocation.getLatitude();
                double gpsLon = currentLocation.getLongitude();
                float bearing = -1.0f;

                RouteTurnType turnType = RouteTurnType.L2L_CONTINUE;

                if (currentSegment.edges.size() > edgeIndex) {
                    Edge vc = currentSegment.edges.get(edgeIndex);
                    if (vc.polyline.size() > 1) {
                        LatLon llStart, llEnd = null;
                        // pointIndex selects the polyline piece ending at that point. An index of
                        // 0 or out of range falls back to the first two points.
                        if (pointIndex > 0 && pointIndex < vc.polyline.size()) {
                            llStart = vc.polyline.get(pointIndex - 1);
                            llEnd = vc.polyline.get(pointIndex);
                        } else {
                            llStart = vc.polyline.get(0);
                            llEnd = vc.polyline.get(1);
                        }

                        double alat1 = llStart.lat;
                        double alon1 = llStart.lon;

                        double alat2 = llEnd.lat;
                        double alon2 = llEnd.lon;

                        // The angle is computed only when all four points lie within latitude and
                        // longitude ranges; otherwise bearing stays -1.
                        if (gpsLat > -90.0 && gpsLat < 90.0 && gpsLon >= -180.0 && gpsLon <= 180.0 &&
                                snapLat > -90.0 && snapLat < 90.0 && snapLon >= -180.0 && snapLon <= 180.0 &&
                                alat1 > -90.0 && alat1 < 90.0 && alon1 >= -180.0 && alon1 <= 180.0 &&
                                alat2 > -90.0 && alat2 < 90.0 && alon2 >= -180.0 && alon2 <= 180.0) {

                            // Degrees are scaled by 1e5 without a latitude correction. The first
                            // vector runs from the GPS fix to the snapped point, the second along
                            // the route piece.
                            final double multiple = 100000.0;
                            final double y1 = (snapLat - gpsLat) * multiple;
                            final double x1 = (snapLon - gpsLon) * multiple;
                            final double y2 = (alat2 - alat1) * multiple;
                            final double x2 = (alon2 - alon1) * multiple;

                            final double dotProduct = x1 * x2 + y1 * y2;
                            final double len1 = Math.sqrt(x1 * x1 + y1 * y1);
                            final double len2 = Math.sqrt(x2 * x2 + y2 * y2);

                            // The dot product over both lengths gives the cosine, clamped against
                            // rounding before acos, which yields 0 to 180 degrees. Zero-length
                            // vectors skip the calculation.
                            if (len1 > 0.0 && len2 > 0.0) {
                                double angle = dotProduct / len1;
                                angle /= len2;

                                if (angle > 1.0) {
                                    angle = 1.0;
                                }

                                if (angle < -1.0) {
                                    angle = -1.0;
                                }

                                angle = (180.0 * Math.acos(angle)) / 3.14159265358979;

                                // A positive cross term folds the angle to 360 minus it. For
                                // example, a first vector of (0,1) and a second of (1,0) give 90
                                // degrees and z = 1, so the result is 270, which maps to
                                // L2L_TURN_RIGHT.
                                final double z = y1 * x2 - x1 * y2;

                                if (z > 0.0) {
                                    // cross product compensated to map right/left with angle
                                    angle = 360.0 - angle;
                                }

                                // An exact 360, from acos 0 with positive z, is rejected to -1 and
                                // so becomes L2L_CONTINUE.
                                if ((angle >= 360.0) || (angle < 0.0)) {
                                    angle = -1.0;
                                }

                                bearing = (float) angle;
                            }
                        }

                        // The circle is split into six 60-degree sectors, left turns from 0 to 180
                        // and right turns from 180 to 360.
                        if (bearing >= 0 && bearing < 60.0) {
                            turnType = RouteTurnType.L2L_TURN_SLIGHT_LEFT;
                        } else if (bearing >= 60.0 && bearing < 120.0) {
                            turnType = RouteTurnType.L2L_TURN_LEFT;
                        } else if (bearing >= 120.0 && bearing < 180.0) {
                            turnType = RouteTurnType.L2L_TURN_HARD_LEFT;
                        } else if (bearing >= 180.0 && bearing < 240.0) {
                            turnType = RouteTurnType.L2L_TURN_HARD_RIGHT;
                        } else if (bearing >= 240.0 && bearing < 300.0) {
                            turnType = RouteTurnType.L2L_TURN_RIGHT;
                        } else if (bearing >= 300.0 && bearing < 360.0) {
                            turnType = RouteTurnType.L2L_TURN_SLIGHT_RIGHT;
                        } else {
                            turnType = RouteTurnType.L2L_CONTINUE;
                        }
                    }
                }

                // These assignments replace the turn type, road names and distance set earlier for
                // this event.
                navGuidanceInfoEvent.nextTurnType = turnType;
                navGuidanceInfoEvent.roadName = AppUtils.getRoadNameForSegment(null, currentSegment);

                navGuidanceInfoEvent.nextRoadName = "";
                // distanceToTurn is replaced by the straight-line distance in meters from the GPS fix
                // to the snapped point.
                navGuidanceInfoEvent.distanceToTurn = (int) (AppUtils.distanceMetersFloat(currentLocation.getLatitude(), currentLocation.getLongitude(), snapLat, snapLon));
                navGuidanceInfoEvent.currentStreetName = "";
            }
        }

        // next secondary guidance info

        if (navStatus.segmentIndex + 2 < segCount2) {
            String str =  AppUtils.getRoadNameForSegment(nextSegment, navStatus.getSegment(navStatus.segmentIndex + 2));
            if (useAdi) {
                if (hasPlayedTurn) {
                    navGuidanceInfoEvent.secondaryTurnType = nextSegment.turnType;
                    navGuidanceInfoEvent.signText = str;
                }
            }
        }

        // The event is dispatched through the same engine instance whose segment state and flags
        // were read above.
        teleService.dispatchEvent(navGuidanceInfoEvent);
    }
}
