/*
 * Holds a route's data version, map source, region and its ordered edges. The region and edges
 * fields have no @SerializedName and so use their field names as keys.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DtsRoute {

	@SerializedName("data_version")
	private String dataVersion;

	@SerializedName("map_source")
	private String mapSource;

	private String region;

	private List<DtsEdge> edges = new ArrayList<>();

	public void addEdge(DtsEdge edge) {
		// Edges keep their insertion order. There is no null check, unlike the checks in DtsEdge
		// and DtsExitSign.
		this.edges.add(edge);
	}

	public String getDataVersion() {
		return dataVersion;
	}

	public List<DtsEdge> getEdges() {
		return edges;
	}

	public String getMapSource() {
		return mapSource;
	}

	public String getRegion() {
		return region;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setMapSource(String mapSource) {
		this.mapSource = mapSource;
	}

	public void setRegion(String region) {
		this.region = region;
	}

}
