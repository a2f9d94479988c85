/*
 * Describes a purchasable offer (price, charge type, pay and grace periods, features, gateways and
 * data sources), parsed from and written to JSON under the same keys. computeExpiry turns an offer
 * and a start time into an expiry date, using addPayPeriod to add each TnPayPeriod to a calendar.
 */
package com.fenvovel.scout.data.vo.offer;

import android.os.Parcel;

import app.model.type.StoreType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TnOffer implements JsonPacket {
    public enum ChargeType {
        BUNDLE_CHARGE,
        BUNDLE_RECURRING_CHARGE,
        BUNDLE_SINGLE_CHARGE,
        EXTERNAL_RECURRING_CHARGE,
        RECURRING_CHARGE,
        REDUCE_CHARGE,
        NO_CHARGE,
        NO_CHARGE_UNLIMITED,
        SINGLE_CHARGE,
        SINGLE_CHARGE_UNLIMITED
    }

    public enum OfferFeature {
        CAR_CONNECT,
        HYBRID,
        MAP_TRAFFIC,
        DSR,
        NAVIGATION,
        COMMUTE_ALERT
    }

    public Boolean receiptArchivable;
    public String description;
    public ArrayList<String> premiumFeatures;
    public Integer level;
    public String name;
    public String offerCode;
    public String offerVersion;
    public TnPayPeriod payPeriod;
    public TnPayPeriod gracePeriod;
    public StoreType paymentProcessor;
    public ChargeType paymentType;
    /**
     * Default price object; fromJson replaces it with a new one rather than editing this one.
     */
    public OfferPrice price = new OfferPrice();
    public String sku;
    public String mapSource;
    public String poiSource;
    public String addressSource;
    public String trafficSource;
    /**
     * Created empty and appended to by fromJson, so parsing twice into one offer repeats the
     * gateways.
     */
    public ArrayList<String> paymentGateways = new ArrayList<String>();

    /**
     * Shifts date in place by value units. A null or non-numeric value parses to 0 and leaves the
     * date unchanged; a null unit throws NullPointerException from the switch.
     */
    public static void addPayPeriod(GregorianCalendar date, TnPayPeriod.PayPeriodUnit unit, String value) {
        int intValue = 0;
        try {
            intValue = Integer.valueOf(value);
        } catch (NumberFormatException ex) {
            // ignore
        }
        switch (unit) {
            case DAY: {
                date.add(GregorianCalendar.DAY_OF_YEAR, intValue);
                break;
            }
            case WEEK: {
                // e.g. value "2" with WEEK adds 14 days.
                date.add(GregorianCalendar.DAY_OF_YEAR, 7 * intValue);
                break;
            }
            case MONTH: {
                // Months are counted as 30 days each, so "3" adds 90 days whatever the calendar
                // month lengths.
                date.add(GregorianCalendar.DAY_OF_YEAR, 30 * intValue);
                break;
            }
            case YEAR: {
                // Years use the calendar YEAR field, not a fixed day count.
                date.add(GregorianCalendar.YEAR, intValue);
                break;
            }
            case SECOND: {
                date.add(GregorianCalendar.SECOND, intValue);
                break;
            }
            case MINUTE: {
                date.add(GregorianCalendar.MINUTE, intValue);
                break;
            }
            case HOUR: {
                date.add(GregorianCalendar.HOUR, intValue);
                break;
            }
        }
    }

    public static Date computeExpiry(TnOffer offer, long startTimestamp) {
        // Calling equals on the constants lets a null paymentType fall through to the period path
        // instead of throwing.
        boolean recurringCharge = ChargeType.BUNDLE_RECURRING_CHARGE.equals(offer.paymentType)
                || ChargeType.EXTERNAL_RECURRING_CHARGE.equals(offer.paymentType)
                || ChargeType.RECURRING_CHARGE.equals(offer.paymentType)
                || ChargeType.REDUCE_CHARGE.equals(offer.paymentType);
        // The four recurring types get an expiry 100 years after start, so they do not lapse in
        // practice.
        if (recurringCharge) {
            GregorianCalendar exp = new GregorianCalendar();
            exp.setTimeInMillis(startTimestamp);
            exp.add(GregorianCalendar.YEAR, 100);
            return exp.getTime();
        }
        TnPayPeriod payPeriod = offer.payPeriod;
        TnPayPeriod gracePeriod = offer.gracePeriod;
        GregorianCalendar exp = new GregorianCalendar();
        exp.setTimeInMillis(startTimestamp);
        // payPeriod must be non-null here, while gracePeriod is optional; e.g. a 1 MONTH period
        // with a 3 DAY grace period gives start plus 33 days.
        addPayPeriod(exp, payPeriod.unit, payPeriod.value);
        if (gracePeriod != null) {
            addPayPeriod(exp, gracePeriod.unit, gracePeriod.value);
        }
        return exp.getTime();
    }

    public TnOffer() {

    }

    /**
     * Every key read here is required; a missing key or wrong type throws JSONException partway
     * through, leaving the fields set before it already changed.
     */
    public void fromJson(JSONObject json) throws JSONException {
        this.receiptArchivable = json.getBoolean("receipt_archivable");
        this.description = json.getString("description");
        ArrayList<String> features = new ArrayList<String>();
        JSONArray jsonFeatures = json.getJSONArray("premium_features");
        if (jsonFeatures != null) {
            for (int i = 0; i < jsonFeatures.length(); ++i) {
                // toString keeps non-string array elements as their text form.
                features.add(jsonFeatures.get(i).toString());
            }
        }
        JSONArray paymentGateway = json.getJSONArray("paymentGateway");
        for (int i = 0; i < paymentGateway.length(); ++i) {
            paymentGateways.add(paymentGateway.getString(i));
        }
        this.premiumFeatures = features;
        this.level = json.getInt("level");
        this.name = json.getString("name");
        this.offerCode = json.getString("offer_code");
        this.offerVersion = json.getString("offer_version");
        TnPayPeriod payPeriod = new TnPayPeriod();
        payPeriod.fromJson(json.getJSONObject("pay_period"));
        this.payPeriod = payPeriod;
        TnPayPeriod gracePeriod = new TnPayPeriod();
        // grace_period is required here, while computeExpiry also accepts an offer whose
        // gracePeriod is null.
        gracePeriod.fromJson(json.getJSONObject("grace_period"));
        this.gracePeriod = gracePeriod;
        // valueOf throws IllegalArgumentException for names outside StoreType or ChargeType.
        this.paymentProcessor = StoreType.valueOf(json.getString("payment_processor"));
        this.paymentType = ChargeType.valueOf(json.getString("payment_type"));
        OfferPrice price = new OfferPrice();
        JSONObject jsonPrice = json.getJSONObject("price");
        // The price fields are read here directly rather than through OfferPrice; value and
        // iso_code are both required.
        price.value = jsonPrice.getString("value");
        price.isoCode = jsonPrice.getString("iso_code");
        this.price = price;
        this.sku = json.getString("sku");
        this.mapSource = json.getString("map_source");
        this.poiSource = json.getString("poi_source");
        this.addressSource = json.getString("address_source");
        this.trafficSource = json.getString("traffic_source");
    }

    /**
     * Writes the same keys fromJson reads, including the camelCase paymentGateway, so a fully
     * populated offer can be parsed back; premiumFeatures, payPeriod, gracePeriod,
     * paymentProcessor and paymentType must be non-null.
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("receipt_archivable", receiptArchivable);
        json.put("description", description);
        JSONArray premiumFeatures = new JSONArray();
        for (int i = 0; i < this.premiumFeatures.size(); ++i)
            premiumFeatures.put(this.premiumFeatures.get(i));
        json.put("premium_features", premiumFeatures);
        json.put("level", level);
        json.put("name", name);
        json.put("offer_code", offerCode);
        json.put("offer_version", offerVersion);
        json.put("pay_period", payPeriod.toJsonPacket());
        json.put("grace_period", gracePeriod.toJsonPacket());
        json.put("payment_processor", paymentProcessor.name());
        json.put("payment_type", paymentType.name());
        json.put("price", price.toJsonPacket());
        json.put("sku", sku);
        json.put("map_source", mapSource);
        json.put("poi_source", poiSource);
        json.put("address_source", addressSource);
        json.put("traffic_source", trafficSource);
        JSONArray paymentGateway = new JSONArray();
        for (int i = 0; i < this.paymentGateways.size(); ++i)
            paymentGateway.put(this.paymentGateways.get(i));
        json.put("paymentGateway", paymentGateway);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
