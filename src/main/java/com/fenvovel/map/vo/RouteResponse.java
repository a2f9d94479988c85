/*
 * Converts a route search reply between JSON, a Parcel and in-memory objects. readJson lets the
 * base class read its own part first. It then builds each Route with its optional RouteInfo, its
 * GuidanceSegment list and its Path list, and appends the Route to routes. toJsonPacket hands each
 * Route back to Route.toJsonPacket. The Parcel constructor and writeToParcel share one fixed field
 * order that starts with the base class fields, so the two must be changed together.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route search reply. Routes come from JSON through readJson or from a Parcel; avoidTunnels,
 * resultElapsedTime and requestUrl travel only through the Parcel, never through JSON.
 */
public class RouteResponse extends BaseServiceResponse
{
    public String dataVersion;
    /**
     * Starts empty and readJson only appends to it, so calling readJson twice on one instance
     * lists every route twice.
     */
    public ArrayList<Route> routes = new ArrayList<Route>();
    public boolean avoidTunnels;
    public long resultElapsedTime;
    public String requestUrl;

    public static final Parcelable.Creator<RouteResponse> CREATOR = new Parcelable.Creator<RouteResponse>()
    {
        public RouteResponse createFromParcel(Parcel source)
        {
            return new RouteResponse(source);
        }

        public RouteResponse[] newArray(int size)
        {
            return new RouteResponse[size];
        }
    };

    @Override
    public void readJson(JSONObject jsonPacket) throws JSONException
    {
        super.readJson(jsonPacket);
        dataVersion = jsonPacket.has("data_version") ? jsonPacket.getString("data_version") : null;

        if (jsonPacket.has("route"))
        {
            JSONArray jroutes = jsonPacket.getJSONArray("route");
            for (int i = 0; i < jroutes.length(); ++i)
            {
                Route route = new Route();
                JSONObject joute = jroutes.getJSONObject(i);
                // optLong yields 0 when saved_time is absent or cannot be read as a number.
                route.savedTime = joute.optLong("saved_time", 0);
                if (joute.has("route_info"))
                {
                    route.routeInfo = new RouteInfo();
                    JSONObject jinfo = joute.getJSONObject("route_info");
                    // Each info field is read only when its key exists. A key whose value cannot
                    // be read as a number still makes getInt throw, which aborts the whole
                    // readJson call with the routes parsed so far already added.
                    route.routeInfo.overview = jinfo.has("overview") ? jinfo.getString("overview") : null;
                    route.routeInfo.summary = jinfo.has("summary") ? jinfo.getString("summary") : null;
                    route.routeInfo.travelTime = jinfo.has("travel_time_in_second") ? jinfo.getInt("travel_time_in_second") : 0;
                    route.routeInfo.distance = jinfo.has("travel_dist_in_meter") ? jinfo.getInt("travel_dist_in_meter") : 0;
                    route.routeInfo.trafficDelay = jinfo.has("traffic_delay_in_second") ? jinfo.getInt("traffic_delay_in_second") : 0;
                }

                if (joute.has("segment"))
                {
                    JSONArray jsegs = joute.getJSONArray("segment");
                    for (int s = 0; s < jsegs.length(); ++s)
                    {
                        GuidanceSegment seg = new GuidanceSegment();
                        // segmentIndex is the segment's position in the JSON array, counting from
                        // 0, so the first segment gets 0 and the third gets 2.
                        seg.segmentIndex = s;

                        JSONObject jseg = jsegs.getJSONObject(s);
                        // Puts isV4 = true into the caller's segment object before
                        // GuidanceSegment.parseJson reads it, so the incoming JSON is changed in
                        // place.
                        jseg.put("isV4", true);
                        seg.parseJson(jseg);
                        route.segments.add(seg);
                    }
                }

                if (joute.has("path"))
                {
                    JSONArray jpaths = joute.getJSONArray("path");
                    for (int p = 0; p < jpaths.length(); ++p)
                    {
                        JSONObject jpath = jpaths.getJSONObject(p);
                        // Each Path is given its owning Route. The segment_index values are copied
                        // as given and are not checked against the size of route.segments.
                        Path pth = new Path(route);
                        if (jpath.has("segment_index"))
                        {
                            JSONArray jsIndices = jpath.getJSONArray("segment_index");
                            for (int q = 0; q < jsIndices.length(); ++q)
                            {
                                int sI = jsIndices.getInt(q);
                                pth.segmentIndices.add(sI);
                            }
                        }
                        route.paths.add(pth);
                    }
                }

                routes.add(route);
            }
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jpacket = super.toJsonPacket();

        // With a null dataVersion, put removes data_version instead of storing null, so the key is
        // missing, and readJson turns a missing key back into null.
        jpacket.put("data_version", dataVersion);

        //routes
        if (!routes.isEmpty())
        {
            JSONArray jroutes = new JSONArray();
            for (Route route : routes)
            {
                JSONObject jroute = route.toJsonPacket();
                jroutes.put(jroute);
            }

            jpacket.put("route", jroutes);
        }

        return jpacket;
    }

    public RouteResponse()
    {
        super();
    }

    public RouteResponse(Parcel source)
    {
        super(source);
        this.dataVersion = source.readString();
        // The field initializer created the list empty, so readTypedList fills it rather than
        // adding to earlier content.
        source.readTypedList(routes, Route.CREATOR);
        // avoidTunnels travels over the Parcel as 1 or 0, and any positive int reads back as true.
        this.avoidTunnels = source.readInt() > 0;
        this.resultElapsedTime = source.readLong();
        this.requestUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The base fields are written here by hand rather than through the base class, so these
        // four writes must match, in kind and order, what super(source) reads. responseSource must
        // not be null, because name() is called on it.
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeString(dataVersion);
        dest.writeTypedList(routes);
        dest.writeInt(avoidTunnels ? 1 : 0);
        dest.writeLong(this.resultElapsedTime);
        dest.writeString(this.requestUrl);

    }
}
