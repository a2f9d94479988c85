/*
 * Carries seven strings to the base request packet: product and data tokens, a name, a share
 * context, a client version, ptn and uid. toJsonPacket adds all of them under camel-case keys. The
 * Parcelable pair sends them after the inherited context, in declaration order.
 */
package com.fenvovel.scout.service.dorriria.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DorriRiaTinyUrlRequest extends BaseServiceRequest {

    public String productToken;

    public String dataToken;

    public String name;

    public String shareContext;

    public String clientVer;

    public String ptn;

    public String uid;

    public DorriRiaTinyUrlRequest() {

    }

    public static final Parcelable.Creator<DorriRiaTinyUrlRequest> CREATOR = new Parcelable.Creator<DorriRiaTinyUrlRequest>() {

        @Override
        public DorriRiaTinyUrlRequest createFromParcel(Parcel parcel) {
            return new DorriRiaTinyUrlRequest(parcel);
        }

        @Override
        public DorriRiaTinyUrlRequest[] newArray(int size) {
            return new DorriRiaTinyUrlRequest[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = super.toJsonPacket();
        try {
            // Unlike DorriRiaShareETARequest, no field is checked for emptiness. An empty string
            // is sent as "", and a null value leaves its key out because put with null removes the
            // mapping.
            json.put("productToken", productToken);
            json.put("dataToken", dataToken);
            json.put("name", name);
            // shareContext goes out under the "context" key. It is separate from the inherited context
            // field, which is parceled first.
            json.put("context", shareContext);
            json.put("clientVer", clientVer);
            json.put("ptn", ptn);
            json.put("uid", uid);
        } catch (JSONException e) {
            // Rethrows the JSONException as it is; the throw keyword only tells the compiler that
            // the catch block cannot fall through.
            throw sneakyThrow(e);
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(context, flags);
        dest.writeString(productToken);
        dest.writeString(dataToken);
        dest.writeString(name);
        dest.writeString(shareContext);
        dest.writeString(clientVer);
        dest.writeString(ptn);
        dest.writeString(uid);
    }

    public DorriRiaTinyUrlRequest(Parcel in) {
        super(in);
        productToken = in.readString();
        dataToken = in.readString();
        name = in.readString();
        shareContext = in.readString();
        clientVer = in.readString();
        ptn = in.readString();
        // These reads mirror writeToParcel one for one. Adding a field on only one side shifts
        // every later value.
        uid = in.readString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
