/*
 * Holds the secure token and the application id and signature that user requests share, and turns
 * them into a JSON object and Parcel fields that subclasses extend. Subclasses call toJsonPacket
 * here first and then add their own keys. Their Parcel constructors call the one here through
 * super(in) before reading their own fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;
import com.fenvovel.foundation.vo.NameValuePair;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**

 * Base for User requests.
**/

public abstract class BaseUserRequest extends BaseServiceRequest {
    public String secureToken;

    public String applicationId;
    public String applicationSignature;

    public BaseUserRequest() {
    }

    /**
     * Copies each name/value pair into a fresh object. A later pair with the same name overwrites
     * an earlier one, and if a put fails, the stack trace is printed and the pairs added so far
     * are returned.
     */
    public static JSONObject fromPairs(List<NameValuePair> nameValuePairs) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (NameValuePair nameValuePair : nameValuePairs) {
                jsonObject.put(nameValuePair.name, nameValuePair.value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = new JSONObject();

            // Each base key is added only when its field is set, so a request without a token
            // produces no secure_token key.
            if (applicationId != null) {
                jsonObject.put("application_id", applicationId);
            }

            if (applicationSignature != null) {
                jsonObject.put("application_signature", applicationSignature);
            }

            if (secureToken != null) {
                jsonObject.put("secure_token", secureToken);
            }

            return jsonObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.context, flags);

        out.writeString(this.secureToken);
        out.writeString(this.applicationId);
        out.writeString(this.applicationSignature);
    }

    public BaseUserRequest(Parcel in) {
        super(in);

        this.secureToken = in.readString();
        this.applicationId = in.readString();
        this.applicationSignature = in.readString();
    }

    /** Rethrows the given throwable unchanged, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
