/*
 * Wraps a traffic service reply: flows, incidents, a map from traffic level id to level name, and
 * an optional tile id. readJson lets the base class read its part first, then builds each part
 * from its own optional key. toJsonPacket does the reverse and leaves out empty parts. The Parcel
 * constructor and writeToParcel share one field order that starts with the base class fields.
 * Incident ids come from a static counter shared by every TrafficResponse.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficResponse extends BaseServiceResponse
{
    public ArrayList<TrafficFlow> flows = new ArrayList<TrafficFlow>();

    public ArrayList<TrafficIncident> incidents = new ArrayList<TrafficIncident>();

    //a hash table, that indicate the map of traffic level id and traffic level name
    public HashMap<Integer, String> trafficLevelNames = new HashMap<Integer,String>();

    public TileId tileId;

    //seed for generating incident id
    public static int incidentSequence = 1000;

    public TrafficResponse()
    {
        super();
    }

    @Override
    public void readJson(JSONObject jsonPacket) throws JSONException
    {
        super.readJson(jsonPacket);

        if (jsonPacket.has("traffic_flow"))
        {
            JSONArray jflows = jsonPacket.getJSONArray("traffic_flow");
            for (int i = 0; i < jflows.length(); ++i)
            {
                // Flows are filled field by field here because TrafficFlow has no JSON reader.
                // Missing keys give null or 0.
                TrafficFlow flow = new TrafficFlow();
                JSONObject jflow = jflows.getJSONObject(i);

                flow.trafficId = jflow.has("traffic_id") ? jflow.getString("traffic_id") : null;
                flow.speedInMps = jflow.has("speed_in_mps") ? jflow.getDouble("speed_in_mps") : 0;
                flow.trafficLevel = jflow.has("traffic_level") ? jflow.getInt("traffic_level") : 0;
                flow.reportTime = jflow.has("report_time") ? jflow.getLong("report_time") : 0;
                flow.freeFlowSpeedInMps = jflow.has("free_flow_speed_in_mps") ? jflow.getDouble("free_flow_speed_in_mps") : 0;
                flows.add(flow);
            }
        }

        if (jsonPacket.has("traffic_incident"))
        {
            JSONArray jincidents = jsonPacket.getJSONArray("traffic_incident");
            for (int i = 0; i < jincidents.length(); ++i)
            {
            	TrafficIncident incident = new TrafficIncident();
            	// The id is taken before parseJson runs, so an incident whose parsing throws still
            	// uses up a number.
            	incident.incidentId = ++incidentSequence;
            	incident.parseJson(jincidents.getJSONObject(i));
                incidents.add(incident);
            }
        }

        if(jsonPacket.has("tile_id")){
        	JSONObject jtileId = jsonPacket.getJSONObject("tile_id");
        	tileId = new TileId();
        	// optInt gives 0 for a missing or unreadable index, so even a partial tile_id object
        	// yields a TileId.
        	tileId.xIndex = jtileId.optInt("x_index");
        	tileId.yIndex = jtileId.optInt("y_index");
        	tileId.zoomLevel = jtileId.optInt("zoom_level");
        }

        if(jsonPacket.has("dictionary")){
        	JSONObject jdictionary = jsonPacket.getJSONObject("dictionary");
        	// Once dictionary is present, level_pairs is required, and so are both keys in every
        	// pair; any missing one makes its getter throw. A repeated traffic_level_id keeps the
        	// last name seen.
        	JSONArray jlevelPairs = jdictionary.getJSONArray("level_pairs");
        	for(int i = 0; i < jlevelPairs.length(); ++i){
        		JSONObject jlevelPair = jlevelPairs.getJSONObject(i);
        		int trafficLevel = jlevelPair.getInt("traffic_level_id");
        		String trafficLevelName = jlevelPair.getString("traffic_level_str");
        		trafficLevelNames.put(trafficLevel, trafficLevelName);
        	}
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jpacket = super.toJsonPacket();

        if (!flows.isEmpty())
        {
            JSONArray jflows = new JSONArray();
            for (TrafficFlow flow : flows)
            {
                jflows.put(flow.toJsonPacket());
            }

            jpacket.put("traffic_flow", jflows);
        }

        if (!incidents.isEmpty())
        {
            JSONArray jincidents = new JSONArray();
            for (TrafficIncident incident : incidents)
            {
                jincidents.put(incident.toJsonPacket());
            }

            jpacket.put("traffic_incident", jincidents);
        }

        // tileId stays null when the JSON had no tile_id; the key is then left out.
        if (tileId != null)
        {
            jpacket.put("tile_id", tileId.toJsonPacket());
        }

        //build dic json string
        if(!trafficLevelNames.isEmpty()){
        	JSONArray jdic = new JSONArray();

        	// HashMap iteration order is not defined, so level_pairs may come out in a different
        	// order from the one read in.
        	Iterator<Integer> iterator = trafficLevelNames.keySet().iterator();
        	while(iterator.hasNext()){
        		Integer trafficLevel = iterator.next();
        		String trafficLevelName = trafficLevelNames.get(trafficLevel);

        		JSONObject jpair = new JSONObject();
        		jpair.put("traffic_level_id", trafficLevel);
        		jpair.put("traffic_level_str", trafficLevelName);

        		jdic.put(jpair);
        	}

        	JSONObject jdictionary = new JSONObject();
        	jdictionary.put("level_pairs", jdic);
        	jpacket.put("dictionary", jdictionary);
        }

        return jpacket;
    }

    public TrafficResponse(Parcel source)
    {
        super(source);

        source.readTypedList(flows, TrafficFlow.CREATOR);
        source.readTypedList(incidents, TrafficIncident.CREATOR);
        // readHashMap replaces the map created by the field initializer. Integer keys and String
        // values are types the Parcel reads by itself, so the loader passed here is not needed for
        // them.
        trafficLevelNames = source.readHashMap(String.class.getClassLoader());
        // readParcelable returns null when a null tile id was written.
        tileId = source.readParcelable(TileId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // These four base fields are written by hand, so they must match, in kind and order, what
        // super(source) reads. responseSource must not be null.
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeTypedList(flows);
        dest.writeTypedList(incidents);
        dest.writeMap(trafficLevelNames);
        dest.writeParcelable(tileId, flags);
    }

    public static final Parcelable.Creator<TrafficResponse> CREATOR = new Parcelable.Creator<TrafficResponse>()
    {
        public TrafficResponse createFromParcel(Parcel source)
        {
            return new TrafficResponse(source);
        }

        public TrafficResponse[] newArray(int size)
        {
            return new TrafficResponse[size];
        }
    };
}
