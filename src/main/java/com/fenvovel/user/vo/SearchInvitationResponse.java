/*
 * Carries the invitations the search returned. Both constructors create the list, and the parcel
 * constructor fills it with Invitation.CREATOR once super(parcel) has read the base fields.
 * toJsonPacket declares JSONException and adds an array of each invitation's packet only when the
 * list has entries. writeToParcel writes status, elapsed time, metadata and response-source name
 * by hand before the list.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response of SearchInvitation
 *
 */
public class SearchInvitationResponse extends BaseServiceResponse {

    public ArrayList<Invitation> invitations;

    public SearchInvitationResponse() {
        super();

        invitations = new ArrayList<Invitation>();
    }

    public SearchInvitationResponse(Parcel parcel) {
        super(parcel);

        invitations = new ArrayList<Invitation>();
        // readTypedList fills the list created just above, so that list must exist first.
        parcel.readTypedList(invitations, Invitation.CREATOR);
    }

    public static final Parcelable.Creator<SearchInvitationResponse> CREATOR = new Parcelable.Creator<SearchInvitationResponse>() {
        @Override
        public SearchInvitationResponse createFromParcel(Parcel parcel) {
            return new SearchInvitationResponse(parcel);
        }

        @Override
        public SearchInvitationResponse[] newArray(int size) {
            return new SearchInvitationResponse[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        // With no invitations, the invitations key is omitted rather than sent as an empty array.
        if (invitations != null && !invitations.isEmpty()) {
            JSONArray invitationsJsonArray = new JSONArray();
            for (Invitation invitation : invitations) {
                invitationsJsonArray.put(invitation.toJsonPacket());
            }
            jsonObject.put("invitations", invitationsJsonArray);
        }

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        // responseSource is parceled by name and must be non-null.
        parcel.writeString(responseSource.name());

        // Always written, since the parcel constructor always reads the list
        parcel.writeTypedList(invitations);
    }

}
