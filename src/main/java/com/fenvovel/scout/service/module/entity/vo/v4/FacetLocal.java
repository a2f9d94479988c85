/*
 * Copies a v4 SDK Facet into local Parcelable objects so its details about a place can be passed
 * between Android components. The SDK constructor wraps each part in its own local type
 * (OverviewLocal, OpenHoursLocal, GasPriceLocal, TheaterLocal, RatingLocal, NameValueLocal,
 * EdgeLocal, ReviewLocal), and each of these copies its own fields. writeToParcel and the Parcel
 * constructor then carry the same nine fields in one fixed order: single objects as nested
 * Parcelables and lists as typed lists.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.common.Price;
import com.fenvovel.entity.service.model.v4.Edge;
import com.fenvovel.entity.service.model.v4.Facet;
import com.fenvovel.entity.service.model.v4.FacetRating;
import com.fenvovel.entity.service.model.v4.Review;

import java.util.ArrayList;
import java.util.List;

/**
 * Facet data for v4 api.
 */
public class FacetLocal implements Parcelable{

    /**
     * The Overview.
     */
    public OverviewLocal overview;
    /**
     * The Open hours.
     */
    public OpenHoursLocal openHours;
    /**
     * The Gas prices.
     */
    public List<GasPriceLocal> gasPrices = new ArrayList<>();
    /**
     * The Theaters.
     */
    public List<TheaterLocal> theaters = new ArrayList<>();
    /**
     * The Ratings.
     */
    public List<RatingLocal> ratings = new ArrayList<>();
    /**
     * The Extra attributes.
     */
    public List<NameValueLocal> extraAttributes = new ArrayList<>();
    /**
     * The Edges.
     */
    public List<EdgeLocal> edges = new ArrayList<>();
    /**
     * The Reviews.
     */
    public List<ReviewLocal> reviews = new ArrayList<>();

    /**
     * The Price level.
     */
    public PriceLevelLocal priceLevel;

    /**
     * Instantiates a new Facet local.
     */
    public FacetLocal() {
    }

    /**
     * Instantiates a new Facet local.
     *
     * @param facetFromSDK the facet from sdk
     */
    public FacetLocal(Facet facetFromSDK) {
        // A null facet leaves every list empty and every single field null, because the lists
        // start empty in their initializers.
        if (null != facetFromSDK) {
            if (null != facetFromSDK.getOverview()) {
                // Single parts are wrapped only when present. Otherwise they stay null and are
                // written to the Parcel as null.
                overview = new OverviewLocal(facetFromSDK.getOverview());
            }
            if (null != facetFromSDK.getOpenHours()) {
                openHours = new OpenHoursLocal(facetFromSDK.getOpenHours());
            }
            // A list is replaced with a presized copy only when the SDK list is non-null and
            // non-empty. Otherwise the empty initializer list stays, so no list is null after this
            // constructor.
            if (null != facetFromSDK.getGasPrice()
                    && !facetFromSDK.getGasPrice().isEmpty()) {
                gasPrices = new ArrayList<>(facetFromSDK.getGasPrice().size());
                for (Price p : facetFromSDK.getGasPrice()) {
                    gasPrices.add(new GasPriceLocal(p));
                }
            }
            // The SDK gives a single theater, stored here as a one-element list so it is parcelled
            // like the other lists.
            if (null != facetFromSDK.getTheater()) {
                theaters.add(new TheaterLocal(facetFromSDK.getTheater()));
            }
            if (null != facetFromSDK.getRating()
                    && !facetFromSDK.getRating().isEmpty()) {
                ratings = new ArrayList<>(facetFromSDK.getRating().size());
                for (FacetRating fr : facetFromSDK.getRating()) {
                    ratings.add(new RatingLocal(fr));
                }
            }
            if (null != facetFromSDK.getExtraAttributes()
                    && !facetFromSDK.getExtraAttributes().isEmpty()) {
                extraAttributes = new ArrayList<>(facetFromSDK.getExtraAttributes().size());
                for (NameValue nv : facetFromSDK.getExtraAttributes()) {
                    extraAttributes.add(new NameValueLocal(nv));
                }
            }
            if (null != facetFromSDK.getEdges()
                    && !facetFromSDK.getEdges().isEmpty()) {
                edges = new ArrayList<>(facetFromSDK.getEdges().size());
                for (Edge e : facetFromSDK.getEdges()) {
                    edges.add(new EdgeLocal(e));
                }
            }

            if(null != facetFromSDK.getReviews() && !facetFromSDK.getReviews().isEmpty()) {
                reviews = new ArrayList<>(facetFromSDK.getReviews().size());
                for(Review review : facetFromSDK.getReviews()) {
                    reviews.add(new ReviewLocal(review));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field, or each later field is
        // read from the wrong position.
        dest.writeParcelable(overview, flags);
        dest.writeParcelable(openHours, flags);
        dest.writeTypedList(gasPrices);
        dest.writeTypedList(theaters);
        dest.writeTypedList(ratings);
        dest.writeTypedList(extraAttributes);
        dest.writeTypedList(edges);
        dest.writeTypedList(reviews);
        // The SDK constructor never sets priceLevel, so a facet built from the SDK writes it as
        // null.
        dest.writeParcelable(priceLevel, flags);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<FacetLocal> CREATOR = new Parcelable.Creator() {
        public FacetLocal createFromParcel(Parcel in) {
            return new FacetLocal(in);
        }

        public FacetLocal[] newArray(int size) {
            return new FacetLocal[size];
        }
    };

    /**
     * Each typed list is read into the list already created by its field initializer, using the
     * matching element CREATOR.
     */
    public FacetLocal(Parcel in) {
        overview = in.readParcelable(OverviewLocal.class.getClassLoader());
        openHours = in.readParcelable(OpenHoursLocal.class.getClassLoader());
        in.readTypedList(gasPrices, GasPriceLocal.CREATOR);
        in.readTypedList(theaters, TheaterLocal.CREATOR);
        in.readTypedList(ratings, RatingLocal.CREATOR);
        in.readTypedList(extraAttributes, NameValueLocal.CREATOR);
        in.readTypedList(edges, EdgeLocal.CREATOR);
        in.readTypedList(reviews, ReviewLocal.CREATOR);
        priceLevel = in.readParcelable(PriceLevelLocal.class.getClassLoader());
    }
}
