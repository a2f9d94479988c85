/*
 * Holds an exit's number and the road names it points to. Adding a name skips null or blank
 * values.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DtsExitSign {

	@SerializedName("exit_number")
	private String exitNumber;

	@SerializedName("exit_road_name")
	private List<String> roadNames = new ArrayList<>();

	public void addRoadName(String roadName) {
		// The blank check uses the trimmed text, but the name is stored untrimmed, so " Main St "
		// is kept with its spaces.
		if (roadName != null && roadName.trim().length() > 0) {
			this.roadNames.add(roadName);
		}
	}

	public String getExitNumber() {
		return exitNumber;
	}

	public List<String> getRoadNames() {
		return roadNames;
	}

	public void setExitNumber(String exitNumber) {
		this.exitNumber = exitNumber;
	}

}
