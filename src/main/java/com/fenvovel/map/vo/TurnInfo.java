/*
 * Describes one turn (the road class on each side, a radius, a target number, which turn it is,
 * and optional distances) and converts it to JSON or a Parcel. toJsonPacket and toString give a
 * JSON view that skips null road types and an empty distance list. The Parcel form writes every
 * field in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.RoadClass;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnInfo implements JsonPacket {
	public RoadClass fromRoadType;
	public RoadClass toRoadType;
	public int radiusInMeter;
	public int targetNumber;
	public int nthTurn;
	public List<Double> nthTurnDistances;

	public TurnInfo() {
	}

	public JSONObject toJsonPacket() throws JSONException {
		JSONObject json = new JSONObject();
		if (this.fromRoadType != null) {
			json.put("from_roadtype", this.fromRoadType.name());
		}
		if (this.toRoadType != null) {
			json.put("to_roadtype", this.toRoadType.name());
		}
		json.put("radius_in_meter", this.radiusInMeter);
		json.put("target_number", this.targetNumber);
		json.put("nth_turn", this.nthTurn);
		// An empty list is left out just like a null one, so the JSON cannot tell the two apart.
		if (this.nthTurnDistances != null && !this.nthTurnDistances.isEmpty()) {
			JSONArray JsonArrayDistance = new JSONArray();
			for (double d : this.nthTurnDistances) {
				JsonArrayDistance.put(d);
			}

			json.put("nth_turn_distances", JsonArrayDistance);
		}
		return json;
	}

	/*
	 * 
	 * 
	 * java functions overridden
	 */
	public String toString() {
		try {
			return this.toJsonPacket().toString();
		} catch (JSONException je) {
			return super.toString();
		}
	}

	/*
	 * 
	 * 
	 * Parcelable implementation
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// Both road types must be non-null here, because their numeric value() is written and
		// later mapped back with RoadClass.valueOf.
		dest.writeInt(this.fromRoadType.value());
		dest.writeInt(this.toRoadType.value());
		dest.writeInt(this.radiusInMeter);
		dest.writeInt(this.targetNumber);
		dest.writeInt(this.nthTurn);
		dest.writeList(this.nthTurnDistances);
	}

	public static final Parcelable.Creator<TurnInfo> CREATOR = new Creator<TurnInfo>() {
		@Override
		public TurnInfo createFromParcel(Parcel source) {
			return new TurnInfo(source);
		}

		@Override
		public TurnInfo[] newArray(int size) {
			return new TurnInfo[size];
		}
	};

	public TurnInfo(Parcel in) {
		this.fromRoadType = RoadClass.valueOf(in.readInt());
		this.toRoadType = RoadClass.valueOf(in.readInt());
		this.radiusInMeter = in.readInt();
		this.targetNumber = in.readInt();
		this.nthTurn = in.readInt();
		// Reads the list written by writeList; the Double class loader resolves the boxed entries.
		this.nthTurnDistances = in.readArrayList(Double.class.getClassLoader());
	}
}
