/*
 * Holds the optional Invitation returned when an invitation is accepted, adding it to the base
 * service response's JSON and Parcel forms. writeToParcel writes the base response fields first,
 * and the Parcel constructor reads the invitation only after super(in).
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User response for accepting an invitation.
 */
public class AcceptInvitationResponse extends BaseServiceResponse {

    public Invitation invitation;

    public AcceptInvitationResponse() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        // The invitation key is left out entirely when there is no invitation, rather than written
        // as null.
        if (invitation != null) {
            jsonObject.put("invitation", invitation.toJsonPacket());
        }

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeLong(elapsedTime);
        out.writeString(metaData);
        out.writeString(responseSource.name());
        // Both branches write a parcelable slot, and readParcelable turns a null one back into
        // null, so the field's null state survives the round trip.
        if (invitation != null) {
            out.writeParcelable(invitation, flags);
        } else {
            out.writeParcelable(null, flags);
        }
    }

    /** Parcelable.Creator that instantiates AcceptInvitationResponse objects. */
    public static final Parcelable.Creator<AcceptInvitationResponse> CREATOR =
            new Parcelable.Creator() {
                public AcceptInvitationResponse createFromParcel(Parcel in) {
                    return new AcceptInvitationResponse(in);
                }

                public AcceptInvitationResponse[] newArray(int size) {
                    return new AcceptInvitationResponse[size];
                }
            };

    public AcceptInvitationResponse(Parcel in) {
        super(in);

        this.invitation = in.readParcelable(Invitation.class.getClassLoader());
    }
}
