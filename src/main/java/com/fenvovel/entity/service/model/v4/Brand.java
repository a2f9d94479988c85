/*
 * Holds a brand's id, name and icon id as strings. Each field is bound to a fixed snake_case JSON
 * key through @SerializedName.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

public class Brand {

	@SerializedName("brand_icon_id")
	private String brandIconId;

	@SerializedName("brand_id")
	private String brandId;

	@SerializedName("brand_name")
	private String brandName;

	public String getBrandIconId() {
		return brandIconId;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandIconId(String brandIconId) {
		this.brandIconId = brandIconId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
