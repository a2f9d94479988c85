/*
 * Wraps a UserCredentials object in a user request so it can be sent as JSON or passed as a
 * Parcel. The JSON form nests the credentials' own packet under one key after the base keys. The
 * Parcel form appends the credentials after the base fields, in the order the Parcel constructor
 * reads them.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**

 * Request to add user credentials.
**/

public class AddCredentialsRequest extends BaseUserRequest {
    public UserCredentials credentials;

    public AddCredentialsRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // Unlike the base fields, credentials gets no null check, so it has to be set before
            // serialising; any exception here is rethrown through sneakyThrow.
            jsonObject.put("credentials", credentials.toJsonPacket());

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
        out.writeParcelable(credentials, flags);
    }

    /** Parcelable.Creator that instantiates AddCredentialsRequest objects. */
    public static final Parcelable.Creator<AddCredentialsRequest> CREATOR =
            new Parcelable.Creator() {
                public AddCredentialsRequest createFromParcel(Parcel in) {
                    return new AddCredentialsRequest(in);
                }

                public AddCredentialsRequest[] newArray(int size) {
                    return new AddCredentialsRequest[size];
                }
            };

    public AddCredentialsRequest(Parcel in) {
        super(in);

        // Passing the class loader of UserCredentials lets the nested parcelable be instantiated.
        this.credentials = in.readParcelable(UserCredentials.class.getClassLoader());
    }

    /** Rethrows the given throwable unchanged, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
