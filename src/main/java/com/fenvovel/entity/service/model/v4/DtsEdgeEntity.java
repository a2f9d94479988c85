/*
 * Links an entity to a route edge, together with its detour and drive distances. The distances are
 * nullable Doubles, so a missing value stays null rather than becoming 0.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

public class DtsEdgeEntity {

	@SerializedName("detour_distance")
	private Double detourDistance;

	@SerializedName("drive_distance")
	private Double driveDistance;

	@SerializedName("entity_id")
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
