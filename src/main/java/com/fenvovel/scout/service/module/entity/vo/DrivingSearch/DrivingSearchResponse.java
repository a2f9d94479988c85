/*
 * Converts a raw entity DTS service response into this app's search response, and sends it back
 * out as JSON or Android parcels. The converting constructor first derives a status, then copies
 * each non-null entity into a SearchResult and each non-null edge result into an EdgeResult with
 * its SearchEdge, exit sign, speed, edge ids and decoded shape. toJsonPacket writes the request
 * id, both result arrays, hasMore and available, while writeToParcel and the Parcel constructor
 * move the same five fields in one fixed order.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.entity.model.StatusCode;

import app.util.AppUtils;

import com.fenvovel.entity.bindings.android.commons.util.PolylineUtils;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.v4.DtsEdge;
import com.fenvovel.entity.service.model.v4.DtsEdgeResult;
import com.fenvovel.entity.service.model.v4.DtsExitSign;
import com.fenvovel.entity.service.model.v4.Entity;
import com.fenvovel.entity.service.model.v4.EntityDtsResponse;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DrivingSearch API response: a list of entity results and a list of edge results.
 */
public class DrivingSearchResponse extends BaseServiceResponse {

    public String requestId;
    public ArrayList<SearchResult> entityResults = new ArrayList<SearchResult>();
    public ArrayList<EdgeResult> edgeResults = new ArrayList<EdgeResult>();
    public boolean hasMore;
    public int available;

    public DrivingSearchResponse(EntityDtsResponse response) {
        super();

        // Status is built only when both the response and its status exist; an empty or missing
        // entity list sets ZeroResults in place of the service code and copies no message.
        if (response != null && response.getStatus() != null) {
            status = new ServiceStatus();
            if (response.getEntityResults() == null || response.getEntityResults().size() == 0) {
                status.status = StatusCode.ZeroResults.value();
            } else {
                status.message = response.getStatus().getMessage();
                // The code arrives as text, and the literal string null is treated like a missing
                // code, leaving status.status as the new ServiceStatus holds it; code 200 sets
                // status 200, and a non-numeric code makes Integer.parseInt throw
                // NumberFormatException.
                if(response.getStatus().getCode() != null && !response.getStatus().getCode().equals("null")) {
                    status.status = Integer.parseInt(response.getStatus().getCode());
                }
            }
        } else {
            status = null;
        }

        //parse entity results
        List<Entity> entityList = response.getEntityResults();
        if(entityList != null){
            // available counts every element of the list, null ones included, while null entities
            // are skipped below; three entities with one null give available 3 and two results.
            available = entityList.size();
            for(Entity entity : entityList){
                if(entity != null) {
                    SearchResult result = new SearchResult();
                    // A missing distance becomes 0, and the service Entity is wrapped in this
                    // app's Entity value type of the same simple name, hence the fully qualified
                    // name.
                    result.distance = entity.getDistance() == null ? 0 : entity.getDistance().intValue();
                    result.entity = new com.fenvovel.scout.service.module.entity.vo.Entity(entity);
                    entityResults.add(result);
                }
            }
        }

        //parse edge results
        List<DtsEdgeResult> dtsEdgeResultList = response.getEdgeResults();
        if(dtsEdgeResultList != null){
            for(DtsEdgeResult dtsEdgeResult : dtsEdgeResultList){
                if(dtsEdgeResult != null){
                    EdgeResult edgeResult = new EdgeResult();
                    DtsEdge edge = dtsEdgeResult.getEdge();
                    // A null edge leaves edgeResult.edge null in place of the empty SearchEdge
                    // that EdgeResult starts with; the result is still added, with an empty
                    // entities list.
                    SearchEdge searchEdge = edge == null ? null : new SearchEdge();
                    if(searchEdge != null){
                        searchEdge.edgeType = edge.getEdgeType();
                        searchEdge.lengthInMeter = edge.getLength() == null ? 0 : edge.getLength().intValue();
                        DtsExitSign dtsExitSign = edge.getExitSign();
                        // The exit sign likewise stays null when the service sends none; road
                        // names are copied one by one when present.
                        ExitSign exitSign = dtsExitSign == null ? null : new ExitSign();
                        if(exitSign != null){
                            exitSign.exitNumber = dtsExitSign.getExitNumber();
                            if(dtsExitSign.getRoadNames() != null){
                                for(String s : dtsExitSign.getRoadNames()){
                                    exitSign.roadNames.add(s);
                                }
                            }
                        }
                        searchEdge.exitSign = exitSign;
                        searchEdge.travelSpeedInMps = edge.getSpeed() == null ? 0.0 : edge.getSpeed().doubleValue();
                        // Numeric edge ids are stored as decimal strings, so id 42 becomes "42".
                        for(Long aLong : edge.getEdgeIds()){
                            searchEdge.edgeIds.add(String.valueOf(aLong));
                        }
                        // TextUtils.isEmpty treats both null and empty shapes as absent, giving
                        // null shapePoints; a shape that decodes to null also ends as null, and
                        // otherwise each decoded GeoPoint becomes a LatLon in the same order.
                        if(!TextUtils.isEmpty(edge.getShape())){
                            List<GeoPoint> points = PolylineUtils.decodePolyLine(edge.getShape());
                            ArrayList<LatLon> latLonArray = points == null ? null : new ArrayList<LatLon>();
                            if(latLonArray != null){
                                for(GeoPoint point : points){
                                    LatLon latLon = AppUtils.toLatLon(point);
                                    latLonArray.add(latLon);
                                }
                            }
                            searchEdge.shapePoints = latLonArray;
                        } else {
                            searchEdge.shapePoints = null;
                        }
                    }
                    edgeResult.edge = searchEdge;
                    edgeResults.add(edgeResult);
                }
            }
        }
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("rid", requestId);
        // Null lists omit their keys and empty ones send empty arrays; a JSONException from any
        // element reaches the caller.
        if(entityResults != null) {
            JSONArray array = new JSONArray();
            for(SearchResult result : entityResults) {
                array.put(result.toJsonPacket());
            }
            json.put("entity_results", array);
        }

        if(edgeResults != null) {
            JSONArray array = new JSONArray();
            for(EdgeResult result : edgeResults) {
                array.put(result.toJsonPacket());
            }
            json.put("edge_results", array);
        }
        json.put("hasMore", hasMore);
        json.put("available", available);
        return json;
    }

    public DrivingSearchResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(requestId);
        out.writeTypedList(entityResults);
        out.writeTypedList(edgeResults);
        // hasMore travels as one byte, 1 for true and 0 for false, and is read back as true only
        // for 1.
        out.writeByte((byte) (hasMore ? 1 : 0));
        out.writeInt(available);
    }

    public static final Parcelable.Creator<DrivingSearchResponse> CREATOR = new Parcelable.Creator() {
        public DrivingSearchResponse createFromParcel(Parcel in) {
            return new DrivingSearchResponse(in);
        }

        public DrivingSearchResponse[] newArray(int size) {
            return new DrivingSearchResponse[size];
        }
    };

    public DrivingSearchResponse(Parcel in) {
        requestId = in.readString();
        // Reads into the lists created by the field initializers, in the same order writeToParcel
        // wrote them.
        in.readTypedList(entityResults, SearchResult.CREATOR);
        in.readTypedList(edgeResults, EdgeResult.CREATOR);
        hasMore = in.readByte() == 1;
        available = in.readInt();
    }
}
