/*
 * Carries the data needed to show and redeem a barcode: format, text, image link, redemption date,
 * and tracking and validation codes. Each field maps to an explicit snake_case JSON key through
 * @SerializedName, so the JSON keys do not depend on the naming policy. The class only holds
 * values: nothing is parsed or validated.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

public class Barcode {

	@SerializedName("barcode_format")
	private String barcodeFormat;

	@SerializedName("barcode_text")
	private String barcodeText;

	@SerializedName("barcode_url")
	private String barcodeUrl;

	@SerializedName("redemption_date")
	private String redemptionDate;

	@SerializedName("tracking_code")
	private String trackingCode;

	@SerializedName("validation_code")
	private String validationCode;

	public String getBarcodeFormat() {
		return barcodeFormat;
	}

	public String getBarcodeText() {
		return barcodeText;
	}

	public String getBarcodeUrl() {
		return barcodeUrl;
	}

	public String getRedemptionDate() {
		return redemptionDate;
	}

	public String getTrackingCode() {
		return trackingCode;
	}

	public String getValidationCode() {
		return validationCode;
	}

	public void setBarcodeFormat(String barcodeFormat) {
		this.barcodeFormat = barcodeFormat;
	}

	public void setBarcodeText(String barcodeText) {
		this.barcodeText = barcodeText;
	}

	public void setBarcodeUrl(String barcodeUrl) {
		this.barcodeUrl = barcodeUrl;
	}

	public void setRedemptionDate(String redemptionDate) {
		this.redemptionDate = redemptionDate;
	}

	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	public void setValidationCode(String validationCode) {
		this.validationCode = validationCode;
	}

}
