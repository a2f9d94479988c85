package com.fenvovel.entity.service.model.v4;

import c.b.c.e0.b_2;

/**
 * Distances are boxed and stay null when unset, so callers must tell a missing value apart from
 * zero.
 */
public class Edge {

	@b_2("detour_distance")
	private Double detourDistance;

	@b_2("drive_distance")
	private Double driveDistance;

	@b_2("edge_id")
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
