/*
 * Holds one listing's descriptive attributes as plain strings and renders the filled-in ones as a
 * single space-separated line. The setters fill the fields, and toString reads all fifteen of them
 * in a fixed order.
 */
package com.fenvovel.entity.service.model.common.vendor;

import android.text.TextUtils;

/**
 * Every attribute is kept as an unparsed String, so cost, rating and hours carry whatever text was
 * supplied, with no numeric or format checks.
 */
public class WCityAttributes {

	private String averageCost;
	private String checkin;
	private String checkout;
	private String creditCard;
	private String currencyCode;
	private String disabledAccess;
	private String hotelServices;
	private String imageFile;
	private String longDesc;
	private String neighborhood;
	private String openHours;
	private String rating;
	private String shortDesc;
	private String subCatid;
	private String takeawayAvailable;

	public String getAverageCost() {
		return averageCost;
	}

	public String getCheckin() {
		return checkin;
	}

	public String getCheckout() {
		return checkout;
	}

	public String getCreditCard() {
		return creditCard;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getDisabledAccess() {
		return disabledAccess;
	}

	public String getHotelServices() {
		return hotelServices;
	}

	public String getImageFile() {
		return imageFile;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public String getOpenHours() {
		return openHours;
	}

	public String getRating() {
		return rating;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getSubCatid() {
		return subCatid;
	}

	public String getTakeawayAvailable() {
		return takeawayAvailable;
	}

	public void setAverageCost(String averageCost) {
		this.averageCost = averageCost;
	}

	public void setCheckin(String checkin) {
		this.checkin = checkin;
	}

	public void setCheckout(String checkout) {
		this.checkout = checkout;
	}

	public void setCreditCard(String creditCard) {
		this.creditCard = creditCard;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setDisabledAccess(String disabledAccess) {
		this.disabledAccess = disabledAccess;
	}

	public void setHotelServices(String hotelServices) {
		this.hotelServices = hotelServices;
	}

	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}

	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	public void setNeighborhood(String neighborhood) {
		this.neighborhood = neighborhood;
	}

	public void setOpenHours(String openHours) {
		this.openHours = openHours;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public void setSubCatid(String subCatid) {
		this.subCatid = subCatid;
	}

	public void setTakeawayAvailable(String takeawayAvailable) {
		this.takeawayAvailable = takeawayAvailable;
	}

	/*
	 * Joins the non-empty attributes, each followed by a space.
	 */
	@Override
	public String toString() {
		// The output order is fixed here (open hours, credit card, average cost, sub-category and
		// so on) and does not follow field declaration order, so reordering these blocks changes
		// the rendered text.
		StringBuffer attributes = new StringBuffer();

		// TextUtils.isEmpty treats both null and "" as empty, but a whitespace-only value such as
		// " " passes and is appended.
		if (!TextUtils.isEmpty(openHours)) {
			attributes.append(openHours + " ");
		}

		if (!TextUtils.isEmpty(creditCard)) {
			attributes.append(creditCard + " ");
		}

		if (!TextUtils.isEmpty(averageCost)) {
			attributes.append(averageCost + " ");
		}

		if (!TextUtils.isEmpty(subCatid)) {
			attributes.append(subCatid + " ");
		}

		if (!TextUtils.isEmpty(checkin)) {
			attributes.append(checkin + " ");
		}

		if (!TextUtils.isEmpty(checkout)) {
			attributes.append(checkout + " ");
		}

		if (!TextUtils.isEmpty(currencyCode)) {
			attributes.append(currencyCode + " ");
		}

		if (!TextUtils.isEmpty(disabledAccess)) {
			attributes.append(disabledAccess + " ");
		}

		if (!TextUtils.isEmpty(hotelServices)) {
			attributes.append(hotelServices + " ");
		}

		if (!TextUtils.isEmpty(imageFile)) {
			attributes.append(imageFile + " ");
		}

		if (!TextUtils.isEmpty(longDesc)) {
			attributes.append(longDesc + " ");
		}

		if (!TextUtils.isEmpty(shortDesc)) {
			attributes.append(shortDesc + " ");
		}

		if (!TextUtils.isEmpty(neighborhood)) {
			attributes.append(neighborhood + " ");
		}

		if (!TextUtils.isEmpty(rating)) {
			attributes.append(rating + " ");
		}

		if (!TextUtils.isEmpty(takeawayAvailable)) {
			attributes.append(takeawayAvailable + " ");
		}

		// The result always ends with a trailing space unless nothing was appended. For example,
		// with openHours "9-5", rating "4" and every other field null, the result is "9-5 4 ".
		// With every field empty it is "".
		return attributes.toString();

	}
}
