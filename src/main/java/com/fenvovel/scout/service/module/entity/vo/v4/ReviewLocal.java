/*
 * Copies a service Review into a Parcelable form: the provider string plus one NameValueLocal per
 * review item. writeToParcel and the Parcel constructor round-trip it as a string followed by a
 * typed list.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.v4.Review;

import java.util.ArrayList;
import java.util.List;

public class ReviewLocal implements Parcelable {
    public String provider;
    /**
     * Starts empty, so a null review, null items or an empty item list all leave a usable empty
     * list. It also gives the Parcel constructor a list to fill.
     */
    public List<NameValueLocal> items = new ArrayList<NameValueLocal>();

    public ReviewLocal(Review review) {
        if (review != null) {
            this.provider = review.getProvider();
            if (review.getItems() != null && !review.getItems().isEmpty()) {
                items = new ArrayList<NameValueLocal>(review.getItems().size());
                for (NameValue item : review.getItems()) {
                    items.add(new NameValueLocal(item));
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null provider is written as "", so it reads back as an empty string, not null.
        dest.writeString(provider == null ? "" : provider);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReviewLocal> CREATOR = new Creator<ReviewLocal>() {
        @Override
        public ReviewLocal createFromParcel(Parcel source) {
            return new ReviewLocal(source);
        }

        @Override
        public ReviewLocal[] newArray(int size) {
            return new ReviewLocal[size];
        }
    };

    public ReviewLocal(Parcel source) {
        this.provider = source.readString();
        source.readTypedList(items, NameValueLocal.CREATOR);
    }
}
