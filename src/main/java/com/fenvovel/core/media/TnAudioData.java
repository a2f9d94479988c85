/*
 * Holds a block of audio bytes that can carry nested child blocks, forming a tree that is sent
 * whole across Parcel boundaries. The child list is created lazily on the first addChild.
 */
package com.fenvovel.core.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TnAudioData implements Parcelable {
    public byte[] data;
    public ArrayList<TnAudioData> children;

    public TnAudioData() {

    }

    public void addChild(TnAudioData audioData) {
        if (children == null) {
            children = new ArrayList<TnAudioData>();
        }

        children.add(audioData);
    }

    public TnAudioData getChild(int index) {
        // Returns null when there are no children or the index is at or past the end of the list.
        if (children == null || children.size() <= index) {
            return null;
        }

        return children.get(index);
    }

    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    public static final Creator<TnAudioData> CREATOR = new Creator<TnAudioData>() {
        @Override
        public TnAudioData createFromParcel(Parcel in) {
            return new TnAudioData(in);
        }

        @Override
        public TnAudioData[] newArray(int size) {
            return new TnAudioData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
        dest.writeList(children);
    }


    public TnAudioData(Parcel in) {
        data = in.createByteArray();
        // Children are read back with this class's loader, so each nested element is rebuilt
        // through CREATOR. A list written as null comes back null.
        children = in.readArrayList(TnAudioData.class.getClassLoader());
    }
}
