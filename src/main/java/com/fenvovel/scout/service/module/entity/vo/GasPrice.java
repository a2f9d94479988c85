/*
 * Holds one fuel-grade price with its integer amount and its Currency. It is parcelled as the
 * grade's enum name, then the int, then the nested Currency, and rebuilt in that order. toString
 * prints toJsonPacket's object, which has no keys.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.FuelGrade;

import com.fenvovel.foundation.vo.Currency;
import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

/**
 * Gas price class - used to hold information on the price of gas at a point of interest.
 */
public class GasPrice implements JsonPacket {
	
	public FuelGrade priceType;
	public int price;
	public Currency currency;
	
	public GasPrice() {} 

	@Override
	public JSONObject toJsonPacket() {
		JSONObject json = new JSONObject();
		return json;
	}

	@Override
	public String toString() {
		JSONObject json = toJsonPacket();
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// priceType must be set, because name() on a null grade throws NullPointerException; as a
		// result, a default-constructed GasPrice cannot be parcelled.
		dest.writeString(this.priceType.name());
		dest.writeInt(this.price);
		dest.writeParcelable(this.currency, flags);
	}
	
	public static final Parcelable.Creator<GasPrice> CREATOR = new Parcelable.Creator<GasPrice>() {
		public GasPrice createFromParcel(Parcel source) {
			return new GasPrice(source);
		}

		public GasPrice[] newArray(int size) {
			return new GasPrice[size];
		}
	};

	public GasPrice(Parcel source) {
		// valueOf rebuilds the grade from its name and throws IllegalArgumentException for a
		// string that is not a FuelGrade constant.
		this.priceType = FuelGrade.valueOf(source.readString());
		this.price = source.readInt();
		// Currency's class loader lets the nested parcelable be instantiated; a null currency that
		// was written comes back as null.
		this.currency = (Currency)source.readParcelable(Currency.class.getClassLoader());
	}
}
