/*
 * Builds and drives the detail card for one map annotation. onCreate restores the annotation,
 * position and category and takes the search result from the annotation. onCreateView then
 * inflates either a short "more" layout or the full detail layout, and fills it from a
 * sponsored-ad payload or an organic-ads entity payload. Facet data such as open hours, gas prices
 * and review ratings goes into inflated view stubs under rootView. Address entities get an
 * editable list of up to ten colored notes, kept in two parallel lists and saved through
 * UserMarkerManager. One click handler routes the buttons to navigation, calling, sharing,
 * feedback, favorites, review links and note editing, and while resumed the fragment follows
 * connectivity changes to enable or disable buttons on the UI thread.
 */
package app.map.data;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.event.EntityEventType;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventLogger;
import app.analytics.events.LikeAction;
import app.analytics.events.ReviewProvider;
import app.analytics.events.SearchSource;
import app.analytics.events.TapAction;
import app.analytics.events.UserAction;
import app.cache.image.ImageLoader;
import app.config2.PlaceConfig;
import app.config4.RouteFormatter;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.entity.model.EntityType;
import app.entity.model.FuelGrade;
import app.entity.model.ReviewSource;
import app.location.gps.LocationService;
import app.location.listener.StateListener;
import app.model.type.RecentItemType;
import app.place.category.CategoryUtils;
import app.placemark.PlaceType;
import app.route.guidance.RouteStrategy;
import app.dialog.request.TabCallbacks;
import app.types.ActionType;
import app.util.AppUtils;
import app.webview.bridge.NativeServiceBridge;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.module.common.Note;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.module.feedback.FeedbackActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.map.MapMiniPoiPagerAdapter;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.v4.FacetLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.GasPriceLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.PeriodLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.RatingLocal;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Sub fragment of map view, shows POI detail
 */
public class PlaceDetailFragment extends BaseFragment implements StateListener {

    /**
     * The constant names serve as Bundle keys; onSaveInstanceState writes annotation, position and
     * searchCat, and onCreate reads the same three back.
     */
    public static enum ExtraKey {
        annotation, adsDetail, entityDetail, facetDetail, reviewAndRating, position, searchCat
    }

    public static enum FacetType {
        DESCRIPTION, OPEN_HOURS, REVIEW_RATINGS, RESERVATION, PHOTOS, MENU, DEALS, EXTRA_ATTRIBUTES, GAS_PRICES, THEATER, PARKING_RATE, EVENT_DETAIL, ALL_FACETS, NO_FACETS
    }

    /**
     * the arguments of current fragment
     */
    public GLMapAnnotation annotation;
    /**
     * Category of the search behind this card; showGasPrices compares its categoryId to choose the
     * highlighted headline price, and it is saved and restored under the searchCat key.
     */
    public CategoryNode category;
    public ImageLoader dataProvider;
    public Entity currentEntity;
    public LayoutInflater inflater;
    /**
     * Index of this card among its siblings; it is passed to every search-result log call and to
     * the tracker, and only position 0 can get the highlighted gas price.
     */
    public int position;
    public String selectedText = null;
    /**
     * Root built in onCreateView; most methods find their views through it, so they must run after
     * onCreateView has set it.
     */
    public View rootView;
    /**
     * Result carried by the annotation; assigned in onCreate and again in onCreateView, and null
     * whenever the annotation is not a GLMapEntityAnnotation.
     */
    public CommonSearchResult searchResult;
    /**
     * Note item views, kept index-aligned with notes; both lists start with capacity 10 because
     * the add handler refuses an eleventh entry.
     */
    public ArrayList<View> noteViews = new ArrayList<View>(10);
    public ArrayList<Note> notes = new ArrayList<Note>(10);
    /**
     * Applied to rootView as its tag at the end of onCreateView, for both layouts.
     */
    public String viewTag;

    /**
     * Ratings of the last entity handed to showReviewRatings; the field persists between calls, so
     * a call with a null entity reuses the previous list.
     */
    public ArrayList<RatingLocal> ratings;

    /**
     * Records a note item view. It copies the text and current color of the item's notesText child
     * into a new Note, and appends the note and the view together so the two lists stay aligned.
     * It then saves the whole list for the entity. An item without a notesText child is ignored
     * and nothing is saved.
     */
    public final void addNoteView(View item, Entity entity) {
        TextView notesTV = item.findViewById(R.id.notesText);
        if (notesTV != null) {
            Note note = new Note();
            note.text = notesTV.getText().toString();
            note.color = notesTV.getCurrentTextColor();
            notes.add(note);
            noteViews.add(item);
            UserMarkerManager.instance.saveNotes(entity, notes);
        }
    }

    /**
     * Empties the review count label; onCreateView calls this instead of loading ratings when no
     * network is available.
     */
    public void clearReviewsCount(){
        TextView reviewCountTV = rootView.findViewById(R.id.reviewsCount);
        reviewCountTV.setText("");
    }

