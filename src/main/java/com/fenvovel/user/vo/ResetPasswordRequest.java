/*
 * Password reset request: the reset token and new password are added to the base request's JSON
 * and carried through a Parcel after the base fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordRequest extends BaseUserRequest {

    public String resetToken;
    public String password;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject data = super.toJsonPacket();
            // org.json removes a key whose value is null, so an unset token or password is left
            // out of the packet rather than sent as null.
            data.put("reset_token", this.resetToken);
            data.put("password", this.password);
            return data;
        } catch (JSONException e) {
            // sneakyThrow always throws; wrapping it in throw lets the method end without a
            // return.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, in the order super(in) consumes them, then resetToken and password
        // in the order the constructor reads them.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);

        dest.writeString(this.resetToken);
        dest.writeString(this.password);
    }

    public ResetPasswordRequest(Parcel in) {
        super(in);
        this.resetToken = in.readString();
        this.password = in.readString();
    }
    public ResetPasswordRequest() {
        super();
    }

    public static final Parcelable.Creator<ResetPasswordRequest> CREATOR
            = new Parcelable.Creator<ResetPasswordRequest>() {
        @Override
        public ResetPasswordRequest createFromParcel(Parcel in) {
            return new ResetPasswordRequest(in);
        }

        @Override
        public ResetPasswordRequest[] newArray(int size) {
            return new ResetPasswordRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
