/*
 * Request naming the user whose contacts are to be uploaded. The JSON form adds a user_id key to
 * the base packet. The parcel form appends the id and a list slot after the base fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class UploadContactsRequest extends BaseUserRequest {
	
	//The id of user who's contacts will be uploaded. 
	public String userId;

	public UploadContactsRequest() {
	}

	@Override
	public JSONObject toJsonPacket() {
		try {
			JSONObject jsonObject = super.toJsonPacket();
			jsonObject.put("user_id", userId);
			return jsonObject;
		} catch (Throwable t) {
			// Rethrows the caught throwable unchanged. The throw keyword only tells the compiler
			// that the method ends here.
			throw sneakyThrow(t);
		}
	}
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(context, flags);
		dest.writeString(secureToken);
		dest.writeString(applicationId);
		dest.writeString(applicationSignature);
		dest.writeString(userId);
		// A null list is written in the list position, so no contacts travel through the parcel.
		dest.writeList(null);		
	}

	public UploadContactsRequest(Parcel parcel) {
		super(parcel);
		userId = parcel.readString();
		// Reads the list slot so the parcel position moves past it. Any contacts land in a fresh
		// list that is not kept.
		parcel.readTypedList(new ArrayList<Contact>(), Contact.CREATOR);
	}
	
	public static final Parcelable.Creator<UploadContactsRequest> CREATOR = new Parcelable.Creator<UploadContactsRequest>() {
        @Override
        public UploadContactsRequest createFromParcel(Parcel in) {
            return new UploadContactsRequest(in);
        }

        @Override
        public UploadContactsRequest[] newArray(int size) {
            return new UploadContactsRequest[size];
        }
    };

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
