/*
 * Holds one feedback submission: its topic, title and version texts, nested feedback entries,
 * place and search details, the user's location and attachments. It turns this into a JSON object
 * or an Android Parcel. toJsonPacket writes only fields that are set and lists that are not empty,
 * and each nested value is converted through its own toJsonPacket. writeToParcel and the Parcel
 * constructor handle every field in one fixed order, and toString reuses the JSON form.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackTopic implements JsonPacket {

    public String topic;
    public String title;
    public String version;
    /**
     * The Parcel constructor reads entries into this list in place. Field initializers run before
     * a constructor body, so the list already exists when it is read into.
     */
    public ArrayList<Feedback> feedbacks = new ArrayList<>();
    public PoiAdditionalInfo poiAdditionalInfo;
    public String additionalInfo;
    public String comments;
    public LatLon userLocation;
    public UserFeedbackDetailsSearch searchAdditionalInfo;
    public ArrayList<UserFeedbackAttachment> attachments = new ArrayList<>();

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if(topic != null) jsonObject.put("topic", topic);
        if(title != null) jsonObject.put("title", title);
        if(version != null) jsonObject.put("version", version);
        // A null or empty list leaves the "feedback" key out rather than writing an empty array.
        // Two entries become an array of two JSON objects, in list order.
        if(feedbacks != null && !feedbacks.isEmpty()){
        	JSONArray jsonArray = new JSONArray();
        	for (Feedback feedback : feedbacks) {
        		jsonArray.put(feedback.toJsonPacket());
        	}
        	jsonObject.put("feedback", jsonArray);
        }
        if(poiAdditionalInfo != null)
            jsonObject.put("poi_additional_info", poiAdditionalInfo.toJsonPacket());
        if(additionalInfo != null) jsonObject.put("additional_info", additionalInfo);
        if(comments != null) jsonObject.put("comments", comments);
        if(userLocation != null)
            jsonObject.put("user_location", userLocation.toJsonPacket());
        if(searchAdditionalInfo != null)
            jsonObject.put("search_additional_info", searchAdditionalInfo.toJsonPacket());
        if(attachments != null && !attachments.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            for (UserFeedbackAttachment attachment : attachments) {
                jsonArray.put(attachment.toJsonPacket());
            }
            jsonObject.put("attachments", jsonArray);
        }
        return jsonObject;
    }

    /**
     * If building the JSON throws, this falls back to Object's default class-and-hash string.
     */
    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here must match a read in the Parcel constructor at the same position. Adding,
     * removing or reordering a field on only one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topic);
        dest.writeString(title);
        dest.writeString(version);
        dest.writeTypedList(feedbacks);
        dest.writeParcelable(poiAdditionalInfo, flags);
        dest.writeString(additionalInfo);
        dest.writeString(comments);
        dest.writeParcelable(userLocation, flags);
        dest.writeParcelable(searchAdditionalInfo, flags);
        dest.writeTypedList(attachments);
    }

    public FeedbackTopic() {
    }

    public FeedbackTopic(Parcel in) {
        this.topic = in.readString();
        this.title = in.readString();
        this.version = in.readString();
        in.readTypedList(feedbacks, Feedback.CREATOR);
        // Each nested parcelable is read with its own class's loader so its creator can be found.
        this.poiAdditionalInfo = in.readParcelable(PoiAdditionalInfo.class.getClassLoader());
        this.additionalInfo = in.readString();
        this.comments = in.readString();
        this.userLocation = in.readParcelable(LatLon.class.getClassLoader());
        this.searchAdditionalInfo = in.readParcelable(UserFeedbackDetailsSearch.class.getClassLoader());
        in.readTypedList(attachments, UserFeedbackAttachment.CREATOR);
    }

    /**
     * Android rebuilds instances from a Parcel through this static creator.
     */
    public static final Creator<FeedbackTopic> CREATOR = new Creator<FeedbackTopic>() {
        @Override
        public FeedbackTopic createFromParcel(Parcel source) {
            return new FeedbackTopic(source);
        }

        @Override
        public FeedbackTopic[] newArray(int size) {
            return new FeedbackTopic[size];
        }
    };

}
