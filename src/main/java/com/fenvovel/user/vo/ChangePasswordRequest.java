/*
 * Carries the current secret and the new password for a password change as a user request,
 * serialised as JSON or as a Parcel. toJsonPacket adds both keys after the base ones.
 * writeToParcel appends both strings after the base fields, in the same order the Parcel
 * constructor reads them.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**

 * Request to change a User's password.
**/

public class ChangePasswordRequest extends BaseUserRequest {

    public String existingSecret;
    public String freshPassword;

    public ChangePasswordRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // Both keys are put without a null check, unlike the base fields, so both values are
            // expected to be set before serialising.
            jsonObject.put("existing_secret", existingSecret);
            jsonObject.put("fresh_password", freshPassword);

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
        // If these two writes were swapped without swapping the reads, the old and new passwords
        // would silently trade places after unparcelling.
        out.writeString(existingSecret);
        out.writeString(freshPassword);
    }

    /** Parcelable.Creator that instantiates ChangePasswordRequest objects. */
    public static final Parcelable.Creator<ChangePasswordRequest> CREATOR =
            new Parcelable.Creator() {
                public ChangePasswordRequest createFromParcel(Parcel in) {
                    return new ChangePasswordRequest(in);
                }

                public ChangePasswordRequest[] newArray(int size) {
                    return new ChangePasswordRequest[size];
                }
            };

    public ChangePasswordRequest(Parcel in) {
        super(in);

        this.existingSecret = in.readString();
        this.freshPassword = in.readString();
    }

    /** Rethrows the given throwable unchanged, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
