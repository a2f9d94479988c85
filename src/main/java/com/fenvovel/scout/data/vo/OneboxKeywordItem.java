package com.fenvovel.scout.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable keyword from the onebox search history, shown as a keywordHistory suggestion.
 */
public class OneboxKeywordItem implements Parcelable {

    public String keyword;

    public OneboxKeywordItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
    }

    private OneboxKeywordItem(Parcel in) {
        this.keyword = in.readString();
    }

    public static final Creator<OneboxKeywordItem> CREATOR = new Creator<OneboxKeywordItem>() {

        @Override
        public OneboxKeywordItem createFromParcel(Parcel source) {
            return new OneboxKeywordItem(source);
        }

        @Override
        public OneboxKeywordItem[] newArray(int size) {
            return new OneboxKeywordItem[size];
        }
    };
}
