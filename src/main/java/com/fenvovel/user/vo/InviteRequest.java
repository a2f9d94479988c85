/*
 * Builds the request to invite one or more contacts. It adds a contact list, the invitation's
 * group context and a correlation id to the fields inherited from BaseUserRequest. toJsonPacket
 * extends the parent's JSON object, and writeToParcel and the Parcel constructor carry the same
 * fields in the same order, with the inherited ones first. JSON errors are rethrown unchecked
 * through sneakyThrow, so the override declares no checked exception.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.GroupType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the invite request.
 */
public class InviteRequest extends BaseUserRequest {

    /**
     * The contacts to be invited.
     */
    public ArrayList<InvitedContact> invitedContacts = new ArrayList<InvitedContact>();

    /**
     * The context of the invitation.
     */
    public GroupType invitationContext;

    /**
     * Unique correlation id for the request.
     */
    public String correlationId = "";

    @Override
    public JSONObject toJsonPacket() {
        JSONObject relRoot;
        try {
            relRoot = super.toJsonPacket();
            // The invited_contacts key is left out entirely when the list is null or empty, rather
            // than sent as an empty array.
            if (invitedContacts != null && !invitedContacts.isEmpty()) {
                JSONArray connArray  = new JSONArray();
                for (InvitedContact contact : invitedContacts) {
                    connArray.put(contact.toJsonPacket());
                }
                relRoot.put("invited_contacts", connArray);
            }

            if (invitationContext != null) {
                relRoot.put("invitation_context", invitationContext.name());
            }

            relRoot.put("correlation_id", correlationId);
            return relRoot;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        dest.writeTypedList(invitedContacts);
        // A null context is written as an empty string, which the Parcel constructor turns back
        // into null.
        dest.writeString(invitationContext == null ? "" : invitationContext.name());
        dest.writeString(correlationId);
    }

    public static final Parcelable.Creator<InviteRequest> CREATOR = new Parcelable.Creator<InviteRequest>() {
        public InviteRequest createFromParcel(Parcel in) {
            return new InviteRequest(in);
        }

        public InviteRequest[] newArray(int size) {
            return new InviteRequest[size];
        }
    };

    public InviteRequest() {
        super();
    }

    public InviteRequest(Parcel in) {
        super(in);
        // Field initializers run after super(in) returns, so this reads into the empty list the
        // initializer has just created.
        in.readTypedList(invitedContacts, InvitedContact.CREATOR);
        // An empty name stands for a missing context
        String contextName = in.readString();
        if (contextName != null && !contextName.isEmpty()) {
            invitationContext = GroupType.valueOf(contextName);
        }
        correlationId = in.readString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged; at
        // each call site T is inferred as RuntimeException, which is why callers need no throws
        // clause and can write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
