/*
 * Carries the invitations returned for a user as a service response. writeToParcel writes the
 * inherited status, elapsed time, metadata and response source before the invitation list. The
 * Parcel constructor lets super(in) read its part first and then reads the list with
 * Invitation.CREATOR, so both sides must stay in step.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

/**
 * Represents the invite response.
 */
public class InviteResponse extends BaseServiceResponse {

    /**
     * The invitations of the user, along with particular invitation details.
     */
    public ArrayList<Invitation> invitations = new ArrayList<Invitation>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        dest.writeTypedList(invitations);
    }

    public static final Parcelable.Creator<InviteResponse> CREATOR = new Parcelable.Creator<InviteResponse>() {
        public InviteResponse createFromParcel(Parcel in) {
            return new InviteResponse(in);
        }

        public InviteResponse[] newArray(int size) {
            return new InviteResponse[size];
        }
    };

    public InviteResponse() {
        super();
    }

    public InviteResponse(Parcel in) {
        super(in);
        // readTypedList fills the list from the parcel, so the list is emptied first.
        if(invitations == null) {
            invitations = new ArrayList<Invitation>();
        } else {
            invitations.clear();
        }
        in.readTypedList(invitations, Invitation.CREATOR);
    }

}
