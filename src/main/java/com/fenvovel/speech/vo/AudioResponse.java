/*
 * Service response carrying a list of audio clips plus text, address, locale and message fields.
 * fromHttpResponse builds one from an HTTP result: an empty body yields only a status built from
 * the transport result. A non-empty body is decoded as UTF-8 JSON and handed to readJson, which
 * lets the base class read shared fields before it parses the audios array. The object can be
 * turned back into JSON or written to a Parcel.
 */
package com.fenvovel.speech.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import net.jalvovia.HttpResult;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.speech.proto.AudioSubResponse;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioResponse extends BaseServiceResponse
{
  public List<Audio> audios = new ArrayList();
  public String text;
  public Address address;
  public Locale locale;
  public String message;
  public static final Parcelable.Creator<AudioResponse> CREATOR = new Parcelable.Creator()
  {
    @Override
    public AudioResponse createFromParcel(Parcel source)
    {
      return new AudioResponse(source);
    }

    @Override
    public AudioResponse[] newArray(int size)
    {
      return new AudioResponse[size];
    }
  };

  public AudioResponse()
  {
  }

  public static AudioResponse fromHttpResponse(HttpResult result)
    throws UnsupportedEncodingException, JSONException
  {
    byte[] json = result.body;
    AudioResponse hr = new AudioResponse();
    ServiceStatus status = hr.status = new ServiceStatus();

    // A null or zero-length body means there is no JSON to parse, so only the status is built from
    // the HTTP result and audios stays empty.
    if ((json == null) || (json.length <= 0))
      status.fromResponse(result);
    else {
      String s = new String(json, "UTF-8");
      JSONObject jo = new JSONObject(s);
      hr.readJson(jo);
    }
    return hr;
  }

  @Override
  public void readJson(JSONObject jo)
    throws JSONException
  {
    super.readJson(jo);

    // Entries are appended without clearing earlier ones, so a second readJson call on the same
    // object adds to the list. A type name that matches no enum constant makes valueOf throw
    // IllegalArgumentException.
    if (jo.has("audios")) {
      JSONArray temp = jo.getJSONArray("audios");
      for (int i = 0; i < temp.length(); i++) {
        Audio a = new Audio();
        JSONObject subNode = temp.getJSONObject(i);
        if (subNode.has("type"))
          a.type = AudioSubResponse.Type.valueOf(subNode.getString("type"));
        else {
          a.type = null;
        }
        if (subNode.has("audio"))
          a.audioData = Base64.decode(subNode.getString("audio"), Base64.DEFAULT);
        else
          a.audioData = null;
        this.audios.add(a);
      }
    }
  }

  @Override
  public JSONObject toJsonPacket()
    throws JSONException
  {
    JSONObject jo = super.toJsonPacket();
    // With no clips the audios key is left out, which readJson treats the same as an empty array.
    if (!this.audios.isEmpty()) {
      JSONArray temp = new JSONArray();
      for (Audio a : this.audios)
        temp.put(a.toJsonPacket());
      jo.put("audios", temp);
    }
    return jo;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // The constructor reads these first four values through super(in) and the rest itself, so both
    // sides must keep this order.
    dest.writeParcelable(this.status, flags);
    dest.writeLong(this.elapsedTime);
    dest.writeString(this.metaData);
    dest.writeString(this.responseSource.name());
    dest.writeTypedList(this.audios);
    dest.writeString(this.text);
    dest.writeParcelable(this.address, flags);
    dest.writeSerializable(this.locale);
    dest.writeString(this.message);
  }

  public AudioResponse(Parcel in)
  {
    super(in);

    this.audios = new ArrayList();
    in.readTypedList(this.audios, Audio.CREATOR);
    this.text = in.readString();
    this.address = ((Address)in.readParcelable(Address.class.getClassLoader()));
    this.locale = ((Locale)in.readSerializable());
    this.message = in.readString();
  }
}
