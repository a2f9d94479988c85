/*
 * Sends a list of invited contacts as the input of an invitation search, on top of the
 * BaseUserRequest fields. Both constructors create the list up front, and the parcel constructor
 * fills it with InvitedContact.CREATOR after super(parcel). toJsonPacket adds an invited_contacts
 * array only when the list has entries. writeToParcel writes the base fields and then the typed
 * list, in the order they are read back.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SearchInvitation API request data
 * 
 *
 */
public class SearchInvitationRequest extends BaseUserRequest
{
     public ArrayList<InvitedContact> invitedContacts;
     
     public SearchInvitationRequest()
     {
          super();
          
          invitedContacts = new ArrayList<InvitedContact>();          
     }
     
     public SearchInvitationRequest(Parcel parcel)
     {
          super(parcel);
          
          invitedContacts = new ArrayList<InvitedContact>();
          // Must follow super(parcel), because the base fields occupy the front of the parcel and
          // the contacts come after them.
          parcel.readTypedList(invitedContacts, InvitedContact.CREATOR);          
     }

     public static final Parcelable.Creator<SearchInvitationRequest> CREATOR
     = new Parcelable.Creator<SearchInvitationRequest>()
     {
          @Override
          public SearchInvitationRequest createFromParcel(Parcel parcel) 
          {
               return new SearchInvitationRequest(parcel);
          }

          @Override
          public SearchInvitationRequest[] newArray(int size) 
          {
               return new SearchInvitationRequest[size];
          }
     };
     
     @Override
     public JSONObject toJsonPacket()
     {
          try
          {
               JSONObject jsonObject = super.toJsonPacket();
               
               // A null or empty list leaves invited_contacts out entirely instead of sending [].
               if (invitedContacts != null && !invitedContacts.isEmpty()) {
                    JSONArray invitedContactsJsonArray = new JSONArray();
                    for (InvitedContact invitedContact : invitedContacts) {
                         invitedContactsJsonArray.put(invitedContact.toJsonPacket());
                    }
                    jsonObject.put("invited_contacts", invitedContactsJsonArray);
               }
              
               return jsonObject;
          }
          catch (JSONException e)
          {
               // The JSONException propagates as is, unchecked at compile time, so callers need no
               // throws clause.
               throw rethrow(e);
          }
     }
     
     @Override
     public void writeToParcel(Parcel parcel, int flags)
     {          
          parcel.writeParcelable(context, flags);
          
          parcel.writeString(secureToken);
          parcel.writeString(applicationId);
          parcel.writeString(applicationSignature);
          
          // Written last to pair with the readTypedList in the parcel constructor.
          parcel.writeTypedList(invitedContacts);
     }

     /**
      * Rethrows a checked exception without declaring it.
      */
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
     {
          throw (T) thrown;
     }
}
