/*
 * Carries one short URL to be resolved. toJsonPacket adds it to the base packet under "tinyurl",
 * and the Parcelable pair writes the inherited context first and the URL after it. The Parcel
 * constructor reads the URL once super(in) returns, so both sides must keep that order.
 */
package com.fenvovel.scout.service.dorriria.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DorriRiaResolveTinyUrlRequest extends BaseServiceRequest {

    public String tinyUrl;

    public DorriRiaResolveTinyUrlRequest() {

    }

    public static final Parcelable.Creator<DorriRiaResolveTinyUrlRequest> CREATOR = new Parcelable.Creator<DorriRiaResolveTinyUrlRequest>() {

        @Override
        public DorriRiaResolveTinyUrlRequest createFromParcel(Parcel parcel) {
            return new DorriRiaResolveTinyUrlRequest(parcel);
        }

        @Override
        public DorriRiaResolveTinyUrlRequest[] newArray(int size) {
            return new DorriRiaResolveTinyUrlRequest[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = super.toJsonPacket();
        try {
            // A null tinyUrl leaves the key out, because JSONObject.put with a null value removes
            // the mapping.
            json.put("tinyurl", tinyUrl);
        } catch (JSONException e) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see that the
            // block ends, and the original JSONException reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(context, flags);
        dest.writeString(tinyUrl);
    }

    public DorriRiaResolveTinyUrlRequest(Parcel in) {
        super(in);
        tinyUrl = in.readString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
