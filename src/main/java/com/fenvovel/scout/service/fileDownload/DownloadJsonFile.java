/*
 * Holds the checksum, name and size of one file in a download list and writes them to JSON under
 * the keys md5, name and size. The downloader service reads these fields to build its file
 * requests.
 */
package com.fenvovel.scout.service.fileDownload;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadJsonFile implements JsonPacket
{
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject downloadObj = new JSONObject();

        downloadObj.put("md5", md5);
        downloadObj.put("name", fileName);
        downloadObj.put("size", fileSize);

        return downloadObj;
    }

    public String  md5;
    public String  fileName;
    public int     fileSize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
