package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.Price;

/**
 * Gas price data for v4 api.
 */
public class GasPriceLocal implements Parcelable {
    /**
     * The Label.
     */
    public String label;
    /**
     * The Description.
     */
    public String description;
    /**
     * The Amount.
     */
    public Double amount;
    /**
     * The Currency.
     */
    public String currency;
    /**
     * The Symbol.
     */
    public String symbol;
    /**
     * The Url.
     */
    public String url;
    /**
     * The Type.
     */
    public String type;
    /**
     * The Unit.
     */
    public String unit;
    /**
     * The Last update time.
     */
    public long lastUpdateTime;

    /**
     * Instantiates a new Gas price local.
     *
     * @param gasPriceFromSDK the gas price from sdk
     */
    public GasPriceLocal(Price gasPriceFromSDK) {
        // A null Price leaves the strings and amount null and lastUpdateTime 0.
        if (null != gasPriceFromSDK) {
            label = gasPriceFromSDK.getLabel();
            description = gasPriceFromSDK.getDescription();
            amount = gasPriceFromSDK.getAmount();
            currency = gasPriceFromSDK.getCurrency();
            symbol = gasPriceFromSDK.getSymbol();
            url = gasPriceFromSDK.getUrl();
            type = gasPriceFromSDK.getType();
            unit = gasPriceFromSDK.getUnit();
            lastUpdateTime = gasPriceFromSDK.getLastUpdateTime();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as "", so they read back as "" rather than null.
        dest.writeString(label == null ? "" : label);
        dest.writeString(description == null ? "" : description);
        // A null amount is written as 0, so it reads back as 0 rather than null.
        dest.writeDouble(amount == null ? 0d : amount);
        dest.writeString(currency == null ? "" : currency);
        dest.writeString(symbol == null ? "" : symbol);
        dest.writeString(url == null ? "" : url);
        dest.writeString(type == null ? "" : type);
        dest.writeString(unit == null ? "" : unit);
        dest.writeLong(lastUpdateTime);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<GasPriceLocal> CREATOR = new Parcelable.Creator() {
        public GasPriceLocal createFromParcel(Parcel in) {
            return new GasPriceLocal(in);
        }

        public GasPriceLocal[] newArray(int size) {
            return new GasPriceLocal[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods.
     */
    public GasPriceLocal(Parcel in) {
        label = in.readString();
        description = in.readString();
        amount = in.readDouble();
        currency = in.readString();
        symbol = in.readString();
        url = in.readString();
        type = in.readString();
        unit = in.readString();
        lastUpdateTime = in.readLong();
    }
}
