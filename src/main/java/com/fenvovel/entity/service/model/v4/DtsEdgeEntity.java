package com.fenvovel.entity.service.model.v4;

import c.b.c.e0.b_2;

/**
 * All fields are boxed, so a missing distance or id stays null instead of reading as 0.
 */
public class DtsEdgeEntity {

	@b_2("detour_distance")
	private Double detourDistance;

	@b_2("drive_distance")
	private Double driveDistance;

	@b_2("entity_id")
	private String entityId;

	public Double getDetourDistance() {
		return detourDistance;
	}

	public Double getDriveDistance() {
		return driveDistance;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setDetourDistance(Double detourDistance) {
		this.detourDistance = detourDistance;
	}

	public void setDriveDistance(Double driveDistance) {
		this.driveDistance = driveDistance;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

}
