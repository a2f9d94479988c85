package com.fenvovel.entity.service.model.v4;

/**
 * Adds a flag for including invisible categories. The flag defaults to false and is written as
 * "include_invisible" under the snake_case naming policy.
 */
public class EntityCategoryRequest extends EntityRequest {
	private boolean includeInvisible;

	public boolean isIncludeInvisible() {
		return includeInvisible;
	}

	public void setIncludeInvisible(boolean includeInvisible) {
		this.includeInvisible = includeInvisible;
	}
}
