/*
 * Holds the ordered edges of a driving-search route and serialises them to JSON or a Parcel.
 * toJsonPacket adds the map source, data version and region read from the shared
 * EntityConfigHolder properties, then the JSON of each SearchEdge in list order. Only the edges
 * travel through the Parcel; the map fields are read again each time the JSON is built.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.EntityConfigHolder;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search route.
 *
 */
public class SearchRoute implements JsonPacket{

    /**
     * The Edges.
     */
    public ArrayList<SearchEdge> edges ;

    /**
     * Instantiates a new Search route.
     */
    public SearchRoute() {
        edges     = new ArrayList<SearchEdge>();
    }


    /**
     * The three map values are read from the properties at call time. A missing property gives
     * null, and org.json's put with a null value leaves that key out.
     */
    @Override public JSONObject toJsonPacket() throws JSONException{
        JSONObject search = new JSONObject();
        search.put("map_source", EntityConfigHolder.instance.entityProperties.getProperty("service.map.cloud.map.dataSet"));
        search.put("map_data_version", EntityConfigHolder.instance.entityProperties.getProperty("service.map.cloud.map.version"));
        search.put("region", EntityConfigHolder.instance.entityProperties.getProperty("service.map.cloud.map.region"));

        // With no edges, the "edges" key is left out rather than written as an empty array.
        if (edges.size() > 0) {
            JSONArray jsonEdges = new JSONArray();
            for (SearchEdge edge : edges) {
                jsonEdges.put(edge.toJsonPacket());
            }
            search.put("edges", jsonEdges);
        }

        return search;
    }
    public static final Parcelable.Creator<SearchRoute> CREATOR = new Parcelable.Creator() {
        public SearchRoute createFromParcel(Parcel in)
        {
            return new SearchRoute (in);
        }

        public SearchRoute[] newArray(int size)
        {
            return new SearchRoute [size];
        }
    };

    /**
     * Starts from a fresh list and fills it with edges rebuilt through SearchEdge.CREATOR.
     */
    public SearchRoute(Parcel in)
    {
        edges = new ArrayList<SearchEdge>();
        in.readTypedList(edges, SearchEdge.CREATOR);
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeTypedList(edges);
    }
}
