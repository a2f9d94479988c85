/*
 * Request that names a user to stop following, sent to the service as JSON and passed between
 * Android components as a Parcel. Both forms add one value after the base request's fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import org.json.JSONObject;

public class UnFollowRequest extends BaseUserRequest
{
    public String unfollowUserId;

    public UnFollowRequest()
    {
    }

    @Override
    public JSONObject toJsonPacket()
    {
        try
        {
            // The base packet supplies the shared request keys. The try block lets any checked
            // exception escape without a throws clause on this override.
            JSONObject jsonObject = super.toJsonPacket();
            jsonObject.put("unfollow_user_id", unfollowUserId);
            return jsonObject;
        }
        catch(Throwable t)
        {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(context, flags);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);
        // Written last because the Parcel constructor reads it only after super(parcel) has
        // consumed the four values above. The two orders must stay in step.
        dest.writeString(unfollowUserId);
    }

    public UnFollowRequest(Parcel parcel)
    {
        super(parcel);
        unfollowUserId = parcel.readString();
    }

    public static final Creator<UnFollowRequest> CREATOR = new Creator<UnFollowRequest>()
    {
        public UnFollowRequest createFromParcel(Parcel in)
        {
            return new UnFollowRequest(in);
        }

        public UnFollowRequest[] newArray(int size)
        {
            return new UnFollowRequest[size];
        }
    };

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
