/*
 * Holds one piece of user feedback, made up of a question, free-text comments, chosen answers,
 * attachments and extra information, and converts it to JSON and to and from a Parcel. The Parcel
 * constructor reads the five fields in the same order writeToParcel writes them, and toString
 * reuses the JSON form.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feedback submitted by a user
 */
public class Feedback implements JsonPacket {

    public String question;
    public String comments;
    /**
     * Both lists are created at declaration so the Parcel constructor can fill them in place;
     * field initialisers run before the constructor body.
     */
    public ArrayList<String> answers = new ArrayList<String>();
    public ArrayList<UserFeedbackAttachment> attachments = new ArrayList<UserFeedbackAttachment>();
    public String additionalInfo;

    public Feedback(Parcel parcel) {
        
        question = parcel.readString();
        comments = parcel.readString();
        parcel.readStringList(answers);
        parcel.readTypedList(attachments, UserFeedbackAttachment.CREATOR);
        additionalInfo = parcel.readString();
        
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = new JSONObject();
        if (question != null) {
            object.put("question", question);
        }

        // Comments are always present in the JSON, as an empty string when unset, whereas question
        // and additional_info are left out when null.
        if (comments != null) {
            object.put("comments", comments);
        }
        else {
            object.put("comments", "");
        }

        // Answers go under answer_list, and an empty list omits the key; for example, answers
        // ["yes", "no"] give "answer_list":["yes","no"].
        if (answers != null && !answers.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String answer : answers) {
                jsonArray.put(answer);
            }
            object.put("answer_list", jsonArray);
        }

        // Each attachment contributes its own JSON packet, and no attachments key is written for
        // an empty list.
        if (attachments != null && !attachments.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (UserFeedbackAttachment attachment : attachments) {
                jsonArray.put(attachment.toJsonPacket());
            }
            object.put("attachments", jsonArray);
        }

        if (additionalInfo != null) {
            object.put("additional_info", additionalInfo);
        }
        return object;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            // If any part fails to serialise, the default Object representation is returned
            // instead.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(question);
        out.writeString(comments);
        out.writeStringList(answers);
        out.writeTypedList(attachments);
        out.writeString(additionalInfo);
    }

    public Feedback() {
    }

    /** Parcelable.Creator that instantiates Feedback objects. */
    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator() {
        /** @see android.os.Parcelable.Creator#createFromParcel(Parcel) */
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        /** @see android.os.Parcelable.Creator#newArray(int) */
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
