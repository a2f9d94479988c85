/*
 * Pairs one DtsEdge with the entities found along it. The list field has no @SerializedName, so
 * its key comes from the naming policy.
 */
package com.fenvovel.entity.service.model.v4;

import java.util.ArrayList;
import java.util.List;

public class DtsEdgeResult {

	private DtsEdge edge;

	private List<DtsEdgeEntity> edgeEntities = new ArrayList<>();

	public void addEdgeEntity(DtsEdgeEntity entity) {
		// Unlike DtsEdge.addEdgeId, this method has no null check, so null entities are stored.
		this.edgeEntities.add(entity);
	}

	public DtsEdge getEdge() {
		return edge;
	}

	public List<DtsEdgeEntity> getEdgeEntities() {
		return edgeEntities;
	}

	public void setEdge(DtsEdge edge) {
		this.edge = edge;
	}

}
