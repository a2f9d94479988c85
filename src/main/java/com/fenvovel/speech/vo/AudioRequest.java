/*
 * Request parameters for an audio service call: output format, session token, locale, free-form
 * context and an optional address, passed between Android components as a Parcel. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so any added field must
 * go into both at the same position.
 */
package com.fenvovel.speech.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.Locale;

public class AudioRequest extends BaseServiceRequest
{
  /**
   * This value is used unless a caller overwrites it; a parcel round trip replaces it with
   * whatever was written, even null.
   */
  public String audioFormat = "mp3hi";
  public String sessionToken;
  public Locale locale;
  public String contextInfo;
  public Address location;
  public static final Parcelable.Creator<AudioRequest> CREATOR = new Parcelable.Creator()
  {
    @Override
    public AudioRequest createFromParcel(Parcel source)
    {
      return new AudioRequest(source);
    }

    @Override
    public AudioRequest[] newArray(int size)
    {
      return new AudioRequest[size];
    }
  };

  public AudioRequest()
  {
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(this.sessionToken);
    dest.writeParcelable(this.location, flags);
    dest.writeSerializable(this.locale);
    dest.writeString(this.audioFormat);
    dest.writeString(this.contextInfo);
  }

  public AudioRequest(Parcel in) {
    this.sessionToken = in.readString();
    this.location = ((Address)in.readParcelable(Address.class.getClassLoader()));
    this.locale = ((Locale)in.readSerializable());
    this.audioFormat = in.readString();
    this.contextInfo = in.readString();
  }
}
