/*
 * Carries the profile the service returns after a save. toJsonPacket extends the superclass packet
 * with a nested profile object when one is set. writeToParcel writes the inherited status, elapsed
 * time, metadata and response-source name ahead of the profile, so the parcel constructor can read
 * them in the same order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response of SaveProfile.
 *
 */
public class SaveProfileResponse extends BaseServiceResponse {

    public Profile profile;

    public SaveProfileResponse() {
        super();
    }

    public SaveProfileResponse(Parcel parcel) {
        super(parcel);

        profile = parcel.readParcelable(Profile.class.getClassLoader());
    }

    public static final Parcelable.Creator<SaveProfileResponse> CREATOR = new Parcelable.Creator<SaveProfileResponse>() {
        @Override
        public SaveProfileResponse createFromParcel(Parcel parcel) {
            return new SaveProfileResponse(parcel);
        }

        @Override
        public SaveProfileResponse[] newArray(int size) {
            return new SaveProfileResponse[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        // The key is omitted when no profile is set.
        if (profile != null) {
            jsonObject.put("profile", profile.toJsonPacket());
        }

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        parcel.writeString(responseSource.name());

        // Read back last with Profile's class loader after super(parcel).
        parcel.writeParcelable(profile, flags);
    }

}
