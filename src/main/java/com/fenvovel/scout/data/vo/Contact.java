/*
 * Holds one contact's name, phone and address with their types, an optional photo bitmap and a
 * note, and writes them to and reads them from a Parcel. writeToParcel and the private constructor
 * handle the fields in the same order, and the two enums travel as their name strings.
 */
package com.fenvovel.scout.data.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class Contact implements Parcelable {

    public enum PhoneType {
         mobile , home , work , other , custom
    }
    
    public enum EmailType {
        home , work , other
    }
    
    public  String contactId;    
    public  String displayName; 
    public  String phone;  
    /**
     * These defaults give name() in writeToParcel a constant even when the type is never set.
     */
    public  PhoneType phoneType = PhoneType.custom;
    public  String address;  
    public  EmailType addressType = EmailType.other;
    public  Bitmap photo;
    public  String note;
    
    public Contact() {
      
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(displayName);
        dest.writeString(phone);
        dest.writeString(phoneType.name());
        dest.writeString(address);
        dest.writeString(addressType.name());
        dest.writeParcelable(photo, flags);
        dest.writeString(note);

    }
    
    private Contact(Parcel in) {
        this.contactId = in.readString();
        this.displayName = in.readString();
        this.phone = in.readString();
        // valueOf throws IllegalArgumentException if the name read does not match a constant, so
        // writer and reader need the same enum set.
        this.phoneType = PhoneType.valueOf(in.readString());
        this.address = in.readString();
        this.addressType = EmailType.valueOf(in.readString());
        // Bitmap's class loader lets readParcelable find the Bitmap creator; a null photo written
        // by writeParcelable reads back as null.
        this.photo = in.readParcelable(Bitmap.class.getClassLoader());
        this.note = in.readString();
      
      
    }
    
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {

        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
        
    };

}
