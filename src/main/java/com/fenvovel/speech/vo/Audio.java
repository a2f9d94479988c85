/*
 * Value object pairing an audio type with its raw bytes, convertible to JSON and to an Android
 * Parcel. In JSON the bytes travel as Base64 text and the type as its enum name. In a parcel a
 * null type is written as an empty string, which the parcel constructor turns back into null.
 */
package com.fenvovel.speech.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.speech.proto.AudioSubResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class Audio
  implements JsonPacket
{
  public static final Parcelable.Creator<Audio> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Audio createFromParcel(Parcel source)
    {
      return new Audio(source);
    }

    @Override
    public Audio[] newArray(int size)
    {
      return new Audio[size];
    }
  };
  public AudioSubResponse.Type type;
  /**
   * AudioResponse.readJson can set this to null; toJsonPacket then omits the audio key, and the
   * parcel carries the null through.
   */
  public byte[] audioData = new byte[0];

  public Audio()
  {
  }

  @Override
  public JSONObject toJsonPacket()
    throws JSONException
  {
    JSONObject jo = new JSONObject();

    if (this.type != null) {
      jo.put("type", this.type.name());
    }
    if (this.audioData != null) {
      jo.put("audio", Base64.encodeToString(this.audioData, Base64.DEFAULT));
    }
    return jo;
  }

  @Override
  public String toString() {
    try {
      // If building the JSON fails, this falls back to Object.toString.
      return toJsonPacket().toString();
    } catch (JSONException e) {
    }
    return super.toString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    if (this.type == null)
      dest.writeString("");
    else {
      dest.writeString(this.type.name());
    }

    dest.writeByteArray(this.audioData);
  }

  public Audio(Parcel in) {
    String strTemp = in.readString();
    if (strTemp.length() > 0) {
      this.type = AudioSubResponse.Type.valueOf(strTemp);
    }
    this.audioData = in.createByteArray();
  }
}
