/*
 * Records detour and drive distances for one edge, identified by a string id. The explicit
 * no-argument constructor adds nothing beyond the default one.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

public class Edge {

	@SerializedName("detour_distance")
	private Double detourDistance;

	@SerializedName("drive_distance")
	private Double driveDistance;

	@SerializedName("edge_id")
	private String edgeId;

	public Edge() {
		super();
	}

	public Double getDetourDistance() {
		return detourDistance;
	}

	public Double getDriveDistance() {
		return driveDistance;
	}

	public String getEdgeId() {
		return edgeId;
	}

	public void setDetourDistance(Double detourDistance) {
		this.detourDistance = detourDistance;
	}

	public void setDriveDistance(Double driveDistance) {
		this.driveDistance = driveDistance;
	}

	public void setEdgeId(String edgeId) {
		this.edgeId = edgeId;
	}
}
