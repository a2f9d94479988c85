/*
 * Pairs a suggestion type with a Parcelable payload so that a suggestion list can be parceled.
 * writeToParcel writes the type's name and then the payload. The private Parcel constructor reads
 * the name back and uses it to pick the class loader for the payload's class, so the type must
 * always be written before the payload.
 */
package com.fenvovel.scout.module.onebox;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.Contact;
import com.fenvovel.scout.data.vo.OneboxKeywordItem;
import com.fenvovel.scout.service.module.entity.vo.Entity;

public class OneboxSuggestion implements Parcelable {

    public enum SuggestionType {
        currentLocation,
        keyword,
        category,
        home,
        work,
        setupHome,
        setupWork,
        favorite,
        recent,
        airport,
        backendSuggestion,
        contact,
        keywordHistory
    }

    public SuggestionType type;
    /**
     * Its concrete class depends on type: Entity for place-like types, CategoryNode for keyword,
     * category and backend suggestions, Contact for contacts and OneboxKeywordItem for keyword
     * history.
     */
    public Parcelable payload;

    public OneboxSuggestion(SuggestionType type, Parcelable payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type must be non-null here, since its name is what the reading side uses to choose a
        // loader.
        dest.writeString(type.name());
        dest.writeParcelable(payload, flags);
    }

    private OneboxSuggestion(Parcel input) {
        // valueOf throws for a name that is not a SuggestionType, so both sides need the same enum
        // constants.
        type = SuggestionType.valueOf(input.readString());

        // setupHome and setupWork fall to default, which reads their payload (normally null) with
        // this class's loader.
        switch(type) {
            case airport:
            case favorite:
            case home:
            case recent:
            case work:
            case currentLocation:
                // A payload whose class differs from the one implied by its type may not be found
                // by this loader.
                payload = input.readParcelable(Entity.class.getClassLoader());
                break;
            case keyword:
            case category:
            case backendSuggestion:
                payload = input.readParcelable(CategoryNode.class.getClassLoader());
                break;
            case contact:
                payload = input.readParcelable(Contact.class.getClassLoader());
                break;
            case keywordHistory:
                payload = input.readParcelable(OneboxKeywordItem.class.getClassLoader());
                break;
            default:
                payload = input.readParcelable(OneboxSuggestion.class.getClassLoader());
        }
    }

    public static final Parcelable.Creator<OneboxSuggestion> CREATOR = new Parcelable.Creator<OneboxSuggestion>() {
        @Override
        public OneboxSuggestion createFromParcel(Parcel source) {
            return new OneboxSuggestion(source);
        }

        @Override
        public OneboxSuggestion[] newArray(int size) {
            return new OneboxSuggestion[size];
        }
    };
}
