/*
 * POI marker for a search result drawn in screen mode, showing an ad icon or a category icon
 * depending on the enabled state. getBitmap records both enabled and focusState, and isSelectable
 * reports true when either has changed since then. The chosen drawable is decoded here and then
 * sized by the parent's density-based getBitmap. isAd, the search result and the hasExtra and
 * hasDetails flags go through a Parcel after the parent's data.
 */
package com.fenvovel.scout.widget.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import app.dialog.request.BaseActivity;
import app.place.category.CategoryUtils;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.service.module.entity.vo.Entity;

public class GLMapEntityAnnotation extends GLMapSpritePOIAnnotation {

    public enum EntityFocusState {
        unfocused,
        focused;
    }

    public boolean wasFocused;
    /**
     * Snapshot of focusState taken by getBitmap; it is null until the first call, so isSelectable
     * is true before any bitmap has been built.
     */
    public EntityFocusState previousFocusState;
    public EntityFocusState focusState = EntityFocusState.unfocused;
    public boolean isAd;
    public CommonSearchResult searchResult;
    public String temperature;
    public String weatherCode;
    public String address;
    public boolean hasExtra;
    public boolean hasDetails;

    /**
     * commonSearchResult and its entity must be non-null, because the position is read from the
     * entity's rooftop geocode.
     */
    public GLMapEntityAnnotation(BaseActivity activity, int anchor, CommonSearchResult commonSearchResult, boolean isAd) {
        super(activity, anchor);
        this.isAd = isAd;
        searchResult = commonSearchResult;
        this.position = commonSearchResult.getEntity().rooftopGeocode;
    }

    @Override
    public LayerType getLayer() {
        // An enabled marker moves to the userDefinedFirst layer; a disabled one stays on the POI
        // layer.
        return enabled ? LayerType.userDefinedFirst : LayerType.poiLayer;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.screenAnnotationCurrentLocation;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.screen;
    }

    @Override
    public boolean isSelectable() {
        return wasFocused != enabled || previousFocusState != focusState;
    }

    @Override
    public Bitmap getBitmap() {
        // Both snapshots are taken before the icon is built, so isSelectable turns false until
        // enabled or focusState changes again.
        previousFocusState = focusState;
        wasFocused = enabled;
        if (isAd) {
            iconResId = enabled ? R.drawable.poi_ad_focused : R.drawable.poi_ad;
        } else {
            iconResId = CategoryUtils.getPoiIconRes(searchResult.getEntity().categories, enabled);
        }
        // The decoded bitmap must be stored before super.getBitmap runs, because that method reads
        // its size to set width and height.
        bitmap = BitmapFactory.decodeResource(activity.getResources(), iconResId);
        return super.getBitmap();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Fields are written in the same order the Parcel constructor reads them, with booleans as
        // 1 or 0. Focus fields, temperature, weatherCode and address are not kept.
        dest.writeInt(isAd ? 1 : 0);
        dest.writeParcelable(searchResult, flags);
        dest.writeInt(hasExtra? 1: 0);
        dest.writeInt(hasDetails ? 1: 0);
    }

    public GLMapEntityAnnotation(Parcel in) {
        super(in);
        // Any positive int reads as true, which matches the 1 written for true.
        isAd = in.readInt() > 0;
        searchResult = in.readParcelable(Entity.class.getClassLoader());
        hasExtra = in.readInt() >0;
        hasDetails = in.readInt() > 0;
    }

    public static final Parcelable.Creator<GLMapEntityAnnotation> CREATOR = new Parcelable.Creator<GLMapEntityAnnotation>() {
        @Override
        public GLMapEntityAnnotation createFromParcel(Parcel in) {
            return new GLMapEntityAnnotation(in);
        }

        @Override
        public GLMapEntityAnnotation[] newArray(int size) {
            return new GLMapEntityAnnotation[size];
        }
    };
}
