package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.GroupType;
import app.model.type.InvitationStatus;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the invitation from a particular user.
 */
public class Invitation implements JsonPacket {

    /**
     * Unique identifier of this invitation.
     */
    public String invitationId;

    /**
     * The user who invited the contact.
     */
    public String invitor;

    /**
     * The contact who is invited.
     */
    public InvitedContact invitedContact;

    /**
     * The identifier of the dormant user linked to this invitation.
     */
    public String dormantUserId;

    /**
     * The list of the user who have accepted this invitation.
     */
    public ArrayList<String> acceptedUsers = new ArrayList<String>();

    /**
     * The epoch time when the invitation was made.
     */
    public long invitationTimestamp;

    /**
     * The epoch time until the invitation is valid.
     */
    public long invitationExpiryTimestamp;

    /**
     * The status of the this invitation.
     */
    public InvitationStatus invitationStatus;

    /**
     * The context the invitation was done by.
     */
    public GroupType invitationContext;

    /**
     * Unique correlation id for the request.
     */
    public String correlationId;

    /**
     * Starts the id and invitor as empty strings so their JSON keys are present even before they
     * are set, because JSONObject.put drops a key whose value is null.
     */
    public Invitation() {
        this.invitationId = "";
        this.invitor = "";

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = new JSONObject();
        relRoot.put("invitation_id", invitationId);

        relRoot.put("invitor", invitor);

        if (invitedContact != null) {
            relRoot.put("invited_contact", invitedContact.toJsonPacket());
        }

        JSONArray connArray = new JSONArray();
        if (acceptedUsers != null && !acceptedUsers.isEmpty()) {
            for (String userId : acceptedUsers) {
                connArray.put(userId);
            }
        }
        if (dormantUserId != null) {
            relRoot.put("dormant_user_id", dormantUserId);
        }
        // accetped_users is always written, as an empty array when no user has accepted.
        relRoot.put("accetped_users", connArray);

        // Timestamps are sent as decimal strings, not JSON numbers; for example, 1500 becomes
        // "1500".
        relRoot.put("invitation_timestamp", String.valueOf(invitationTimestamp));
        relRoot.put("invitation_expiry_timestamp", String.valueOf(invitationExpiryTimestamp));

        if (invitationStatus != null) {
            relRoot.put("invitation_status", invitationStatus.name());
        }
        if (invitationContext != null) {
            relRoot.put("invitation_context", invitationContext.name());
        }

        // A null correlationId leaves this key out.
        relRoot.put("correlation_id", correlationId);
        return relRoot;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invitationId);
        dest.writeString(invitor);
        dest.writeParcelable(invitedContact, flags);
        dest.writeString(dormantUserId);
        dest.writeStringList(acceptedUsers);
        dest.writeLong(invitationTimestamp);
        dest.writeLong(invitationExpiryTimestamp);
        dest.writeString(invitationStatus == null ? "" : invitationStatus.name());
        dest.writeString(invitationContext != null ? invitationContext.name() : "");
        dest.writeString(correlationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in);
        }

        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };

    public Invitation(Parcel in) {

        this.invitationId = in.readString();
        this.invitor = in.readString();
        this.invitedContact = in.readParcelable(InvitedContact.class.getClassLoader());
        this.dormantUserId = in.readString();

        // readStringList fills the list it is given, so the list is cleared first and ends up
        // holding only the parceled ids.
        if (this.acceptedUsers == null) {
            this.acceptedUsers = new ArrayList<String>();
        } else {
            this.acceptedUsers.clear();
        }
        in.readStringList(this.acceptedUsers);

        this.invitationTimestamp = in.readLong();
        this.invitationExpiryTimestamp = in.readLong();
        // An empty name stands for a missing status or context
        String statusName = in.readString();
        if (statusName != null && !statusName.isEmpty()) {
            // valueOf throws IllegalArgumentException for a name that is not a constant of the
            // enum.
            this.invitationStatus = InvitationStatus.valueOf(statusName);
        }
        String contextName = in.readString();
        if (contextName != null && !contextName.isEmpty()) {
            this.invitationContext = GroupType.valueOf(contextName);
        }
        this.correlationId = in.readString();

    }

}
