/*
 * Map POI marker for a place search result, whose icon, label and annotation type depend on a
 * category set through setCategory. Its position is the rooftop geocode of the wrapped entity, set
 * in the constructor and again in setEntity. getBitmap picks a drawable from the category and the
 * enabled flag, decodes it and sizes it at 160/360 of its pixel size. It also records enabled in
 * wasFocused, which isSelectable compares against. Only the category and the search result are
 * written to a Parcel, next to whatever the parent writes.
 */
package com.fenvovel.scout.widget.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.dialog.request.BaseActivity;
import app.place.category.CategoryUtils;
import app.search.results.SearchResultUtils;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.List;

public class GLMapDashboardPOIAnnotation extends GLMapSpritePOIAnnotation {

    /**
     * Value of enabled as of the last getBitmap call; isSelectable reports true while enabled
     * differs from it.
     */
    public boolean wasFocused;
    /**
     * Replaced by the constructor's setCategory call and by the Parcel constructor.
     */
    public DashboardPoiCategory category = DashboardPoiCategory.DEFAULT;
    public CommonSearchResult searchResult;
    public String temperature;
    public String weatherCode;
    public String address;

    public enum DashboardPoiCategory {
        HOME, WORK, ADS, RECOMMENDATION, FAV,RGC,CURRENT_LOCATION, DEFAULT
    }

    /**
     * commonSearchResult and its entity must be non-null, because the rooftop geocode is read from
     * them. searchResult is assigned before setCategory so that a RECOMMENDATION category can take
     * its label from the entity name.
     */
    public GLMapDashboardPOIAnnotation(BaseActivity activity, int anchor, CommonSearchResult commonSearchResult, DashboardPoiCategory category) {
        super(activity, anchor);
        searchResult = commonSearchResult;
        this.position = commonSearchResult.getEntity().rooftopGeocode;
        setCategory(category);
    }

    @Override
    public AnnotationType getAnnotationType() {
        // Recommendations get their own sprite type; every other category, DEFAULT included, uses
        // the flag type.
        if(isRecommendation()){
            return AnnotationType.spriteRecommendation;
        }else
            return AnnotationType.spriteAnnotationFlag;
    }

    @Override
    public boolean isSelectable() {
        // True only when enabled has changed since getBitmap last recorded it; after that call it
        // stays false until enabled flips again.
        return wasFocused != enabled;
    }

    @Override
    public Bitmap getBitmap() {
        // Recording enabled first is what makes isSelectable false until the next change of state.
        wasFocused = enabled;
        if(isRecommendation()){
            rotation = enabled?0.01:0;
        }
        switch (category) {
            case HOME:
                iconResId = enabled ? R.drawable.map_icon_home_focused :
                        R.drawable.map_icon_home_unfocused;
                break;
            case WORK:
                iconResId = enabled ? R.drawable.map_icon_work_focused :
                        R.drawable.map_icon_work_unfocused;
                break;
            case RECOMMENDATION:
                ArrayList<String> categories = searchResult.getEntity().categories;
                boolean focused = enabled;
                iconResId = R.drawable.poi_restaurant_small_focused;
                // With no categories, a focused marker keeps the focused restaurant icon set above
                // and an unfocused one falls back to the plain restaurant icon.
                if (categories == null || categories.isEmpty()) {
                    if (!focused) {
                        iconResId = R.drawable.poi_restaurant_small;
                    }
                } else {
                    // only the first category decides the icon
                    for (String s : categories) {
                        // Category ids under 165 or 167 give bar icons and those under 2041 give
                        // fast-food icons; any other id keeps the focused restaurant icon when
                        // focused and uses the plain one otherwise.
                        if (CategoryUtils.isCategoryUnder("165", s) ||
                                CategoryUtils.isCategoryUnder("167", s)) {
                            iconResId = focused ? R.drawable.poi_bar_small_focused : R.drawable.poi_bar_samll;
                        } else if (CategoryUtils.isCategoryUnder("2041", s)) {
                            iconResId = focused ? R.drawable.poi_fast_food_small_focused : R.drawable.poi_fast_food_small;
                        } else if (!focused) {
                            iconResId = R.drawable.poi_restaurant_small;
                        }
                        break;
                    }
                }
                break;
            case ADS:
                iconResId = enabled ? R.drawable.poi_ad_focused : R.drawable.poi_ad;
                break;
            case FAV:
                iconResId = enabled ? R.drawable.map_icon_faves_small_focused
                        : R.drawable.map_icon_faves_small_unfocused;
                break;
            case RGC:
                iconResId = R.drawable.rgc_icon;
                break;
            case CURRENT_LOCATION:
            case DEFAULT:
                // CURRENT_LOCATION and DEFAULT share the generic lookup from the entity's category
                // list and the enabled flag.
                iconResId = CategoryUtils.getPoiIconRes(searchResult.getEntity().categories, enabled);
                break;
        }

        bitmap = BitmapFactory.decodeResource(activity.getResources(), iconResId);

        // Sized at 160/360 of the pixel size with integer math, instead of the density ratio the
        // parent getBitmap uses; a 90 px bitmap gives 90 * 160 / 360 = 40.
        width = bitmap.getWidth() * 160 / 360;
        height = bitmap.getHeight() * 160 / 360;
        return bitmap;
    }

