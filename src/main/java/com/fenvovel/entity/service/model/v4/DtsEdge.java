/*
 * Describes one road edge of a route: its ids, type, exit sign, length, shape and travel speed.
 * Its JSON keys carry units, namely meters for length and meters per second for speed. addEdgeId
 * grows the id list one entry at a time and ignores nulls.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DtsEdge {

	@SerializedName("edge_id")
	private List<Long> edgeIds = new ArrayList<>();

	@SerializedName("edge_type")
	private String edgeType;

	@SerializedName("exit_sign")
	private DtsExitSign exitSign;

	@SerializedName("length_in_meter")
	private Integer length;

	@SerializedName("shape_points")
	private String shape;

	@SerializedName("travel_speed_in_mps")
	private Double speed;

	public void addEdgeId(Long edgeId) {
		// Null ids are dropped silently, so the list never holds null entries added through this
		// method.
		if (edgeId != null) {
			this.edgeIds.add(edgeId);
		}
	}

	public List<Long> getEdgeIds() {
		return edgeIds;
	}

	public String getEdgeType() {
		return edgeType;
	}

	public DtsExitSign getExitSign() {
		return exitSign;
	}

	public Integer getLength() {
		return length;
	}

	public String getShape() {
		return shape;
	}

	public Double getSpeed() {
		return speed;
	}

	public void setEdgeType(String edgeType) {
		this.edgeType = edgeType;
	}

	public void setExitSign(DtsExitSign exitSign) {
		this.exitSign = exitSign;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public void setSpeed(Double speed) {
		this.speed = speed;
	}

}
