package com.fenvovel.entity.service.model.v4;

import c.b.c.e0.b_2;

/**
 * Plain barcode holder. Every field is a raw string, and nothing here parses or checks the
 * contents.
 */
public class Barcode {

	@b_2("barcode_format")
	private String barcodeFormat;

	@b_2("barcode_text")
	private String barcodeText;

	@b_2("barcode_url")
	private String barcodeUrl;

	/**
	 * redemptionDate is stored as received and never turned into a date, so its format is whatever
	 * the producer sent.
	 */
	@b_2("redemption_date")
	private String redemptionDate;

	@b_2("tracking_code")
	private String trackingCode;

	@b_2("validation_code")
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