    public String getTitle() {
        // Returns the entity id, or null when either the search result or its entity is missing.
        return searchResult != null && searchResult.getEntity() != null ? searchResult.getEntity().entityId: null;
    }

    public boolean isCurrentLocation() {
        return category == DashboardPoiCategory.CURRENT_LOCATION;
    }

    public boolean isRgc() {
        return category == DashboardPoiCategory.RGC;
    }

    public boolean isRecommendation(){
        return category == DashboardPoiCategory.RECOMMENDATION;
    }

    /**
     * Set the Entity to this annotation
     *
     * @param entity the entity will be set to the annotation
     */
    public void setEntity(Entity entity) {
        // A null entity leaves the annotation unchanged. Otherwise only the first wrapped result
        // is kept and the position moves to its rooftop geocode. The label is not refreshed here,
        // so a recommendation keeps its old name until setCategory runs again.
        if (entity != null) {
            List<CommonSearchResult> searchResults = SearchResultUtils.wrapEntity(entity);
            searchResult = searchResults.get(0);
            this.position = searchResult.getEntity().rooftopGeocode;
        }
    }

    public void setCategory(DashboardPoiCategory category) {
        this.category = category;
        // Recommendations show the entity name as the label, but an empty or missing name leaves
        // any earlier label in place; every other category clears the label.
        if (isRecommendation()) {
            if (searchResult!=null && searchResult.getEntity()!=null) {
                String name = searchResult.getEntity().name;
                if(!TextUtils.isEmpty(name)){
                    label = name;
                }
            }
        }else{
            label = "";
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only category and searchResult are written, in the order the Parcel constructor reads
        // them. wasFocused, temperature, weatherCode and address are not kept.
        dest.writeString(category.name());
        dest.writeParcelable(searchResult, flags);
    }

    public GLMapDashboardPOIAnnotation(Parcel in) {
        super(in);
        // valueOf throws for a string that is not a constant name, so the name written by
        // writeToParcel must still match a constant.
        category = DashboardPoiCategory.valueOf(in.readString());
        // Entity's class loader is used to resolve the class of the parcelled search result.
        searchResult = in.readParcelable(Entity.class.getClassLoader());

    }

    public static final Parcelable.Creator<GLMapDashboardPOIAnnotation> CREATOR = new Parcelable.Creator<GLMapDashboardPOIAnnotation>() {
        @Override
        public GLMapDashboardPOIAnnotation createFromParcel(Parcel in) {
            return new GLMapDashboardPOIAnnotation(in);
        }

        @Override
        public GLMapDashboardPOIAnnotation[] newArray(int size) {
            return new GLMapDashboardPOIAnnotation[size];
        }
    };
}
