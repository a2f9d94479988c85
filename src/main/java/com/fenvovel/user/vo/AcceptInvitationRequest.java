/*
 * Carries an invitation id on top of the shared user-request fields, turning it into a JSON body
 * and passing it across processes as a Parcel. toJsonPacket extends the base object with one key,
 * and writeToParcel writes the base fields first and the id last, the order the Parcel constructor
 * reads them back.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Request to accept an invitation.
 */
public class AcceptInvitationRequest extends BaseUserRequest {

    public String invitationId;

    public AcceptInvitationRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // The id key is added after the base keys, without the null check those keys get.
            jsonObject.put("invitation_id", invitationId);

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
        // Must stay last, since the Parcel constructor reads the id only after super(in) has
        // handled the base fields.
        out.writeString(invitationId);
    }

    /** Parcelable.Creator that instantiates AcceptInvitationRequest objects. */
    public static final Parcelable.Creator<AcceptInvitationRequest> CREATOR =
            new Parcelable.Creator() {
                public AcceptInvitationRequest createFromParcel(Parcel in) {
                    return new AcceptInvitationRequest(in);
                }

                public AcceptInvitationRequest[] newArray(int size) {
                    return new AcceptInvitationRequest[size];
                }
            };

    public AcceptInvitationRequest(Parcel in) {
        super(in);

        this.invitationId = in.readString();
    }

    /** Rethrows the given throwable unchanged, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
