/*
 * Holds the feedback a user submits: carrier, contact email, free text, a transaction id and a
 * list of topics, on top of what BaseUserRequest holds. toJsonPacket starts from the superclass
 * packet, adds each string only when it is non-null, and adds the topic array only when it has
 * entries. writeToParcel writes the base fields itself and then its own fields, in the order the
 * parcel constructor reads them back after super(parcel).
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SaveFeedback API request data.
 *
 */
public class SaveFeedbackRequest extends BaseUserRequest {

    public String mobileCarrier;

    public String contactEmail;

    public String additionalInfo;

    public String transactionId;

    /**
     * Initialized at declaration, so the list already exists when the parcel constructor fills it
     * after super(parcel) returns.
     */
    public ArrayList<FeedbackTopic> topics = new ArrayList<FeedbackTopic>();

    public SaveFeedbackRequest(){
        super();
    }

    public SaveFeedbackRequest(Parcel parcel){
        super(parcel);

        mobileCarrier = parcel.readString();
        contactEmail = parcel.readString();
        additionalInfo = parcel.readString();
        transactionId = parcel.readString();
        // readTypedList fills the existing list in place using FeedbackTopic.CREATOR. The string
        // reads above must stay in the same order as the writes in writeToParcel.
        parcel.readTypedList(topics, FeedbackTopic.CREATOR);
    }

    public static final Parcelable.Creator<SaveFeedbackRequest> CREATOR
    = new Parcelable.Creator<SaveFeedbackRequest>() {
        @Override
        public SaveFeedbackRequest createFromParcel(Parcel parcel) {
            return new SaveFeedbackRequest(parcel);
        }

        @Override
        public SaveFeedbackRequest[] newArray(int size) {
            return new SaveFeedbackRequest[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            if (mobileCarrier != null) {
                jsonObject.put("mobile_carrier", mobileCarrier);
            }

            if (contactEmail != null) {
                jsonObject.put("contact_email", contactEmail);
            }

            if (additionalInfo != null) {
                jsonObject.put("additional_info", additionalInfo);
            }

            if (transactionId != null) {
                jsonObject.put("transaction_id",transactionId);
            }

            // An empty or null topic list leaves feedback_topics out of the packet rather than
            // sending an empty array.
            if (topics != null && !topics.isEmpty()) {
                JSONArray array = new JSONArray();
                for (FeedbackTopic feedbackTopic : topics) {
                    array.put(feedbackTopic.toJsonPacket());
                }
                jsonObject.put("feedback_topics", array);
            }

            return jsonObject;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags){
        // Parcel reads are positional, so these base writes must match what super(parcel) consumes
        // before the subclass fields.
        parcel.writeParcelable(context, flags);

        parcel.writeString(secureToken);
        parcel.writeString(applicationId);
        parcel.writeString(applicationSignature);

        parcel.writeString(mobileCarrier);
        parcel.writeString(contactEmail);
        parcel.writeString(additionalInfo);
        parcel.writeString(transactionId);
        parcel.writeTypedList(topics);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
