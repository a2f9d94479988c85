/*
 * Decides, on each map refresh, whether to request nearby recommendations for the dashboard map,
 * and turns returned results into map annotations. refresh checks the activity's flags and
 * connectivity, requests a new search only after the map center drifted far enough or the zoom
 * value fell, and passes center, radius and result limit to the search flow as intent extras.
 * applyRecommendations later reads the result container from the activity intent and reconciles it
 * with the annotations already shown. lastSearchLocation, lastSearchZoom, zoomAtLastRadius and
 * searchRadius carry state between calls, and reset clears it so the next refresh searches again.
 */
package app.dashboard.recommend;

import android.location.Location;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation;

import app.search.results.SearchCoordinator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Requests recommendations for the visible dashboard map area and shows them as map annotations.
 */
public class DashboardRecommendationManager {

    /**
     * Supplies the current zoom (mapZoomFromMap), the display flags and the intent that carries
     * the result container.
     */
    public DashboardFragmentActivity activity;

    /**
     * Map view
     */
    public GLMapSurfaceView mapView;

    /**
     * The map zoom at the last refresh
     */
    public float lastSearchZoom;

    /**
     * The location when we last performed a search
     */
    public LatLon lastSearchLocation;

    /**
     * The map view zoom when we calculated the search radius
     */
    public float zoomAtLastRadius;

    /**
     * The last calculated radius
     */
    public int searchRadius = -1;

    /**
     * The request parameters are written onto the intent of this helper's activity.
     */
    public SearchCoordinator commonSearchHelper;

    /**
     * Recomputed by every refresh; applyRecommendations does nothing while it is false.
     */
    public boolean recommendationActive = false;

    public DashboardRecommendationManager(DashboardFragmentActivity activity) {
        this.activity = activity;
        this.mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        this.commonSearchHelper = new SearchCoordinator(this.activity);
    }

    /**
     * Calculate the visible map radius
     *
     * @return map radius, or -1 if the map corners could not be resolved
     */
    public final int getVisibleRadius() {
        // Three corners are enough: width is measured top-left to top-right and height top-left to
        // bottom-left.
        double[] topLeft = mapView.screenToLatLon(0, 0);
        double[] bottomLeft = mapView.screenToLatLon(0, mapView.getHeight());
        double[] topRight = mapView.screenToLatLon(mapView.getWidth(), 0);
        int radius = -1;
        if (topLeft != null && bottomLeft != null && topRight != null) {
            float[] wDist = new float[1];
            Location.distanceBetween(topLeft[0], topLeft[1], topRight[0], topRight[1], wDist);
            float[] hDist = new float[1];
            Location.distanceBetween(topLeft[0], topLeft[1], bottomLeft[0], bottomLeft[1], hDist);
            // Recorded only when all corners resolved, so refresh can tell how far the zoom has
            // moved since this radius was measured.
            zoomAtLastRadius = activity.mapZoomFromMap;
            // The larger side, rounded up, becomes the radius; for example a view 1200.4 m wide
            // and 800 m tall gives 1201.
            radius = (int) Math.ceil(Math.max(wDist[0], hDist[0]));
        }

        return radius;
    }

    /**
     * Reset curr search state
     */
    public void reset() {
        // Taking the current zoom means the zoom-drop test in refresh will not fire on its own;
        // the null location below forces the next search instead.
        lastSearchZoom = activity.mapZoomFromMap;
        lastSearchLocation = null;
        zoomAtLastRadius = lastSearchZoom;
        // -1 makes the next search measure the visible radius again.
        searchRadius = -1;
    }

