package com.fenvovel.entity.service.model.v4;

import c.b.c.e0.b_2;

/**
 * Three optional strings. Any of them may be null, and none is checked or trimmed.
 */
public class Brand {

	@b_2("brand_icon_id")
	private String brandIconId;

	@b_2("brand_id")
	private String brandId;

	@b_2("brand_name")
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
