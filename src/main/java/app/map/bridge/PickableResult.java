/*
 * Flat holder for what a map pick found. Each constructor copies the fields of one engine
 * search-result kind and leaves the other holders null. The entity constructor fills both
 * entityPickable and latLonPickable, using the entity's coordinates. The getters expose only
 * traffic details and return empty strings when no traffic data is present.
 */
package app.map.bridge;

import com.fenvovel.app.android.jni.GLEngineJNI;

public class PickableResult {
    public LatLonPickable latLonPickable;
    public EntityPickable entityPickable;
    public RoutePickable routePickable;
    public TrafficPickable trafficPickable;

    /**
     * These inner classes are non-static, so each instance keeps a reference to its
     * PickableResult.
     */
    public class LatLonPickable {
        public double latitude;
        public double longitude;
    }

    public class RoutePickable {
        public String name;
    }

    public class TrafficPickable {
        public String crossStreets;
        public String incidentType;
        public String message;
    }

    public class EntityPickable {

    }

    public PickableResult(GLEngineJNI.AnnotationSearchResult.LatLonPickable result) {
        latLonPickable = new LatLonPickable();
        latLonPickable.latitude = result.latitude;
        latLonPickable.longitude = result.longitude;
    }

    public PickableResult(GLEngineJNI.AnnotationSearchResult.RoutePickable result) {
        routePickable = new RoutePickable();
        routePickable.name = result.name;
    }

    public PickableResult(GLEngineJNI.AnnotationSearchResult.TrafficPickable result) {
        trafficPickable = new TrafficPickable();
        // The two street names are joined with no separator, so "Main" and "Oak" give "MainOak".
        trafficPickable.crossStreets = result.firstCrossStreet + result.secondCrossStreet;
        trafficPickable.incidentType = result.incidentType;
        trafficPickable.message = result.message;
    }

    public PickableResult(GLEngineJNI.AnnotationSearchResult.EntityLitePickable result) {
        entityPickable = new EntityPickable();
        final String id = result.id;
        latLonPickable = new LatLonPickable();
        latLonPickable.latitude = result.lat;
        latLonPickable.longitude = result.lon;
    }

    public String getCrossStreets() {
        // Returns "" only when trafficPickable is absent, and a null field still comes back as
        // null.
        return trafficPickable != null ? trafficPickable.crossStreets : "";
    }

    public String getIncidentType() {
        return trafficPickable != null ? trafficPickable.incidentType : "";
    }

    public String getMessage() {
        return trafficPickable != null ? trafficPickable.message : "";
    }
}