    /**
     * Refresh recommendations if map moved, or zoom changed
     */
    public void refresh() {
        // Recommendations need the initial-show flag and favorites, no active navigation and a
        // zoom value below 4.0; a zoom of exactly 4.0 turns them off.
        recommendationActive = activity.initialShowFlag && activity.hasFavorites && !DashboardFragmentActivity.navigationActive
                && !(activity.mapZoomFromMap >= 4.0f);
        // check if we need to search
        boolean requestSearch = false;
        if (recommendationActive) {
            // Without mobile network or Wi-Fi no search is requested, and because
            // recommendationActive stays true the else branch below leaves existing annotations on
            // the map.
            requestSearch = TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager.getInstance().isWifiAvailable();
            if (requestSearch) {
                // A zoom value lower than at the previous refresh, or no search yet, triggers a
                // search without a distance check.
                if (activity.mapZoomFromMap < lastSearchZoom || lastSearchLocation == null) {
                    requestSearch = true;
                } else {
                    double[] mapCenterLL = mapView.screenToLatLon(mapView.getWidth() / 2, mapView.getHeight() / 2);
                    float[] results = new float[1];
                    Location.distanceBetween(lastSearchLocation.lat, lastSearchLocation.lon, mapCenterLL[0], mapCenterLL[1], results);
                    // The allowed drift grows with zoom: 63 m at zoom 0 or below, otherwise 126 m
                    // per zoom unit, e.g. 315 m at zoom 2.5; moving the center farther than that
                    // triggers a search.
                    float thresholdFromLastSearch = activity.mapZoomFromMap <= 0 ? 63f : activity.mapZoomFromMap * 126f;
                    requestSearch = results[0] > thresholdFromLastSearch;
                }
            }
        }
        if (recommendationActive && requestSearch) {
            int limt;
            // Result limit by zoom: 40 for [-3.0, 2.0) and 10 for [2.0, 4.0). Since
            // recommendationActive already requires a zoom below 4.0, the early return only
            // happens below -3.0.
            if (activity.mapZoomFromMap >= -3.0f && activity.mapZoomFromMap < 2.0f) {
                limt = 40;
            } else if (activity.mapZoomFromMap >= 2.0f && activity.mapZoomFromMap < 4.0f) {
                limt = 10;
            } else {
                lastSearchZoom = activity.mapZoomFromMap;
                return;
            }
            double[] mapCenterLL = mapView.screenToLatLon(mapView.getWidth() / 2, mapView.getHeight() / 2);

            // The radius is measured for the first search and again once the zoom has moved at
            // least 0.5 from zoomAtLastRadius, e.g. from 1.2 to 1.8.
            if (searchRadius == -1) {
                searchRadius = getVisibleRadius();
            } else if (Math.abs(activity.mapZoomFromMap - zoomAtLastRadius) >= 0.5f) {
                searchRadius = getVisibleRadius();
            }
            // If the corners could not be projected, the radius stays -1 and nothing is sent;
            // lastSearchLocation is left as it was, so the next refresh tries again.
            if (searchRadius != -1) {
                LatLon coordinates = new LatLon();
                coordinates.lat = mapCenterLL[0];
                coordinates.lon = mapCenterLL[1];

                //request search
                CommonSearchResultContainer commonSearchResultContainer = new CommonSearchResultContainer.Builder().build();
                // An empty container replaces whatever the previous search left under this key,
                // which applyRecommendations reads.
                activity.getIntent().putExtra(RecommendationExtra.recommendationCommonSearchResult.name(), commonSearchResultContainer);

                // The parameters travel as extras on the search helper's activity intent, so all
                // three must be set before navigateTo.
                commonSearchHelper.activity.getIntent().putExtra(RecommendationExtra.location.name(), coordinates);
                commonSearchHelper.activity.getIntent().putExtra(RecommendationExtra.radius.name(), searchRadius);
                commonSearchHelper.activity.getIntent().putExtra(RecommendationExtra.limt.name(), limt);
                commonSearchHelper.activity.navigateTo(SearchCoordinator.SearchAction.commonRequestRecommendation.name());

                //update last search
                double searchCommonLocationLat = mapCenterLL[0];
                double searchCommonLocationLon = mapCenterLL[1];
                // The center of the search just sent becomes the reference point for the distance
                // check in the next refresh.
                if (lastSearchLocation == null) {
                    lastSearchLocation = new LatLon();
                }
                lastSearchLocation.lat = searchCommonLocationLat;
                lastSearchLocation.lon = searchCommonLocationLon;
            }
        } else
        {
            // existing recommendations are only removed when recommendations are inactive
            boolean removeRecommendations = false;
            if (recommendationActive) {
                if (activity.mapZoomFromMap > 2.0f && lastSearchZoom <= 2.0f) {
                    // zoom level rose above 2.0 since the last refresh; nothing is done here
                }
            } else {
                removeRecommendations = true;
            }
            if (removeRecommendations) {
                if (mapView.getAnnotations() != null) {
                    // The annotations are copied first so that removing them from the map cannot
                    // disturb the iteration.
                    ArrayList<GLMapAnnotation> annotations = new ArrayList<GLMapAnnotation>(mapView.getAnnotations());
                    for (GLMapAnnotation annotation : annotations) {
                        if (annotation instanceof GLMapDashboardPOIAnnotation) {
                            GLMapDashboardPOIAnnotation poi = (GLMapDashboardPOIAnnotation) annotation;
                            if (poi.isRecommendation()) {
                                mapView.removeAnnotation(annotation);
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path without an early return, so the zoom-drop test compares against
        // the zoom of the previous refresh.
        lastSearchZoom = activity.mapZoomFromMap;
    }

    /**
     * Apply recommendations.
     */
    public void applyRecommendations() {
        if (recommendationActive) {
            CommonSearchResultContainer commonSearchResultContainer = activity.getIntent()
                    .getParcelableExtra(RecommendationExtra.recommendationCommonSearchResult.name());

            if (commonSearchResultContainer != null) {
                // Each merged result becomes a recommendation annotation numbered by its position
                // in the list.
                ArrayList<CommonSearchResult> allSearchResult = commonSearchResultContainer.getMergedResults();
                ArrayList<GLMapDashboardPOIAnnotation> recommendAnnotations = new ArrayList<GLMapDashboardPOIAnnotation>();
                for (int i = 0; i < allSearchResult.size(); ++i) {
                    CommonSearchResult result = allSearchResult.get(i);
                    GLMapDashboardPOIAnnotation recommedAnnotation = new GLMapDashboardPOIAnnotation(activity, i, result,
                            GLMapDashboardPOIAnnotation.DashboardPoiCategory.RECOMMENDATION);
                    recommendAnnotations.add(recommedAnnotation);
                }
                //start filter the repeat annotation

                if (mapView.getAnnotations() != null) {
                    ArrayList<GLMapAnnotation> annotations = new ArrayList<GLMapAnnotation>(mapView.getAnnotations());
                    for (GLMapAnnotation annotation : annotations) {
                        if (annotation instanceof GLMapDashboardPOIAnnotation) {
                            GLMapDashboardPOIAnnotation poi = (GLMapDashboardPOIAnnotation) annotation;
                            // Matching is by trimmed entityId: a shown annotation that matches a
                            // new result stays on the map and the new duplicate is dropped from
                            // the list, while one with no match is removed. For each shown
                            // annotation only the first matching new one is dropped.
                            if (poi.isRecommendation()) {
                                String sResult = poi.searchResult.getEntity().entityId.trim();
                                Iterator<GLMapDashboardPOIAnnotation> it = recommendAnnotations.iterator();
                                boolean isExactMatch = false;
                                while (it.hasNext()) {
                                    GLMapDashboardPOIAnnotation annotationItem = it.next();
                                    CommonSearchResult commonsearchresult = annotationItem.searchResult;
                                    if (commonsearchresult != null) {
                                        if (commonsearchresult.getEntity().entityId.trim().equals(sResult)) {
                                            isExactMatch = true;
                                            it.remove();
                                            break;
                                        }
                                    }
                                }
                                if (!isExactMatch) {
                                    mapView.removeAnnotation(annotation);
                                }
                            }
                        }
                    }
                }

                //end filter the repeat annotation
                for (GLMapDashboardPOIAnnotation annotation : recommendAnnotations) {
                    if (annotation.searchResult != null)  {
                        mapView.hideAnnotation(annotation);
                    }
                }
            }
        }
    }

    /**
     * Intent-extra keys used by refresh and applyRecommendations; each constant's name is the key
     * string.
     */
    public enum RecommendationExtra {

        limt, radius, location, recommendationCommonSearchResult

    }
}
