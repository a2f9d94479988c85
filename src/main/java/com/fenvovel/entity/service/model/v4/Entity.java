/*
 * Holds a single entity returned by the service, with its id, type, distance, detail link, and
 * optional address, event and place parts. The facet field appears as "facets" in JSON, so its
 * JSON key is plural while the field holds one Facet object. availableFacets starts as an empty
 * list, but its setter can replace the list, including with null. Fields without @SerializedName
 * take their keys from the naming policy in use.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Entity {

	private EntityAddress address;

	@SerializedName("available_facets")
	private List<String> availableFacets = new ArrayList<>();

	@SerializedName("detail_url")
	private String detailUrl;

	/**
	 * Nullable Integer, so a missing distance stays null rather than reading as 0.
	 */
	private Integer distance;

	private EntityEvent event;

	@SerializedName("facets")
	private Facet facet;

	private String id;

	@SerializedName("new_entity_id")
	private String newEntityId;

	private EntityPlace place;

	private EntityType type;

	public EntityAddress getAddress() {
		return address;
	}

	public List<String> getAvailableFacets() {
		return availableFacets;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public Integer getDistance() {
		return distance;
	}

	public EntityEvent getEvent() {
		return event;
	}

	public Facet getFacet() {
		return facet;
	}

	public String getId() {
		return id;
	}

	public String getNewEntityId() {
		return newEntityId;
	}

	public EntityPlace getPlace() {
		return place;
	}

	public EntityType getType() {
		return type;
	}

	public void setAddress(EntityAddress address) {
		this.address = address;
	}

	public void setAvailableFacets(List<String> availableFacets) {
		this.availableFacets = availableFacets;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setEvent(EntityEvent event) {
		this.event = event;
	}

	public void setFacet(Facet facet) {
		this.facet = facet;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNewEntityId(String newEntityId) {
		this.newEntityId = newEntityId;
	}

	public void setPlace(EntityPlace place) {
		this.place = place;
	}

	public void setType(EntityType type) {
		this.type = type;
	}

}