    /**
     * Inserts dashes by length, treating the last seven digits as the local part. Seven
     * characters, 5551234, give 555-1234. Eight to ten characters put the extra leading digits
     * first, so 5551234567 splits at 10 - 7 = 3 into 555-123-4567. Eleven or more without a dash
     * keep only the last ten digits, so 15551234567 also gives 555-123-4567. Eleven or more with a
     * dash come back unchanged, and fewer than seven give an empty string.
     */
    public final String formatPhoneNumber(String phone) {

        if (phone.length() == 7) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3);
        } else if (phone.length() > 7 && phone.length() <= 10) {
            // Eight characters, 12345678, give a split index of 1 and the result 1-234-5678.
            int iIndex = phone.length() - 7;
            phone = phone.substring(0, iIndex) + "-" + phone.substring(iIndex, iIndex + 3) + "-"
                    + phone.substring(iIndex + 3);
        } else if (phone.length() >= 11) {
            if (!phone.contains("-")) {
                // Leading digits beyond ten are dropped before the same three-part split as above.
                phone = phone.substring(phone.length() - 10);
                int iIndex = phone.length() - 7;
                phone = phone.substring(0, iIndex) + "-" + phone.substring(iIndex, iIndex + 3) + "-"
                        + phone.substring(iIndex + 3);
            }
        } else {
            phone = "";
        }
        return phone;
    }

    /**
     * Writes one fuel grade row: the label with a trailing colon, and the amount prefixed with a
     * dollar sign, so an amount of 3.49 shows as $3.49. A null label leaves the label view's
     * layout text, and missing views are skipped.
     */
    public final void setGasPrice(ViewGroup contentHolder, GasPriceLocal gasPrice, int labelId, int priceId) {
        TextView label = contentHolder.findViewById(labelId);
        if (label != null) {
            if (gasPrice.label != null) {
                label.setText(new StringBuffer().append(gasPrice.label).append(":"));
            }
        }
        TextView price = contentHolder.findViewById(priceId);
        if (price != null) {
            price.setText(new StringBuffer().append("$").append(gasPrice.amount));
        }
    }

    /**
     * Renders a gas price list into the inflated gas facet. The first entry, passed through
     * CategoryUtils.formatPriceCeil, becomes the headline price on rootView. Each entry whose
     * label matches a FuelGrade name, ignoring case, then reveals and fills its own row in
     * contentHolder. Labels matching no grade are skipped, and a later entry for the same grade
     * overwrites the earlier row text. A null or empty list does nothing.
     */
    public final void showGasPrices(ViewGroup contentHolder, List<GasPriceLocal> gasPrices) {
        if (gasPrices != null && gasPrices.size() > 0) {
            // Price data is ready at this point, so the detail loading indicator is hidden.
            View progressBar = rootView.findViewById(R.id.detailProgressBar);
            if (progressBar != null) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if (!gasPrices.isEmpty()) {
                TextView mTextviewGasPriceValue = rootView.findViewById(R.id.placeDetail0GasPrice);
                String value = null;
                GasPriceLocal perPrice = null;
                if (!gasPrices.isEmpty()) {
                    perPrice = gasPrices.get(0);
                    value = new StringBuffer().append("$").append(CategoryUtils.formatPriceCeil(String.valueOf(perPrice.amount))).toString();
                }
                if (!TextUtils.isEmpty(value)) {
                    mTextviewGasPriceValue.setText(value);
                    mTextviewGasPriceValue.setVisibility(View.VISIBLE);
                    // The headline gets white text on the green background only when the category
                    // id is 702, 703, 704 or 705 and this card is at position 0; every other card
                    // keeps the layout's style.
                    CategoryNode cat = category;
                    if (cat != null) {
                        String catId = cat.categoryId;
                        boolean isGasStation = catId != null
                                && (catId.equalsIgnoreCase("702") || cat.categoryId.equalsIgnoreCase("703")
                                || cat.categoryId.equalsIgnoreCase("704") || cat.categoryId.equalsIgnoreCase("705"));

                        if (isGasStation && position == 0) {
                            mTextviewGasPriceValue.setTextColor(Color.WHITE);
                            mTextviewGasPriceValue.setBackgroundResource(R.drawable.gas_price_bg_green);
                        }
                    }
                }
            }
            for (int i = 0; i < gasPrices.size(); i++) {
                GasPriceLocal lodging = gasPrices.get(i);
                if (lodging != null) {
                    // Labels are compared with the enum constant names ignoring case, so both
                    // Regular and REGULAR select the regular row.
                    if (lodging.label.equalsIgnoreCase(FuelGrade.Regular.name())) {
                        View reguForm = contentHolder.findViewById(R.id.regularGas);
                        reguForm.setVisibility(View.VISIBLE);
                        setGasPrice(contentHolder, lodging, R.id.regularId, R.id.regularPrice);
                    } else if (lodging.label.equalsIgnoreCase(FuelGrade.Plus.name())) {
                        View reguForm = contentHolder.findViewById(R.id.plusGas);
                        reguForm.setVisibility(View.VISIBLE);
                        setGasPrice(contentHolder, lodging, R.id.plusId, R.id.plusPrice);
                    } else if (lodging.label.equalsIgnoreCase(FuelGrade.Premium.name())) {
                        View reguForm = contentHolder.findViewById(R.id.premiumGas);
                        reguForm.setVisibility(View.VISIBLE);
                        setGasPrice(contentHolder, lodging, R.id.premiumId, R.id.premiumPrice);
                    } else if (lodging.label.equalsIgnoreCase(FuelGrade.Diesel.name())) {
                        View reguForm = contentHolder.findViewById(R.id.dieselGas);
                        reguForm.setVisibility(View.VISIBLE);
                        setGasPrice(contentHolder, lodging, R.id.dieselId, R.id.dieselPrice);
                    }
                }
            }
        }
    }

    /**
     * Chooses a display title: the entity name if it is non-empty, otherwise the street, then the
     * full address, then the generic address string. The feedback handler writes this back into
     * the entity name, which only changes entities whose name was empty.
     */
    public final String getAddressText(Entity entity) {
        String result = entity.name;
        if (result == null || result.length() <= 0) {
            String street = AppUtils.getEntityStreet(entity);
            String address = AppUtils.getEntityAddress(entity);
            if (street.length() > 0) {
                result = street;
            } else if (address.length() > 0) {
                result = address;
            } else {
                result = getString(R.string.address);
            }
        }
        return result;
    }

    /**
     * Hides the delete badge on every note item; used when leaving delete mode and when opening
     * the edit panel.
     */
    public final void hideNoteDeleteIcons() {
        if (noteViews != null) {
            for (View v : noteViews) {
                ImageView deleteIcon = v.findViewById(R.id.notes0itemDelete);
                deleteIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null, empty or whitespace-only content sets empty text; any other content is set as given,
     * without trimming.
     */
    public final void setTextOrEmpty(TextView tv, String content) {
        if (content != null && content.trim().length() > 0) {
            tv.setText(content);
        } else {
            tv.setText("");
        }
    }

    /**
     * Maps the activity's type extra to an analytics source. The favorite, recent and
     * searchResultList sources all give the PLACE_DETAILS name, while any other constant or a
     * missing extra gives null. MapActivity.SearchSource.valueOf throws IllegalArgumentException
     * when the extra is not one of that enum's constant names.
     */
    public final String getDetailSource() {
        String source = getActivity().getIntent().getStringExtra(MapActivity.ExtraKey.type.name());
        if (source != null && !source.isEmpty()) {
            MapActivity.SearchSource type = MapActivity.SearchSource.valueOf(source);
            if (MapActivity.SearchSource.favorite == type) {
                return SearchSource.PLACE_DETAILS.name();
            } else if (MapActivity.SearchSource.recent == type) {
                return SearchSource.PLACE_DETAILS.name();
            } else if (MapActivity.SearchSource.searchResultList == type) {
                return SearchSource.PLACE_DETAILS.name();
            }
        }
        return null;
    }

    /**
     * Gets the search result carried by the entity annotation of this fragment.
     * 
     * @return the search result, or null
     */
    public final CommonSearchResult getSearchResultFromAnnotation() {
        CommonSearchResult result = null;
        if (annotation != null && annotation instanceof GLMapEntityAnnotation) {
            result = ((GLMapEntityAnnotation) annotation).searchResult;
        }
        return result;
    }

    /**
     * Replaces the drive icon with the walking icon when the navigation type is Pedestrian or the
     * given distance is 750 or less; otherwise the layout's drive icon stays. Nothing here puts
     * the drive icon back once it is replaced.
     */
    public final void setDriveIcon(View view, int distance) {
        RouteStrategy strategy = UserSettings.INSTANCE.getNavigationType();
        if ((strategy != null && strategy == RouteStrategy.Pedestrian) || distance <= 750) {
            ImageView icon = view.findViewById(R.id.placeDetail0DriveImage);
            if (icon != null) {
                //use walking icon instead in place detail when walking or when the place is close
                icon.setImageResource(R.drawable.place_icon_pedestrian);
            }
        }
    }

    /**
     * Fills facet sections from searchResult's entity: the overview summary as HTML (skipped for
     * movie-tagged entities), today's opening hours, and gas prices. Each ViewStub can be inflated
     * only once. After inflate the stub leaves the hierarchy and findViewById returns null for it,
     * which the null checks turn into a skip.
     */
    public void showFacetDetails() {
        final View progressBar = rootView.findViewById(R.id.detailProgressBar);
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }

        // Nothing is drawn without an entity facet, but the progress bar above is hidden in every
        // case.
        if (searchResult != null && searchResult.getEntity() != null) {
            FacetLocal facet = searchResult.getEntity().facet;
            if (facet != null) {
                ViewGroup contentHolder = rootView.findViewById(R.id.placeDetail0FragmentContainer);
                // The description stub is inflated whenever an overview exists; its text is set
                // only for a non-empty summary.
                if (facet.overview != null && !CategoryUtils.hasMovieTag(searchResult.getEntity())) {
                    ViewStub descriptionStub = contentHolder.findViewById(R.id.placeDetailDescriptionFacet);
                    if (descriptionStub != null) {
                        descriptionStub.inflate();
                        String descriptionStr = facet.overview.summary;
                        if (descriptionStr != null && descriptionStr.length() > 0) {
                            TextView mTextviewBottomPaneContent = contentHolder.findViewById(R.id.descriptionText);
                            mTextviewBottomPaneContent.setText(Html.fromHtml(descriptionStr));
                        }
                    }
                }

                //add today's open hours
                if (facet.openHours != null) {
                    // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 yields
                    // 0 to 6. On a Wednesday this is 4 - 1 = 3, and the period whose day string is
                    // "3" is used.
                    Calendar calendar = Calendar.getInstance();
                    int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    String dayNumber = String.valueOf(dayInWeek);
                    ArrayList<PeriodLocal> periodsList = (ArrayList<PeriodLocal>) facet.openHours.periods;
                    if (periodsList != null) {
                        for (PeriodLocal period : periodsList) {
                            String day = period.day;
                            if (day != null && day.equals(dayNumber)) {
                                // Only the first open-time range of the matching day is shown,
                                // lower-cased before the comparisons below.
                                String startTime = period.openTimes.get(0).from.toLowerCase();
                                String endTime = period.openTimes.get(0).to.toLowerCase();
                                TextView openTimeTV = rootView.findViewById(R.id.placeDetailOpenTimeText);
                                rootView.findViewById(R.id.placeDetailOpenHours).setVisibility(View.VISIBLE);
                                // Both ends at 0:00AM mean closed today, and 0:00AM to 11:59PM
                                // means open all day. Anything else is shown as a range such as
                                // 9:00am - 5:00pm inside the today string.
                                if (startTime.equalsIgnoreCase("0:00AM") && endTime.equalsIgnoreCase("0:00AM")) {
                                    openTimeTV.setText(this.getString(R.string.today, this.getString(R.string.closed)));
                                } else if ("0:00AM".equalsIgnoreCase(startTime)
                                        && "11:59PM".equalsIgnoreCase(endTime)) {
                                    openTimeTV.setText(getString(R.string.allDay));
                                } else {
                                    openTimeTV.setText(getString(R.string.today, startTime + " - " + endTime));                                }
                                // Stops at the first period for today, so later entries for the
                                // same day cannot overwrite the label.
                                break;
                            }
                        }
                    }
                }

                //add gas price with size >= 1
                if (facet.gasPrices != null && !facet.gasPrices.isEmpty()) {
                    // If onCreateView already inflated this stub for the same entity, the lookup
                    // returns null and the prices are not rendered a second time.
                    ViewStub gasStub = contentHolder.findViewById(R.id.placeDetailGasPriceFacet);
                    if (gasStub != null) {
                        gasStub.inflate();
                        showGasPrices(contentHolder, facet.gasPrices);
                    }
                }
            }
        }
    }

    /**
     * Logs a search-result event for this card, combining the current searchResult and position
     * with the searchRequestId extra from the activity intent.
     */
    public final void trackEvent(EntityEventType eventType, ActionType actionType, String tabView){
        String searchRequestId = getActivity().getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
        EventLogger.logSearchResult(searchResult, position, eventType, actionType, tabView, searchRequestId);
    }

    /**
     * Matches button enablement to connectivity. Online, drive and feedback are enabled; offline,
     * only feedback is disabled and drive keeps its current state. The call button is enabled only
     * when the device can place calls and the entity has a non-empty phone number. Nothing happens
     * before onCreateView has built rootView.
     */
    public final void updateButtonStates() {
        if (rootView == null)
            return;

        final View driveButton = rootView.findViewById(R.id.placeDetail0Drive);
        final View feedback = rootView.findViewById(R.id.placeDetail0Feedback);
        if (driveButton != null) {
            if (CategoryUtils.isNetworkOnline()) {
            	driveButton.setEnabled(true);
            	driveButton.setClickable(true);
            	
            	feedback.setEnabled(true);
            	feedback.setClickable(true);
            } else {
            	feedback.setEnabled(false);
            	feedback.setClickable(false);
            }
        }
        
        final boolean isPhoneCallable = TnConnectivityManager.getInstance().isPhoneCallable();
        final boolean phoneNumberAvailable = searchResult != null && searchResult.getEntity() != null && !TextUtils.isEmpty(searchResult.getEntity().phoneNumber);
        final View callButton = rootView.findViewById(R.id.placeDetail0Call);
        if (callButton != null) {
            if (isPhoneCallable && phoneNumberAvailable) {
        	   callButton.setEnabled(true);
        	   callButton.setClickable(true);
            } else {
        	   callButton.setEnabled(false);
        	   callButton.setClickable(false);
            }
        }
        
    }

    /**
     * Draws ratings only when the current entity has a facet with a non-null ratings list;
     * otherwise the review label keeps its existing text.
     */
    public void refreshReviews(Boolean searching) {
        if (searchResult != null && searchResult.getEntity() != null) {
            FacetLocal facet = searchResult.getEntity().facet;
            if (facet != null && facet.ratings != null) {
                showReviewRatings(searchResult.getEntity(), searching);
            }
        }
    }

    /**
     * Shows the star image, source logo and review count for one rating; flag set to true selects
     * the YELP image set and logo, and false selects the trip set. Averages fall into half-star
     * buckets whose upper bounds are inclusive. For example, 3.7 falls in (3.5, 4] and shows four
     * stars, and 4.2 shows four and a half. Values above 5 leave the star image's earlier
     * background.
     */
    public final void showRatingStars(RatingLocal ratingLocal, boolean flag) {
        double rating = Double.valueOf(ratingLocal.averageRating);
        ImageView startView = rootView.findViewById(R.id.starImage);
        startView.setVisibility(View.VISIBLE);

        int yalpIcon = R.drawable.yelp_star_0;
        // Values below 0.5 use the empty-star image, and exactly 0.5 reaches the next branch,
        // which on the trip set shows the half star.
        if (rating < 0.5) {
            startView.setBackgroundResource(flag ? yalpIcon : R.drawable.trip_0);
        } else if (rating > 0 && rating <= 0.5) {
            startView.setBackgroundResource(flag ? yalpIcon : R.drawable.trip_0_half);
        } else if (rating > 0.5 && rating <= 1) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_1 : R.drawable.trip_1);
        } else if (rating > 1 && rating <= 1.5) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_1_half : R.drawable.trip_1_half);
        } else if (rating > 1.5 && rating <= 2) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_2 : R.drawable.trip_2);
        } else if (rating > 2 && rating <= 2.5) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_2_half : R.drawable.trip_2_half);
        } else if (rating > 2.5 && rating <= 3) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_3 : R.drawable.trip_3);
        } else if (rating > 3 && rating <= 3.5) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_3_half : R.drawable.trip_3_half);
        } else if (rating > 3.5 && rating <= 4) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_4 : R.drawable.trip_4);
        } else if (rating > 4 && rating <= 4.5) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_4_half : R.drawable.trip_4_half);
        } else if (rating > 4.5 && rating <= 5) {
            startView.setBackgroundResource(flag ? R.drawable.yelp_star_5 : R.drawable.trip_5);
        }
        ImageView sourceType = rootView.findViewById(R.id.sourceType);
        sourceType.setVisibility(View.VISIBLE);
        sourceType.setBackgroundResource(flag ? R.drawable.yelp_icon : R.drawable.trip_advisor_icon);

        TextView reviewCountTV = rootView.findViewById(R.id.reviewsCount);
        reviewCountTV.setText(getString(R.string.reviewCount, ratingLocal.totalCount));
    }

    /**
     * Chooses which rating to show. It runs when searching is true, or when the entity is non-null
     * and enabled; otherwise the count label reads loading. A single rating is shown with its
     * matching image set. With several, lodging-tagged entities take the first non-YELP rating and
     * all others take the first YELP rating; if none qualifies, nothing is drawn. The sponsored-ad
     * path passes (null, false), which fails the condition and shows loading.
     */
    public final void showReviewRatings(Entity entity, Boolean searching) {
        if (searching || entity != null && entity.enabled) {
            // With searching true and no entity, the count reads no reviews, but the ratings field
            // still holds the previous list and the code below uses it.
            if (entity == null) {
                TextView reviewCountTV = rootView.findViewById(R.id.reviewsCount);
                reviewCountTV.setText(getString(R.string.noReviews));
            } else {
                // Reads entity.facet directly; refreshReviews checks that the facet and its
                // ratings are non-null before calling.
                ratings = (ArrayList<RatingLocal>) entity.facet.ratings;
            }

            if (ratings == null || ratings.isEmpty()) {
                TextView reviewCountTV = rootView.findViewById(R.id.reviewsCount);
                reviewCountTV.setText(getString(R.string.noReviews));
                return;
            }
            for (int i = 0; i < ratings.size(); i++) {
                RatingLocal ratingLocal = ratings.get(i);
                if (ratings.size() == 1) {
                    String source = ReviewSource.YELP.name();
                    //a single rating is shown whatever its source
                    if (source.equals(ratingLocal.source)) {
                        showRatingStars(ratingLocal, true);
                    } else {
                        showRatingStars(ratingLocal, false);
                    }
                    break;
                } else {
                    String source = ReviewSource.YELP.name();
                    if (CategoryUtils.hasLodgingTag(entity)) {
                        //lodging prefers the non-Yelp rating
                        if (!source.equals(ratingLocal.source)) {
                            showRatingStars(ratingLocal, false);
                            break;
                        }
                    } else if (source.equals(ratingLocal.source)) {
                        showRatingStars(ratingLocal, true);
                        break;
                    }
                }
            }
        } else {
            TextView reviewCountTV = rootView.findViewById(R.id.reviewsCount);
            reviewCountTV.setText(getString(R.string.loading));
        }
    }

    /**
     * Picks the presenter: an Event entity inside an organic-ads result gets a
     * NativeServiceBridge, and anything else gets a CommonSearchHandler built from the
     * annotation's search result and this card's position. Both cast the host activity to
     * BaseActivity.
     */
    @Override
    public BasePresenter createTracker() {

        boolean isOrganicAds = false;
        if (searchResult != null) {
            // getEntity is only dereferenced once isOrganicAds has returned true.
            isOrganicAds = searchResult.isOrganicAds()
                    && searchResult.getEntity().entityType == EntityType.Event;
        }
        if (isOrganicAds) {
            return new NativeServiceBridge((BaseActivity) getActivity());
        } else {
            return new CommonSearchHandler((BaseActivity) getActivity(), getSearchResultFromAnnotation(), position);
        }

    }

    @Override
    public void onHide() {
    }

    @Override
    public void onReport(String stepTitle) {
    }

    /**
     * The first onShow against a given tracker intent only sets the firstPageShown flag, and each
     * later one logs a Detail event for this card. The flag is kept on the tracker's intent rather
     * than in a field of this fragment.
     */
    @Override
    public void onShow() {
        if (pageTracker != null) {
            Intent trackerIntent = pageTracker.getIntent();
            if (trackerIntent.getBooleanExtra(MapActivity.ExtraKey.firstPageShown.name(), false)) {
                String searchRequestId = pageTracker.getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                if (searchResult != null) {
                    EventLogger.logSearchResult(searchResult, position, EntityEventType.Detail, ActionType.details, "DetailView", searchRequestId);
                }
            } else {
                pageTracker.getIntent().putExtra(MapActivity.ExtraKey.firstPageShown.name(), true);
            }
        }
    }

    /**
     * Handles clicks on the action buttons, the review rating item and the notes.
     * 
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewClicked(View view) {
        // Clicks are ignored unless the annotation is a GLMapEntityAnnotation; instanceof is false
        // for null, so this also covers a missing annotation.
        if (view == null || (annotation instanceof GLMapEntityAnnotation) == false) {
            return;
        }

        switch (view.getId()) {
            case R.id.notesCancel: {
                // When notes exist and the add panel is open, cancel closes the panel and shows
                // delete. When the panel is already closed, cancel leaves delete mode: delete and
                // add return, cancel hides, and every item's delete badge hides. When there are no
                // notes, the add panel is reopened.
                View notesAddContainer = rootView.findViewById(R.id.addNotesContainer);
                View notesCancel = rootView.findViewById(R.id.notesCancel);
                View notesAdd = rootView.findViewById(R.id.notesAdd);
                View notesDelete = rootView.findViewById(R.id.notesDelete);

                if (notesAddContainer != null) {
                    if (noteViews.size() != 0 && notes.size() != 0) {
                        if (notesAddContainer.getVisibility() == View.VISIBLE) {
                            notesAddContainer.setVisibility(View.GONE);
                            notesCancel.setVisibility(View.GONE);
                            notesDelete.setVisibility(View.VISIBLE);
                            notesDelete.setOnClickListener(this);
                        } else {
                            notesDelete.setVisibility(View.VISIBLE);
                            notesAdd.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            hideNoteDeleteIcons();
                        }
                    } else {
                        AppUtils.showNotesAddPanel(rootView);
                    }
                }

            }
                break;
            case R.id.notesAdd:
                // Ten is the note limit; both parallel lists are checked, and the toast appears
                // once either list is full.
                if (noteViews.size() < 10 && notes.size() < 10) {
                    EditText editContent = rootView.findViewById(R.id.editContent);
                    View notesAddContainer = rootView.findViewById(R.id.addNotesContainer);
                    // A first tap only opens the edit panel. A tap while the panel shows hides the
                    // keyboard, builds an item from the typed text and the field's default text
                    // color, and stores it. The edit field is cleared in both cases.
                    if (notesAddContainer.getVisibility() == View.VISIBLE) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                        }
                        View item = AppUtils.addNoteItemView(rootView, getActivity(), editContent.getText().toString(), editContent.getTextColors()
                                .getDefaultColor());
                        if (item != null) {
                            // The item gets this fragment as its click listener so that taps reach
                            // the notesItem case.
                            item.setOnClickListener(this);
                            addNoteView(item, searchResult.getEntity());
                        }
                    } else {
                        AppUtils.showNotesEditPanel(rootView);
                        hideNoteDeleteIcons();
                    }
                    editContent.setText("");
                } else {
                    Toast.makeText(getActivity(), R.string.notes0lineLimit, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.notesDelete: {
                if (noteViews != null) {
                    // Enters delete mode: every note shows its delete badge, the delete button
                    // hides itself, cancel appears and add hides until cancel is tapped.
                    for (View v : noteViews) {
                        ImageView deleteIcon = v.findViewById(R.id.notes0itemDelete);
                        deleteIcon.setVisibility(View.VISIBLE);
                    }
                }
                view.setVisibility(View.GONE);
                View notesCancel = rootView.findViewById(R.id.notesCancel);
                View notesAdd = rootView.findViewById(R.id.notesAdd);
                notesCancel.setVisibility(View.VISIBLE);
                notesAdd.setVisibility(View.GONE);
            }
                break;
            // Each color button hands rootView and the context to its AppUtils selector.
            case R.id.notesColorRed:
                AppUtils.selectRedNoteColor(rootView, getContext());
                break;
            case R.id.notesColorOrange:
                AppUtils.selectOrangeNoteColor(rootView, getContext());
                break;
            case R.id.notesColorPink:
                AppUtils.selectPinkNoteColor(rootView, getContext());
                break;
            case R.id.notesColorGreen:
                AppUtils.selectGreenNoteColor(rootView, getContext());
                break;
            case R.id.notesColorBlue:
                AppUtils.selectBlueNoteColor(rootView, getContext());
                break;
            case R.id.notesColorBlack:
                AppUtils.selectBlackNoteColor(rootView, getContext());
                break;
            case R.id.notesItem: {
                // A tap on an item deletes it only in delete mode, when its badge is visible. The
                // view leaves the list and the container, then the first note whose text matches
                // the view's tag, ignoring case, is removed and the remaining list is saved.
                ImageView del = view.findViewById(R.id.notes0itemDelete);
                if (del.getVisibility() == View.GONE) {
                    return;
                }
                LinearLayout notesListViewContainer = rootView.findViewById(R.id.notesListViewContainer);
                // The item's tag is read as its note text, so a null tag would throw
                // NullPointerException here.
                String notesText = view.getTag().toString();
                noteViews.remove(view);
                notesListViewContainer.removeView(view);
                if (notes != null) {
                    // The loop breaks right after the removal, because advancing a for-each over
                    // an ArrayList after remove can throw ConcurrentModificationException.
                    for (Note n : notes) {
                        if (n.text.equalsIgnoreCase(notesText)) {
                            notes.remove(n);
                            UserMarkerManager.instance.saveNotes(searchResult.getEntity(), notes);
                            break;
                        }
                    }
                }
                // When either list becomes empty, the add panel returns as the starting state.
                if (noteViews.size() == 0 || notes.size() == 0) {
                    AppUtils.showNotesAddPanel(rootView);
                }
            }
                break;
            //Yelp or Trip advisor item
            case R.id.reviewRatingContainer: {
                // Finds the review link. A single rating gives its url; with several,
                // lodging-tagged entities take the TRIPADVISOR rating and the rest take the YELP
                // rating. With no match, url stays empty and nothing opens.
                String url = "";
                if (searchResult != null) {
                    Entity en = searchResult.getEntity();
                    FacetLocal facet = en.facet;
                    if (facet != null) {
                        List<RatingLocal> ratings = facet.ratings;
                        if (ratings != null && !ratings.isEmpty()) {
                            if (ratings.size() == 1) {
                                RatingLocal ratingLocal = ratings.get(0);
                                url = ratingLocal != null ? ratingLocal.url : "";
                            } else for (int i = 0; i < ratings.size(); i++) {
                                RatingLocal ratingLocal = ratings.get(i);
                                if (CategoryUtils.hasLodgingTag(en)) {
                                    String source = ReviewSource.TRIPADVISOR.name();
                                    if (source.equals(ratingLocal.source)) {
                                        url = ratingLocal.url;
                                        break;
                                    }
                                } else {
                                    String source = ReviewSource.YELP.name();
                                    if (source.equals(ratingLocal.source)) {
                                        url = ratingLocal.url;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("yelp:///")) {
                        AnalyticsLogger.logOpenExternalLink(UserAction.CLICK.name(), ReviewProvider.Yelp.name());
                    } else {
                        AnalyticsLogger.logOpenExternalLink(UserAction.CLICK.name(), ReviewProvider.TripAdvisor.name());
                    }
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no Yelp app installed, open the Yelp site instead
                        if (url.startsWith("yelp:///")) {
                            url = url.replace("yelp:///", "http://www.yelp.com/");
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }
                break;
            case R.id.placeDetail0Feedback: {
                // Feedback needs a network; offline, it shows the network error toast and stops.
                if (!TnConnectivityManager.getInstance().isNetworkAvailable()) {
                    AppUtils.showToast(getActivity(), getString(R.string.commonNetworkException));
                    return;
                }
                // Builds the feedback url from the scout.feedback.poi.detail.url property,
                // appending client info and then the viewport size.
                String feedbackUrl = NativeServiceBridge.appendClientInfo(PlaceConfig.instance.getHtmlFeedback().getProperty("scout.feedback.poi.detail.url"));
                feedbackUrl = NativeServiceBridge.appendViewportSize(feedbackUrl);
                NativeServiceBridge.appendFeedbackDataUrl(feedbackUrl);

                // The entity's name is replaced by getAddressText before FeedbackActivity starts,
                // so a nameless entity arrives with its street, address or generic label as its
                // name.
                Entity tempEntity = searchResult.getEntity();
                String address = getAddressText(tempEntity);
                tempEntity.name = address;

                FeedbackActivity.start(getActivity(), searchResult.getEntity(), FeedbackActivity.FeedbackType.POI);

                // Analytics get the entity id, the distance from the best known location, and the
                // id and label of the category that AppUtils.findCategoryNode picks, with empty
                // strings when no category is found.
                String placeId = searchResult.getEntity().entityId;
                double distance = AppUtils.distanceToLocation(searchResult.getEntity().rooftopGeocode, LocationService.INSTANCE.getBestLocation());
                CategoryNode item = AppUtils.findCategoryNode(searchResult.getEntity().categories);
                String category = item != null ? item.categoryId : "";
                String categoryName = item != null && item.displayLabel != null ? item.displayLabel : "";
                AnalyticsLogger.logEntityFeedbackDetailed(TapAction.CLICK, searchResult.isSponsorAd(), placeId, distance, category, categoryName);
            }
                break;
            case R.id.placeDetail0Share: {
                // Sponsored results log the share with an empty id; all others log currentEntity's
                // id.
                trackEvent(EntityEventType.Shared, ActionType.share, "DetailView");
                if(searchResult.isSponsorAd()){
                    AnalyticsLogger.logSharePlace(UserAction.CLICK, null, SearchSource.SRP, "");
                }else {
                    AnalyticsLogger.logSharePlace(UserAction.CLICK, null, SearchSource.SRP, currentEntity.entityId);
                }
                ShareMainListActivity.startShare(getActivity(), searchResult.getEntity());
                break;
            }
            case R.id.placeDetail0Call: {
                // The call is logged, the phone number is placed in the MapActivity intent under
                // the phoneNumber key, and CALL_PHONE permission is then requested with code 9005;
                // nothing in this case dials directly. The cast requires the host to be a
                // MapActivity.
                trackEvent(EntityEventType.Call, ActionType.call, "DetailView");
                if (searchResult != null && searchResult.getEntity() != null) {
                    Entity tempEntity = searchResult.getEntity();
                    double distance = AppUtils.distanceToLocation(tempEntity.rooftopGeocode, LocationService.INSTANCE.getBestLocation());
                    CategoryNode item = AppUtils.findCategoryNode(tempEntity.categories);
                    String category = item != null && item.displayLabel != null ? item.displayLabel : "";
                    AnalyticsLogger.logEntityCall(UserAction.CLICK.name(), distance, category, searchResult.isSponsorAd(), tempEntity.entityId);
                    MapActivity mapActivity = (MapActivity) getActivity();
                    String phoneNumber = searchResult.getEntity().phoneNumber;
                    mapActivity.getIntent().putExtra(BaseActivity.ExtraKey.phoneNumber.name(), phoneNumber);
                    mapActivity.requestPermission(Manifest.permission.CALL_PHONE, 9005);
                }
            }
                break;
            case R.id.placeDetail0Like: {
                if (searchResult != null && searchResult.getEntity() != null) {
                    // The button's selected state is the favorite flag. It is toggled first and
                    // then read, so a tap on an unselected button adds a favorite.
                    final View favorButton = getView().findViewById(R.id.placeDetail0Like);
                    favorButton.setSelected(!favorButton.isSelected());
                    boolean isLike = favorButton.isSelected();
                    final Entity entity = searchResult.getEntity();

                    //meters to miles
                    double distance = AppUtils.distanceToLocation(entity.rooftopGeocode, LocationService.INSTANCE.getBestLocation()) * 0.000621371192;
                    // Adding stores the entity as a FAVORITE marker, and removing goes through
                    // removeFavorites, each followed by a toast.
                    if (isLike) {
                        UserMarkerManager.instance.addItemTo(entity, null, RecentItemType.FAVORITE);
                        Toast.makeText(getActivity(), getString(R.string.placeAddFavorite), Toast.LENGTH_SHORT).show();
                        trackEvent(EntityEventType.AddToMyPlaces, ActionType.details, "DetailView");

                        // Logging happens only when getDetailSource returns a value, which
                        // requires the type extra to be favorite, recent or searchResultList; the
                        // with-search variant is used when that extra is searchResultList.
                        String srcTypeStr = getDetailSource();
                        String searchSourcStr = getActivity().getIntent().getStringExtra(MapActivity.ExtraKey.type.name());
                        if (srcTypeStr != null && !srcTypeStr.isEmpty()) {
                            if (srcTypeStr.equals(SearchSource.SRP.name())
                                    || MapActivity.SearchSource.searchResultList.name().equals(searchSourcStr)) {
                                AppUtils.logAddFavoriteWithSearch(LikeAction.LIKE, srcTypeStr, entity.entityId, distance);
                            } else {
                                AppUtils.logAddFavorite(LikeAction.LIKE, srcTypeStr, entity.entityId, distance);
                            }
                        }
                    } else {
                        UserMarkerManager.instance.removeFavorites(entity);
                        Toast.makeText(getActivity(), getString(R.string.placeRemoveFavorite), Toast.LENGTH_SHORT).show();
                        String srcTypeStr = getDetailSource();
                        String searchSourcStr = getActivity().getIntent().getStringExtra(MapActivity.ExtraKey.type.name());
                        if (srcTypeStr != null && !srcTypeStr.isEmpty()) {
                            if (srcTypeStr.equals(SearchSource.SRP.name()) || MapActivity.SearchSource.searchResultList.name().equals(searchSourcStr)) {
                                AppUtils.logAddFavoriteWithSearch(LikeAction.UNLIKE, srcTypeStr, entity.entityId, distance);
                            } else {
                                AppUtils.logAddFavorite(LikeAction.UNLIKE, srcTypeStr, entity.entityId, distance);
                            }
                        }
                    }

                    // The UserMarkerManager flag is set after every add and every remove.
                    UserMarkerManager.initialized = true;
                }
            }
                break;
            case R.id.placeDetail0Drive: {
                // Routing needs a network; offline, a toast is shown and the handler stops before
                // any logging.
                if (!CategoryUtils.isNetworkOnline()) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.commonNetworkException), Toast.LENGTH_SHORT).show();
                    return;
                }
                trackEvent(EntityEventType.Drive, ActionType.navigation, "DetailView");

                // The result's iid is stored in the activity intent under the iid key before route
                // planning starts.
                final String recommId = searchResult.iid;
                getActivity().getIntent().putExtra(TabCallbacks.ExtraKey.iid.name(), recommId);

                // The drive type defaults to poi when the activity has no type extra. With one, an
                // explicit driveType extra wins; otherwise the favorite and recent sources map to
                // their own types and searchResultList maps to poi.
                PlaceType type = PlaceType.poi;
                String searchSourcStr = getActivity().getIntent().getStringExtra(MapActivity.ExtraKey.type.name());
                if (searchSourcStr != null && !searchSourcStr.isEmpty()) {
                    // getSerializableExtra returns null when no driveType was supplied, which
                    // sends control to the source mapping.
                    type = (PlaceType) getActivity().getIntent().getSerializableExtra(MapActivity.ExtraKey.driveType.name());
                    if (type == null) {
                        MapActivity.SearchSource stype = MapActivity.SearchSource.valueOf(searchSourcStr);
                        if (MapActivity.SearchSource.favorite == stype) {
                            type = PlaceType.favorite;
                        } else if (MapActivity.SearchSource.recent == stype) {
                            type = PlaceType.recent;
                        } else if (MapActivity.SearchSource.searchResultList == stype) {
                            type = PlaceType.poi;
                        }
                    }
                }
                UserMarkerManager.instance.getNotes(searchResult.getEntity());
                // Starts route planning for the entity with the resolved place type.
                RoutePlanningActivity.launchWithResolvedDriveType(getActivity(), searchResult.getEntity(), type);
            }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // State is restored only when the annotation has not already been assigned; a fragment
        // given its annotation directly keeps its fields. The keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null && annotation == null) {
            if (savedInstanceState.containsKey(ExtraKey.annotation.name())) {
                annotation = savedInstanceState.getParcelable(ExtraKey.annotation.name());
            }
            if (savedInstanceState.containsKey(ExtraKey.position.name())) {
                position = savedInstanceState.getInt(ExtraKey.position.name());
            }
            if (savedInstanceState.containsKey(ExtraKey.searchCat.name())) {
                category = savedInstanceState.getParcelable(ExtraKey.searchCat.name());
            }
        }

        // searchResult stays null unless the annotation is a GLMapEntityAnnotation, and the image
        // loader is obtained for the host activity.
        searchResult = getSearchResultFromAnnotation();
        dataProvider = ImageLoader.getInstance(getActivity());

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflater in a field of the fragment.
        this.inflater = inflater;

        // A GLMapMoreAnnotation gets the short more layout, with no click listeners and no data
        // binding; only the view tag is set below.
        if (annotation != null && annotation instanceof MapMiniPoiPagerAdapter.GLMapMoreAnnotation) {
            // select "more" in MapMiniPoiPagerAdapter
            rootView = inflater.inflate(R.layout.place_detail0fragment_more, null);
        } else {
            rootView = inflater.inflate(R.layout.place_detail0fragment, null);
            // Every action button routes to onViewClicked, with this fragment as its listener.
            rootView.findViewById(R.id.placeDetail0Drive).setOnClickListener(this);
            rootView.findViewById(R.id.placeDetail0Like).setOnClickListener(this);
            rootView.findViewById(R.id.placeDetail0Call).setOnClickListener(this);
            rootView.findViewById(R.id.placeDetail0Feedback).setOnClickListener(this);
            rootView.findViewById(R.id.placeDetail0Share).setOnClickListener(this);

            //Yelp or Trip advisor rating item
            View reviewRatingCon = rootView.findViewById(R.id.reviewRatingContainer);
            reviewRatingCon.setOnClickListener(this);

            // Note controls are wired only if the layout contains a notes container; whether that
            // container shows is decided later, for Address entities.
            View notesCon = rootView.findViewById(R.id.notesContainer);
            if (notesCon != null) {
                rootView.findViewById(R.id.notesCancel).setOnClickListener(this);
                rootView.findViewById(R.id.notesAdd).setOnClickListener(this);
                rootView.findViewById(R.id.notesColorRed).setOnClickListener(this);
                rootView.findViewById(R.id.notesColorOrange).setOnClickListener(this);
                rootView.findViewById(R.id.notesColorPink).setOnClickListener(this);
                rootView.findViewById(R.id.notesColorGreen).setOnClickListener(this);
                rootView.findViewById(R.id.notesColorBlue).setOnClickListener(this);
                rootView.findViewById(R.id.notesColorBlack).setOnClickListener(this);
            }

            // Only two payload kinds are bound, sponsored ads and organic-ads results; a result
            // that is neither leaves the inflated layout unfilled.
            searchResult = getSearchResultFromAnnotation();
            if (searchResult != null) {
                View adsIcon = rootView.findViewById(R.id.placeDetail0AdsIcon);
                if (searchResult.isSponsorAd()) {
                    adsIcon.setVisibility(View.VISIBLE);

                    // For sponsored results the payload is cast to SearchAdvertisement, and the
                    // like button is unselected and disabled so an ad cannot be added to
                    // favorites.
                    final SearchAdvertisement info = (SearchAdvertisement) searchResult.payload;
                    if (info != null) {
                        final TextView brandNameTextView = rootView.findViewById(R.id.placeDetail0BrandName);
                        setTextOrEmpty(brandNameTextView, info.businessName);

                        // disable the like option for ads
                        final View likeButton = rootView.findViewById(R.id.placeDetail0Like);
                        likeButton.setSelected(false);
                        likeButton.setEnabled(false);
                        likeButton.setClickable(false);

                        final Location currentLocation = LocationService.INSTANCE.getBestLocation();
                        int distance = info.distanceMetres;
                        // A stored distance of zero or less is treated as unknown, so the distance
                        // is computed from the ad's geocode and the best current location instead.
                        if( distance <= 0 ) {
                            distance = AppUtils.distanceToLocation(info.geocode, currentLocation);
                        }
                        // The distance string is formatted in the user's chosen units, and the
                        // same number decides the walking icon.
                        String distanceInfo = RouteFormatter.INSTANCE.formatDistance(getActivity().getApplication(), distance, UserSettings.INSTANCE.getUnitsType());
                        TextView distanceTextView = rootView.findViewById(R.id.placeDetail0DriveText);
                        setTextOrEmpty(distanceTextView, distanceInfo);

                        //add change distance icon logic
                        setDriveIcon(rootView, distance);

                        TextView addressTextView = rootView.findViewById(R.id.poiDetailAddressText);
                        setTextOrEmpty(addressTextView, AppUtils.formatFullAddress(info.address));

                        // The phone row stays hidden unless the ad's number is non-empty; shown
                        // numbers pass through formatPhoneNumber, so a seven-digit number gets one
                        // dash.
                        if (!info.phoneNumber.isEmpty()) {
                            final TextView phoneTextView = rootView.findViewById(R.id.placeDetailPhoneNumberText);
                            rootView.findViewById(R.id.placeDetailPhone).setVisibility(View.VISIBLE);
                            setTextOrEmpty(phoneTextView, formatPhoneNumber(info.phoneNumber));
                        }
                        // The ad passes a null entity with searching false, which leaves the count
                        // label showing the loading text; offline, the label is cleared instead.
                        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
                            showReviewRatings(null, false);
                        } else {
                            clearReviewsCount();
                        }

                    }

                } else if (searchResult.isOrganicAds()) {
                    adsIcon.setVisibility(View.GONE);

                    // Organic-ads payloads wrap a search result whose entity feeds everything
                    // below; a missing payload or entity leaves the layout unfilled. currentEntity
                    // is assigned only here.
                    final EntityResultWithOrganicAds info = (EntityResultWithOrganicAds) searchResult.payload;
                    Entity entity = null;
                    if (info != null && info.searchResult != null) {
                        entity = info.searchResult.entity;
                    }
                    if (entity != null) {

                        currentEntity = entity;
                        final View likeButton = rootView.findViewById(R.id.placeDetail0Like);
                        // The like button starts selected when the entity is already a FAVORITE
                        // marker.
                        if (UserMarkerManager.instance.hasMarker(entity, RecentItemType.FAVORITE)) {
                            likeButton.setSelected(true);
                        } else {
                            likeButton.setSelected(false);
                        }
                        final TextView brandNameTextView = rootView.findViewById(R.id.placeDetail0BrandName);

                        setTextOrEmpty(brandNameTextView, getAddressText(entity));
                        final TextView distanceTextView = rootView.findViewById(R.id.placeDetail0DriveText);

                        TextView addressTextView = rootView.findViewById(R.id.poiDetailAddressText);
                        setTextOrEmpty(addressTextView, AppUtils.formatFullAddress(entity.displayAddress));
                        if (entity.phoneNumber != null && !entity.phoneNumber.isEmpty()) {
                            final TextView phoneTextView = rootView.findViewById(R.id.placeDetailPhoneNumberText);
                            rootView.findViewById(R.id.placeDetailPhone).setVisibility(View.VISIBLE);
                            setTextOrEmpty(phoneTextView, formatPhoneNumber(entity.phoneNumber));
                        }

                        final Location currentLocation = LocationService.INSTANCE.getBestLocation();

                        int distance = AppUtils.distanceToLocation(entity.rooftopGeocode, currentLocation);
                        String distanceInfo = RouteFormatter.INSTANCE.formatDistance(getActivity().getApplication(), distance, UserSettings.INSTANCE.getUnitsType());
                        setTextOrEmpty(distanceTextView, distanceInfo);

                        //add change distance icon logic
                        setDriveIcon(rootView, distance);

                        // show the website's host as a link
                        final String url = entity.website;
                        if (!TextUtils.isEmpty(url)) {
                            final String protonal = url.contains("https") ? "https://" : "http://";
                            int protonalIdx = url.indexOf(protonal);
                            String websiteStr = url;
                            if (protonalIdx > -1) {
                                protonalIdx += protonal.length();
                                websiteStr = websiteStr.substring(protonalIdx);
                                protonalIdx = websiteStr.indexOf("/");
                                if (protonalIdx > -1) {
                                    websiteStr = websiteStr.substring(0, protonalIdx);
                                }
                            } else {
                                protonalIdx = websiteStr.indexOf("/");
                                if (protonalIdx > -1) {
                                    websiteStr = websiteStr.substring(0, protonalIdx);
                                }
                            }

                            if (!TextUtils.isEmpty(websiteStr) && !websiteStr.contains("www")) {
                                final String worldWideWebStr = "www.";
                                websiteStr = worldWideWebStr + websiteStr;
                            }
                            SpannableString webStr = new SpannableString(websiteStr);
                            webStr.setSpan(new UrlClickSpan(PlaceDetailFragment.this, url), 0, websiteStr.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            final TextView websiteTextView = rootView.findViewById(R.id.placeDetailWebsiteText);
                            websiteTextView.setText(webStr);
                            // LinkMovementMethod makes the TextView forward taps to its clickable
                            // spans.
                            websiteTextView.setMovementMethod(LinkMovementMethod.getInstance());
                            rootView.findViewById(R.id.placeDetailWebsite).setVisibility(View.VISIBLE);
                        }

                        ViewGroup contentHolder = rootView.findViewById(R.id.placeDetail0FragmentContainer);

                        //add gas price with size >= 1
                        FacetLocal facet = entity.facet;
                        if (facet != null) {
                            // The gas stub is inflated here first, so showFacetDetails later finds
                            // no stub and skips the gas prices.
                            if (facet.gasPrices != null && !facet.gasPrices.isEmpty()) {
                                ViewStub gasStub = contentHolder.findViewById(R.id.placeDetailGasPriceFacet);
                                if (gasStub != null) {
                                    gasStub.inflate();
                                    showGasPrices(contentHolder, entity.facet.gasPrices);
                                }
                            }
                        }

                        // Facet sections are drawn only for active entities; showFacetDetails
                        // reads searchResult's entity rather than this local variable.
                        if (entity.active) {
                            showFacetDetails();
                        }

                        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
                            refreshReviews(false);
                        } else {
                            clearReviewsCount();
                        }

                        // Only Address entities show the notes area. Both lists are replaced with
                        // empty ones, then each saved note is rebuilt as an item view. addNoteView
                        // appends to both lists and saves the growing list, so the list is saved
                        // once per loaded note.
                        if (currentEntity != null && currentEntity.entityType == EntityType.Address) {

                            View notesContainer = rootView.findViewById(R.id.notesContainer);
                            notesContainer.setVisibility(View.VISIBLE);

                            Entity tmpEntity = currentEntity;
                            notes = new ArrayList<Note>(10);
                            noteViews = new ArrayList<View>(10);
                            ArrayList<Note> tmpNotes = UserMarkerManager.instance.getNotes(tmpEntity);
                            if (tmpNotes != null) {
                                for (Note note : tmpNotes) {
                                    // While any note exists, the delete button is shown and wired,
                                    // and the empty-state illustration is hidden.
                                    View notesIllustration = rootView.findViewById(R.id.notesIllustration);
                                    View deleteV = rootView.findViewById(R.id.notesDelete);
                                    if (deleteV != null) {
                                        deleteV.setVisibility(View.VISIBLE);
                                        deleteV.setOnClickListener(this);
                                    }
                                    if (notesIllustration != null && notesIllustration.getVisibility() == View.VISIBLE) {
                                        notesIllustration.setVisibility(View.GONE);
                                    }
                                    View item = AppUtils.addNoteItemView(rootView, getActivity(), note.text, note.color);

                                    if (item != null) {
                                        item.setOnClickListener(this);
                                        addNoteView(item, tmpEntity);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        rootView.setTag(viewTag);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed in onPause and added back in onResume, so connectivity callbacks
        // arrive only while the fragment is resumed.
        TnConnectivityManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TnConnectivityManager.getInstance().addListener(this);
        // Button states are refreshed on every resume, because connectivity may have changed while
        // the fragment was paused.
        updateButtonStates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the three values that onCreate restores; searchResult is not saved because
        // onCreate derives it again from the restored annotation.
        outState.putParcelable(ExtraKey.annotation.name(), annotation);
        outState.putInt(ExtraKey.position.name(), position);
        outState.putParcelable(ExtraKey.searchCat.name(), category);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStateChanged(boolean inService, boolean hasSignal) {
        // The refresh is posted to the UI thread because updateButtonStates changes views; with no
        // activity attached, the change is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    updateButtonStates();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onValidate(String stepTitle) {
        // Accepts every step title.
        return true;
    }

}
