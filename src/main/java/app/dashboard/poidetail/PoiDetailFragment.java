/*
 * Fills and drives the detail panel for one place tapped on the dashboard map. All of its data
 * comes from the map annotation. onCreate and onCreateView take the search result out of that
 * annotation, and onCreateView fills the layout for one of several cases: a sponsored ad, or an
 * organic result shown as home, work, a reverse-geocoded point, the current location or an
 * ordinary place. One click handler, onViewClicked, serves every button: driving, calling,
 * sharing, feedback, reviews, favorites, a nearby search and the notes editor. Connectivity
 * callbacks, registered in onResume and dropped in onPause, re-enable or disable the buttons on
 * the UI thread.
 */
package app.dashboard.poidetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import app.analytics.events.SearchTrigger;
import app.analytics.events.UserAction;
import app.cache.image.ImageLoader;
import app.config2.PlaceConfig;
import app.config4.RouteFormatter;
import app.datastore.SearchSessionStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.entity.model.EntityType;
import app.entity.model.ReviewSource;
import app.location.gps.LocationService;
import app.location.listener.StateListener;
import app.model.type.RecentItemType;
import app.place.category.CategoryUtils;
import app.placemark.PlaceType;
import app.route.guidance.RouteStrategy;
import app.search.results.SearchCoordinator;
import app.search.results.SearchOriginator;
import app.services.CategoryLoader;
import app.types.ActionType;
import app.util.AppUtils;
import app.util.StringUtils;
import app.webview.bridge.NativeServiceBridge;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.module.common.Note;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.feedback.FeedbackActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.v4.FacetLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.OpenHoursLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.PeriodLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.RatingLocal;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements StateListener so the connectivity manager can call onStateChanged. Views are looked
 * up by id on rootView each time they are needed rather than kept in fields, so every helper that
 * touches the layout depends on onCreateView having run first.
 */
public class PoiDetailFragment extends BaseFragment implements StateListener {

    /**
     * Root of the inflated layout, set in onCreateView. The helpers below call findViewById on it
     * without checking for null, so they must not run before the view exists.
     */
    public View rootView;
    /**
     * Inflater handed to onCreateView, kept for later use.
     */
    public LayoutInflater inflater;

    /**
     * Image loader obtained in onCreate through ImageLoader.getInstance with the hosting activity.
     */
    public ImageLoader imageLoader;

    /**
     * Name of the weather drawable shown last. showWeather compares each new name against it, so
     * the drawable is looked up and set again only when the name changes. Null means no icon has
     * been shown yet.
     */
    public String weatherIconName = null;

    /* annotation */
    public GLMapAnnotation annotation;
    /**
     * Result carried by the annotation, taken in onCreate and again in onCreateView through
     * getSearchResultFromAnnotation. It stays null when the annotation is missing or is not a
     * dashboard POI annotation, and most click cases dereference it.
     */
    public CommonSearchResult searchResult;
    /**
     * Index of the result in its list. It goes into every search-result log call and is saved and
     * restored with the instance state.
     */
    public int position;

    /**
     * Entity of an organic result, set only in onCreateView. updateFavoriteState and the share
     * logging read this field, while most other code reads searchResult.getEntity() directly.
     */
    public Entity entity;

    /* yelp and trip advisor - ratings and reviews url */
    public ArrayList<RatingLocal> ratings;

    /* notes on place */
    public ArrayList<Note> notes = new ArrayList<Note>(10);
    /**
     * Notes and their row views are kept side by side. addNote appends to both, deleting a row
     * removes from both, and both start with room for 10, the same limit the add button enforces.
     */
    public ArrayList<View> noteViews = new ArrayList<View>(10);

    /**
     * Bundle keys are the constant names. This fragment writes and reads annotation, position and
     * searchCat; the other constants are not used here.
     */
    public static enum StateKey {annotation, adsDetail, entityDetail, facetDetail, reviewAndRating, position, searchCat}

    /**
     * Kind of marker the panel describes. onCreateView picks its layout branch from it, and the
     * drive click maps HOME and WORK to their own place types. Starts as RECOMMENDATION.
     */
    public GLMapDashboardPOIAnnotation.DashboardPoiCategory annotationType = GLMapDashboardPOIAnnotation.DashboardPoiCategory.RECOMMENDATION;
    /**
     * Category saved in onSaveInstanceState and restored in onCreate under the searchCat key.
     */
    public CategoryNode categoryNode;

    public static enum FacetType {
        DESCRIPTION,
        OPEN_HOURS,
        REVIEW_RATINGS,
        RESERVATION,
        PHOTOS,
        MENU,
        DEALS,
        EXTRA_ATTRIBUTES,
        GAS_PRICES,
        THEATER,
        PARKING_RATE,
        EVENT_DETAIL,
        ALL_FACETS,
        NO_FACETS
    }


    /**
     * Null, empty or whitespace-only text clears the view instead of showing blanks; for example "
     * " becomes "". Any other value is shown untrimmed.
     */
    public final void setTextOrEmpty(TextView textView, String strValue) {
        if (strValue != null && strValue.trim().length() > 0) {
            textView.setText(strValue);
        } else {
            textView.setText("");
        }
    }

    /**
     * Reads the origin name from the activity intent and maps favorite, recent and search result
     * list alike to PLACE_DETAILS. A missing or empty type, or any other origin, gives null, and
     * the favorite logging then skips its log call. A name that is not a PoiOrigin constant makes
     * valueOf throw IllegalArgumentException.
     */
    public final String getDetailSource() {
        String type = getActivity().getIntent().getStringExtra(PoiPanelController.IntentExtraKey.type.name());
        if (type != null && !type.isEmpty()) {
            PoiPanelController.PoiOrigin origin = PoiPanelController.PoiOrigin.valueOf(type);
            if (PoiPanelController.PoiOrigin.favorite == origin) {
                return SearchSource.PLACE_DETAILS.name();
            } else if (PoiPanelController.PoiOrigin.recent == origin) {
                return SearchSource.PLACE_DETAILS.name();
            } else if (PoiPanelController.PoiOrigin.searchResultList == origin) {
                return SearchSource.PLACE_DETAILS.name();
            }
        }
        return null;
    }

    /**
     * Only a GLMapDashboardPOIAnnotation carries a result. A null annotation or any other
     * annotation type yields null, and callers must handle that.
     */
    public final CommonSearchResult getSearchResultFromAnnotation() {
        CommonSearchResult searchResult = null;
        GLMapAnnotation annotation = this.annotation;
        if( annotation != null ) {
            if (annotation instanceof GLMapDashboardPOIAnnotation) {
                searchResult = ((GLMapDashboardPOIAnnotation) this.annotation).searchResult;
            }
        }
        return searchResult;
    }

    /**
     * An organic ad whose entity is an Event gets a NativeServiceBridge. Every other case,
     * including a null searchResult, gets a CommonSearchHandler built from the annotation's result
     * and the stored position.
     */
    @Override
    public BasePresenter createTracker() {
        boolean eventPlace = searchResult != null && searchResult.isOrganicAds()
                        && searchResult.getEntity().entityType == EntityType.Event;
        if(! eventPlace ) {
            return new CommonSearchHandler((BaseActivity) getActivity(), getSearchResultFromAnnotation(), position);
        } else {
            return new NativeServiceBridge((BaseActivity) getActivity());
        }
    }

    /**
     * The firstPageShown flag in the tracker's intent makes the first show silent: it only sets
     * the flag. Later shows, once the flag is true, log a detail view with the search request id
     * stored in that intent, provided a result is present.
     */
    @Override
    public void onShow() {
        if (pageTracker != null) {
            if (pageTracker.getIntent().getBooleanExtra(PoiPanelController.IntentExtraKey.firstPageShown.name(), false)) {
                String searchRequestId = pageTracker.getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                if(searchResult != null)
                EventLogger.logSearchResult(searchResult, position, EntityEventType.Detail, ActionType.details, "DetailView", searchRequestId);
            } else {
                pageTracker.getIntent().putExtra(PoiPanelController.IntentExtraKey.firstPageShown.name(), true);
            }
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onValidate(String pageUrl) {
        return true;
    }

    @Override
    public void onReport(String pageUrl) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * State is restored only when nothing set the annotation beforehand, so an annotation handed
     * in by the caller wins over the saved one. The result is then taken from whichever annotation
     * is in place, and the image loader is fetched before the base class's onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && annotation == null) {
            if (savedInstanceState.containsKey(PoiDetailFragment.StateKey.annotation.name())) {
                annotation = savedInstanceState.getParcelable(PoiDetailFragment.StateKey.annotation.name());
            }
            if (savedInstanceState.containsKey(PoiDetailFragment.StateKey.position.name())) {
                position = savedInstanceState.getInt(PoiDetailFragment.StateKey.position.name());
            }
            if (savedInstanceState.containsKey(StateKey.searchCat.name())) {
                categoryNode = savedInstanceState.getParcelable(StateKey.searchCat.name());
            }
        }
        searchResult = getSearchResultFromAnnotation();
        imageLoader = ImageLoader.getInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout without a parent, wires every button to this fragment's click handler,
     * then fills the panel from the result. Sponsored results show a short form built from the ad
     * payload. Organic results are filled according to annotationType. A result that is neither,
     * or a null result, leaves the layout as inflated. The root's tag is cleared before the view
     * is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.dashboard_poi_detail0fragment, null);

        rootView.findViewById(R.id.placeDetail0Drive).setOnClickListener(this);
        rootView.findViewById(R.id.placeDetail0Like).setOnClickListener(this);
        rootView.findViewById(R.id.placeDetail0Call).setOnClickListener(this);
        rootView.findViewById(R.id.placeDetail0Feedback).setOnClickListener(this);
        rootView.findViewById(R.id.placeDetail0Share).setOnClickListener(this);
        rootView.findViewById(R.id.reviewRatingContainer).setOnClickListener(this);
        rootView.findViewById(R.id.currentLocFavorite).setOnClickListener(this);
        rootView.findViewById(R.id.currentLocParking).setOnClickListener(this);

        // Note controls are wired only when the layout contains the notes container, because
        // findViewById returns null for views that the layout lacks.
        if (rootView.findViewById(R.id.notesContainer) != null) {
            rootView.findViewById(R.id.notesCancel).setOnClickListener(this);
            rootView.findViewById(R.id.notesAdd).setOnClickListener(this);
            rootView.findViewById(R.id.notesColorRed).setOnClickListener(this);
            rootView.findViewById(R.id.notesColorOrange).setOnClickListener(this);
            rootView.findViewById(R.id.notesColorPink).setOnClickListener(this);
            rootView.findViewById(R.id.notesColorGreen).setOnClickListener(this);
            rootView.findViewById(R.id.notesColorBlue).setOnClickListener(this);
            rootView.findViewById(R.id.notesColorBlack).setOnClickListener(this);
        }

         // Taken again from the current annotation so that a view rebuilt without a new onCreate
         // still matches the annotation the fragment holds now.
         searchResult = getSearchResultFromAnnotation();

        if(searchResult != null) {
            View adsIcon = rootView.findViewById(R.id.placeDetail0AdsIcon);
            if (searchResult.isSponsorAd()) {
                adsIcon.setVisibility(View.VISIBLE);
                // ads main page. show shorten information
                View container = rootView;
                // The payload of a sponsored result is cast to SearchAdvertisement. A null payload
                // skips all filling, and the panel keeps its inflated defaults.
                SearchAdvertisement adData = (SearchAdvertisement) searchResult.payload;
                if (adData != null) {
                    TextView brandText = (TextView) container.findViewById(R.id.placeDetail0BrandName);
                    setTextOrEmpty(brandText, adData.businessName);

                    /* disable favorite */
                    View favoriteView = container.findViewById(R.id.placeDetail0Like);
                    // A sponsored ad cannot become a favorite, so the like button is cleared,
                    // disabled and made unclickable.
                    favoriteView.setSelected(false);
                    favoriteView.setEnabled(false);
                    favoriteView.setClickable(false);

                    /* show estimated drive */
                    TextView driveText = (TextView) container.findViewById(R.id.placeDetail0DriveText);
                    Location bestLocation = LocationService.INSTANCE.getBestLocation();
                    // A positive distance from the ad is used as given. Zero or a negative value
                    // falls back to the distance from the best known location to the ad's geocode;
                    // for example distanceMetres 0 with the ad 1200 m away gives 1200. The value
                    // feeds both the text and the drive icon.
                    int meters = adData.distanceMetres > 0 ? adData.distanceMetres : AppUtils.distanceToLocation(adData.geocode, bestLocation);
                    String driveDistance = RouteFormatter.INSTANCE.formatDistance(getActivity().getApplication(), meters, UserSettings.INSTANCE.getUnitsType());
                    setTextOrEmpty(driveText, driveDistance);
                    updateDriveIcon(container, meters);

                    TextView detailAddress = (TextView) container.findViewById(R.id.poiDetailAddressText);
                    setTextOrEmpty(detailAddress, AppUtils.formatFullAddress(adData.address));

                    // The phone row stays hidden unless the ad has a number; after this,
                    // showReviewCount with a null entity and isFinished false shows the loading
                    // text when online or clears the count line when offline.
                    if (!adData.phoneNumber.isEmpty()) {
                        TextView phoneNumber = (TextView) container.findViewById(R.id.placeDetailPhoneNumberText);
                        container.findViewById(R.id.placeDetailPhone).setVisibility(View.VISIBLE);
                        setTextOrEmpty(phoneNumber, formatPhoneNumber(adData.phoneNumber));
                    }

                    /* show reviews loading state */
                    this.showReviewCount(null, false);
                }
            } else if( searchResult.isOrganicAds()) {
                // Organic results keep the ad icon hidden. The entity comes from the nested search
                // result, and a null payload, nested result or entity skips all filling.
                adsIcon.setVisibility(View.GONE);
                //update organic ads detail here
                EntityResultWithOrganicAds adData = (EntityResultWithOrganicAds) searchResult.payload;
                final Entity entity = adData != null && adData.searchResult != null ? adData.searchResult.entity : null;
                if (entity != null) {
                    this.entity = entity;
                    View container = rootView;
                    TextView brandName = (TextView) container.findViewById(R.id.placeDetail0BrandName);
                    // Home, work and current-location markers show a fixed label from resources.
                    // Other markers show the display name, which falls back from the name to the
                    // street, then the address, then a generic label.
                    String brand =
                            annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.HOME ? getResources().getString(R.string.homeMainText)
                                    : annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.WORK ? getResources().getString(R.string.workMainText)
                                    : annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.CURRENT_LOCATION ?  getResources().getString(R.string.navRoutePlanningCurrentLocation)
                                    : getDisplayName(entity);
                    setTextOrEmpty(brandName, brand);

                    TextView driveText = (TextView) container.findViewById(R.id.placeDetail0DriveText);
                    Location bestLocation = LocationService.INSTANCE.getBestLocation();
                    // Distance from the best known location to the entity's rooftop point, used
                    // for the drive text and icon.
                    int meters = AppUtils.distanceToLocation(entity.rooftopGeocode, bestLocation);

                    // An address string stored on the annotation replaces the formatted distance
                    // in the drive text line. The computed distance still decides the drive icon
                    // below.
                    if (annotation instanceof GLMapDashboardPOIAnnotation && !TextUtils.isEmpty(((GLMapDashboardPOIAnnotation) annotation).address)) {
                        showDriveText();
                    } else {
                        String unitText = RouteFormatter.INSTANCE.formatDistance(getActivity().getApplication(), meters, UserSettings.INSTANCE.getUnitsType());
                        setTextOrEmpty(driveText, unitText);
                    }
                    updateDriveIcon(container, meters);

                    // Home and work put the formatted address in the reviews count line, show the
                    // full address and any weather, hide the action buttons and the divider, and
                    // stop the progress bar. No reviews or hours are loaded for them.
                    if (annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.HOME
                            || annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.WORK) {
                        Address address = this.entity.displayAddress;
                        if (address != null) {
                            String fmtAddress = address.formattedAddress;
                            TextView mainAddressText = (TextView) container.findViewById(R.id.reviewsCount);
                            setTextOrEmpty(mainAddressText, fmtAddress);
                        }
                        showAddress(this.entity);
                        refreshWeatherIfAvailable();
                        container.findViewById(R.id.buttons).setVisibility(View.GONE);
                        container.findViewById(R.id.divideLine).setVisibility(View.GONE);
                        hideProgressBar();
                        // if home, work, rgc, cl,  show notes in case of user want to add note info
                        if (this.entity != null && this.entity.entityType == EntityType.Address) {
                            container.findViewById(R.id.notesContainer).setVisibility(View.VISIBLE);
                            showNotes(this.entity);
                        }
                    } else if (annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.RGC) {
                        // Reverse-geocoded points use the short address; when that is empty they
                        // fall back to the one-line form, hide the address row and disable liking.
                        // Otherwise the favorite state and full address are shown. Nothing here
                        // runs when the entity has no display address.
                        String mainAddress = "";
                        Address address = this.entity.displayAddress;
                        if (address != null) {
                            mainAddress = AppUtils.formatAddressOrEmpty(address);
                            if (TextUtils.isEmpty(mainAddress)) {
                                mainAddress = AppUtils.formatAddressLine(this.entity.displayAddress);
                                container.findViewById(R.id.placeDetailAddress).setVisibility(View.GONE);
                                container.findViewById(R.id.placeDetail0Like).setEnabled(false);
                            } else {
                                // show address
                                updateFavoriteState();
                                showAddress(this.entity);
                            }

                            TextView mainAddressText = (TextView) container.findViewById(R.id.reviewsCount);
                            setTextOrEmpty(mainAddressText, mainAddress);
                            refreshWeatherIfAvailable();

                            // Calling and feedback are hidden for a reverse-geocoded point, and
                            // the progress bar is stopped because no reviews or hours load here.
                            container.findViewById(R.id.placeDetail0Call).setVisibility(View.GONE);
                            container.findViewById(R.id.placeDetail0Feedback).setVisibility(View.GONE);
                            hideProgressBar();

                            if (this.entity != null && this.entity.entityType == EntityType.Address) {
                                container.findViewById(R.id.notesContainer).setVisibility(View.VISIBLE);
                                showNotes(this.entity);
                            }
                        }
                    } else if (annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.CURRENT_LOCATION) {
                        // Current location shows the full address in the reviews count line, shows
                        // its own favorite and parking buttons in place of the drive button and
                        // the button bar, and hides the address row and the notes divider.
                        Address add = this.entity.displayAddress;
                        if (add != null) {
                            String fmtAddress = AppUtils.formatFullAddress(add);
                            TextView mainAddressText = (TextView) container.findViewById(R.id.reviewsCount);
                            setTextOrEmpty(mainAddressText, fmtAddress);
                        }
                        updateFavoriteState();
                        View notes0DivideLine = container.findViewById(R.id.notes0divideLine);
                        if (notes0DivideLine != null) {
                            notes0DivideLine.setVisibility(View.GONE);
                        }

                        container.findViewById(R.id.currentLocFavorite).setVisibility(View.VISIBLE);
                        container.findViewById(R.id.currentLocParking).setVisibility(View.VISIBLE);
                        container.findViewById(R.id.placeDetail0Drive).setVisibility(View.GONE);
                        container.findViewById(R.id.buttons).setVisibility(View.GONE);
                        container.findViewById(R.id.divideLine).setVisibility(View.GONE);
                        container.findViewById(R.id.placeDetailAddress).setVisibility(View.GONE);
                        hideProgressBar();

                        // if home, work, rgc, cl,  show notes in case of user want to add note info
                        if (this.entity != null && this.entity.entityType == EntityType.Address) {
                            container.findViewById(R.id.notesContainer).setVisibility(View.VISIBLE);
                            showNotes(this.entity);
                        }
                    } else {
                        // Ordinary places get the phone row, favorite state, address, weather,
                        // website, reviews and, for active entities, today's hours. The phone row
                        // appears only for a non-empty number.
                        String phoneNumber = this.entity.phoneNumber;
                        if (phoneNumber != null && !phoneNumber.isEmpty()) {
                            TextView phoneNumberText = (TextView) container.findViewById(R.id.placeDetailPhoneNumberText);
                            container.findViewById(R.id.placeDetailPhone).setVisibility(View.VISIBLE);
                            setTextOrEmpty(phoneNumberText, formatPhoneNumber(this.entity.phoneNumber));
                        }
                        updateFavoriteState();
                        showAddress(this.entity);
                        refreshWeatherIfAvailable();
                        final String website = this.entity.website;
                        if (!TextUtils.isEmpty(website)) {
                            String subWebsite;
                            // The prefix is chosen by whether "https" appears anywhere in the
                            // value. A value that has neither prefix is cut at its first slash,
                            // and one with no slash at all is shown whole.
                            String tag = website.contains("https")? "https://" : "http://";
                            if (website.indexOf(tag) > -1) {
                                int index = website.indexOf(tag) + tag.length();
                                subWebsite = website.substring(index);
                                if (subWebsite.indexOf("/") > -1) {
                                    int end = subWebsite.indexOf("/");
                                    subWebsite = subWebsite.substring(0, end);
                                }
                            } else if (website.indexOf("/") > -1) {
                                int end = website.indexOf("/");
                                subWebsite = website.substring(0, end);
                            } else {
                                subWebsite = website;
                            }
                            if (!TextUtils.isEmpty(subWebsite) && !subWebsite.contains("www")) {
                                subWebsite = StringUtils.concat("www.", subWebsite);
                            }

                            // The span covers the whole text. LinkMovementMethod is what makes a
                            // TextView pass taps on to its clickable spans.
                            final Spannable subWebsiteSpannable = new SpannableString(subWebsite);
                            ClickableSpan clickableSpan = new UrlClickableSpan(this, website);
                            subWebsiteSpannable.setSpan(clickableSpan, 0, subWebsite.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            TextView websiteText = (TextView) container.findViewById(R.id.placeDetailWebsiteText);
                            websiteText.setText(subWebsiteSpannable);
                            websiteText.setMovementMethod(LinkMovementMethod.getInstance());
                            container.findViewById(R.id.placeDetailWebsite).setVisibility(View.VISIBLE);
                        }

                        // false marks reviews as possibly still loading, so an entity that is not
                        // yet enabled shows the loading text instead of "no reviews".
                        updateReviews(false);

                        // Inactive entities get no hours. Offline, the progress bar is hidden
                        // here, because showTodayOpenHours, which hides it in the active case, is
                        // not called.
                        if (this.entity.active) {
                            showTodayOpenHours();
                        } else {
                            if (!isNetworkOrWifiAvailable()) {
                                hideProgressBar();
                            }
                        }
                    }
                }
            }
        }

        this.rootView.setTag(null);
        return this.rootView;
    }

    /**
     * Shows the full formatted address of the given entity in the address row. An empty or null
     * format clears the row through setTextOrEmpty.
     */
    public void showAddress(Entity entity) {
        TextView view = (TextView) rootView.findViewById(R.id.poiDetailAddressText);
        setTextOrEmpty(view, AppUtils.formatFullAddress(entity.displayAddress));
    }


    /**
     * Groups the digits by length. Seven characters become 3-4, e.g. "5551234" gives "555-1234".
     * Eight to ten put the extra leading digits first, e.g. "4155551234" gives "415-555-1234" and
     * "12345678" gives "1-234-5678". Eleven or more without a dash keep only the last ten, so
     * "14155551234" gives "415-555-1234". Longer values that already contain a dash are returned
     * unchanged, and anything shorter than seven becomes "".
     */
    public final String formatPhoneNumber(String phone) {
        if (phone.length() == 7) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3);
        } else if (phone.length() > 7 && phone.length() <= 10) {
            int index = phone.length() - 7;
            phone = phone.substring(0, index) + "-" + phone.substring(index, index + 3) + "-" + phone.substring(index + 3);
        } else if (phone.length() >= 11) {
            if (!phone.contains("-")) {
                String tail = phone.substring(phone.length() - 10);
                int index = tail.length() - 7;
                phone = tail.substring(0, index) + "-" + tail.substring(index, index + 3) + "-" + tail.substring(index + 3);
            }
        } else {
           phone = "";
        }
        return phone;
    }

    /**
     * Drops the connectivity listener added in onResume, so a paused fragment receives no state
     * changes.
     */
    @Override
    public void onPause() {
        super.onPause();
        TnConnectivityManager.getInstance().removeListener(this);

    }


    /**
     * The buttons are refreshed right away, because connectivity may have changed while the
     * fragment was paused and no listener was registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        // listen for connectivity changes to enable and disable the buttons
        TnConnectivityManager.getInstance().addListener(this);
        updateButtonsEnabled();
    }

    /**
     * Writes the three keys that onCreate reads back. The annotation and category are stored as
     * Parcelables.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(StateKey.annotation.name(), annotation);
        outState.putInt(PoiDetailFragment.StateKey.position.name(), position);
        outState.putParcelable(StateKey.searchCat.name(), this.categoryNode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing unless the annotation is a dashboard POI annotation. That check also makes the
     * casts in the favorite branch valid. Each case handles one button id.
     */
    @Override
    public void onViewClicked(View view) {
        if (view != null) {

            if (annotation == null || !(annotation instanceof GLMapDashboardPOIAnnotation)) {
                return;
            }

            InputMethodManager imm;
            switch (view.getId()) {
                // Routing needs the network, so offline the click only shows a toast and returns
                // before any logging.
                case R.id.placeDetail0Drive:
                    //check the network for navigation
                    if (!CategoryUtils.isNetworkOnline()) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.commonNetworkException),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    logDetailEvent(EntityEventType.Drive, ActionType.navigation, "DetailView");

                    // The result's iid is stored in the activity intent before route planning is
                    // launched.
                    String iid = searchResult.iid;
                    Intent intent = getActivity().getIntent();
                    intent.putExtra(TabCallbacks.ExtraKey.iid.name(), iid);

                    // Resolves the place type: poi by default. When an origin type is present, an
                    // explicit driveType extra wins; otherwise favorite and recent map to their
                    // own types and the search list maps to poi. Home and work markers override
                    // all of this.
                    PlaceType refType = PlaceType.poi;
                    String poiType = getActivity().getIntent().getStringExtra(PoiPanelController.IntentExtraKey.type.name());
                    if (poiType != null && !poiType.isEmpty()) {

                        refType = (PlaceType) getActivity().getIntent().getSerializableExtra(PoiPanelController.IntentExtraKey.driveType.name());

                        if( refType == null ) {
                            PoiPanelController.PoiOrigin origin = PoiPanelController.PoiOrigin.valueOf(poiType);
                            if (PoiPanelController.PoiOrigin.favorite == origin) {
                                refType = PlaceType.favorite;
                            } else if (PoiPanelController.PoiOrigin.recent == origin) {
                                refType = PlaceType.recent;
                            } else if (PoiPanelController.PoiOrigin.searchResultList == origin) {
                                refType = PlaceType.poi;
                            }
                        }
                    }
                    // home and work use their own place type
                    if( annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.HOME ) {
                        refType = PlaceType.home;
                    } else  if( annotationType == GLMapDashboardPOIAnnotation.DashboardPoiCategory.WORK ) {
                        refType = PlaceType.work;
                    }
                    RoutePlanningActivity.launchWithResolvedDriveType(getActivity(), searchResult.getEntity(), refType);
                    break;

                case R.id.placeDetail0Feedback:
                    // check the network. start to web view of feedback
                    if (isNetworkOrWifiAvailable()) {
                        String urlPrefix = PlaceConfig.instance.getHtmlFeedback().getProperty("scout.feedback.poi.detail.url");
                        String url = NativeServiceBridge.appendClientInfo(urlPrefix);
                        url = NativeServiceBridge.appendViewportSize(url);
                        url = NativeServiceBridge.appendFeedbackDataUrl(url);
                        Entity entity = searchResult.getEntity();
                        // The entity's name is overwritten with its display name before feedback
                        // starts, so a nameless entity reaches the feedback screen with a street,
                        // an address or the fallback label.
                        entity.name = getDisplayName(entity);
                        FeedbackActivity.start(getActivity(), searchResult.getEntity(), FeedbackActivity.FeedbackType.POI);

                        // add entity feedback event logger
                        String sdpId = searchResult.getEntity().entityId;
                        double distance = AppUtils.distanceToLocation(searchResult.getEntity().rooftopGeocode, LocationService.INSTANCE.getBestLocation());

                        // A missing category gives an empty id and label in the feedback log. The
                        // distance logged is in metres.
                        CategoryNode categoryNode = AppUtils.findCategoryNode(searchResult.getEntity().categories);
                        String categoryId = categoryNode != null ? categoryNode.categoryId : "";
                        String categoryName = categoryNode != null && categoryNode.displayLabel != null ? categoryNode.displayLabel : "";

                        AnalyticsLogger.logEntityFeedbackDetailed(TapAction.CLICK, searchResult.isSponsorAd(), sdpId,
                                distance, categoryId, categoryName);

                    } else {
                        AppUtils.showToast(getActivity(), getString(R.string.commonNetworkException));
                    }
                    break;
                case R.id.placeDetail0Share:
                    logDetailEvent(EntityEventType.Shared, ActionType.share, "DetailView");

                    // Sponsored results log an empty entity id; others log the id of the entity
                    // field set in onCreateView.
                    if( searchResult.isSponsorAd() ) {
                       AnalyticsLogger.logSharePlace( UserAction.CLICK, null,  SearchSource.SRP, "");
                    } else {
                       AnalyticsLogger.logSharePlace( UserAction.CLICK, null,  SearchSource.SRP, entity.entityId);
                    }

                    ShareMainListActivity.startShare(getActivity(), searchResult.getEntity());
                    break;
                case R.id.placeDetail0Call:
                    logDetailEvent(EntityEventType.Call, ActionType.call, "DetailView");

                    if (searchResult != null && searchResult.getEntity() != null) {
                        double distance = AppUtils.distanceToLocation(searchResult.getEntity().rooftopGeocode, LocationService.INSTANCE.getBestLocation());
                        CategoryNode categoryNode = AppUtils.findCategoryNode(searchResult.getEntity().categories);
                        String categoryId = categoryNode != null && categoryNode.displayLabel != null ? categoryNode.displayLabel : "";

                        AnalyticsLogger.logEntityCall(UserAction.CLICK.name(), distance,  categoryId,
                                searchResult.isSponsorAd(), searchResult.getEntity().entityId);

                        // The number goes into the activity intent, and the call is left to the
                        // activity after its requestPermission for CALL_PHONE with code 9005.
                        // Nothing happens without a result or entity.
                        DashboardFragmentActivity dashboardFragmentActivity = ((DashboardFragmentActivity) getActivity());
                        String phoneNumber = searchResult.getEntity().phoneNumber;
                        dashboardFragmentActivity.getIntent().putExtra(BaseActivity.ExtraKey.phoneNumber.name(), phoneNumber);

                        dashboardFragmentActivity.requestPermission("android.permission.CALL_PHONE", 9005);
                    }
                    break;

                // A tap on a note row deletes it only while its delete icon is showing. The row's
                // tag holds the note text, and the first stored note with that text, ignoring
                // case, is removed before the rest are saved.
                case R.id.notesItem:
                    // if notes delete button is shown, remove the notes item view
                    ImageView delete = (ImageView) view.findViewById(R.id.notes0itemDelete);
                    if (delete.getVisibility() != View.GONE) {
                        LinearLayout notesListViewContainer = (LinearLayout) rootView.findViewById(R.id.notesListViewContainer);
                        String removeNote = view.getTag().toString();

                        noteViews.remove(view);
                        notesListViewContainer.removeView(view);
                        if (notes != null) {
                            for (Note n : notes) {
                                if (n.text.equalsIgnoreCase(removeNote)) {
                                    notes.remove(n);
                                    UserMarkerManager.instance.saveNotes(searchResult.getEntity(), notes);
                                    // Breaking right after the removal stops the for-each loop
                                    // from advancing over a list it has just changed, which would
                                    // throw ConcurrentModificationException.
                                    break;
                                }
                            }
                        }
                        // With no notes left, the panel returns to its add state.
                        if (noteViews.size() == 0 || notes.size() == 0) {
                            AppUtils.showNotesAddPanel(rootView);
                        }
                    }
                    break;

                // The button has two roles. With the edit panel open, it hides the keyboard, adds
                // a row from the typed text and the edit field's current default text color, and
                // stores the note. With the panel closed, it opens the panel and hides the delete
                // icons. Either way the input is cleared afterwards.
                case R.id.notesAdd:
                    // at most 10 notes; otherwise show the limit message
                    if (noteViews.size() >= 10 || notes.size() >= 10) {
                        Toast.makeText(getActivity(), R.string.notes0lineLimit, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    EditText editContent = (EditText) rootView.findViewById(R.id.editContent);
                    View container = rootView.findViewById(R.id.addNotesContainer);
                    if (container.getVisibility() == View.VISIBLE) {
                        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                        // A null row from addNoteItemView stores nothing; a non-null row is wired
                        // to this click handler so that tapping it can delete it later.
                        View noteEachView = AppUtils.addNoteItemView(rootView, getActivity(), editContent.getText().toString(), editContent.getTextColors().getDefaultColor());

                        if (noteEachView != null) {
                            noteEachView.setOnClickListener(this);
                            this.addNote(noteEachView, searchResult.getEntity());
                        }
                    } else {
                        // show the edit panel to add notes. When finish the note, clicking this button also add note item view.
                        AppUtils.showNotesEditPanel(rootView);
                        hideNoteDeleteButtons();
                    }
                    editContent.setText("");
                    break;
                // Each color button hands the choice to AppUtils. The note's color is later read
                // from the edit field's default text color when the note is added.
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
                // Cancel has two roles. It closes an open edit panel and offers delete. With the
                // panel already closed, it leaves delete mode: add comes back, this button hides
                // and all delete icons go away. With no notes at all, the add panel is shown
                // instead.
                case R.id.notesCancel:
                    View editNoteContainer = rootView.findViewById(R.id.addNotesContainer);
                    View cancel = rootView.findViewById(R.id.notesCancel);
                    View add = rootView.findViewById(R.id.notesAdd);
                    View deleteNotes = rootView.findViewById(R.id.notesDelete);
                    // if notes list view is empty, always show add panel
                    if (editNoteContainer == null)
                        break;
                    if (noteViews.size() == 0 || notes.size() == 0) {
                        AppUtils.showNotesAddPanel(rootView);
                        break;
                    }

                    if (editNoteContainer.getVisibility() == View.VISIBLE) {
                        editNoteContainer.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        deleteNotes.setVisibility(View.VISIBLE);
                        deleteNotes.setOnClickListener(this);
                    } else {
                        deleteNotes.setVisibility(View.VISIBLE);
                        add.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                        hideNoteDeleteButtons();
                    }
                    break;
                // Enters delete mode: every note row shows its delete icon, the delete button
                // hides, and cancel takes the place of add.
                case R.id.notesDelete:
                    if (noteViews != null) {
                        for (View v : this.noteViews) {
                            ImageView notes0itemDelete = (ImageView) v.findViewById(R.id.notes0itemDelete);
                            notes0itemDelete.setVisibility(View.VISIBLE);
                        }
                    }
                    view.setVisibility(View.GONE);
                    View notesCancel = rootView.findViewById(R.id.notesCancel);
                    View notesAdd = rootView.findViewById(R.id.notesAdd);
                    notesCancel.setVisibility(View.VISIBLE);
                    notesAdd.setVisibility(View.GONE);
                    break;
                // Picks the rating URL the same way showReviewCount picks the rating to show. A
                // single rating is used whatever its source. With several, lodging places take the
                // first TripAdvisor rating and other places the first Yelp one. No match leaves
                // the URL empty, and nothing opens.
                case R.id.reviewRatingContainer:
                    String reviewUrl = "";
                    if (searchResult != null) {
                        Entity entity = searchResult.getEntity();
                        if (entity.facet != null && entity.facet.ratings != null && !entity.facet.ratings.isEmpty()) {
                            List<RatingLocal> tripAdvisorRatings = entity.facet.ratings;
                            if (tripAdvisorRatings.size() == 1) {
                                RatingLocal tripAdvisor = tripAdvisorRatings.get(0);
                                if (tripAdvisor != null)
                                    reviewUrl = tripAdvisor.url;
                            } else {
                                for (int i = 0; i < tripAdvisorRatings.size(); i++) {
                                    RatingLocal tripAdvisor = tripAdvisorRatings.get(i);
                                    if (CategoryUtils.hasLodgingTag(entity)) {
                                        if (ReviewSource.TRIPADVISOR.name().equals(tripAdvisor.source)) {
                                            reviewUrl = tripAdvisor.url;
                                            break;
                                        }
                                    } else {
                                        if (ReviewSource.YELP.name().equals(tripAdvisor.source)) {
                                            reviewUrl = tripAdvisor.url;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(reviewUrl)) {
                        if (reviewUrl.startsWith("yelp:///")) {
                            AnalyticsLogger.logOpenExternalLink(UserAction.CLICK.name(), ReviewProvider.Yelp.name());
                        } else {
                            AnalyticsLogger.logOpenExternalLink(UserAction.CLICK.name(), ReviewProvider.TripAdvisor.name());
                        }

                        try {
                            Uri uri = Uri.parse(reviewUrl);
                            Intent openYelpLink = new Intent(Intent.ACTION_VIEW, uri);
                            getActivity().startActivity(openYelpLink);
                        } catch (ActivityNotFoundException exception) {
                            if (reviewUrl.startsWith("yelp:///")) {
                                reviewUrl = reviewUrl.replace("yelp:///", "http://www.yelp.com/");
                                Uri uri = Uri.parse(reviewUrl);
                                Intent openYelpLink = new Intent(Intent.ACTION_VIEW, uri);
                                getActivity().startActivity(openYelpLink);
                            }
                        }
                    }
                    break;

                case R.id.currentLocFavorite:
                case R.id.placeDetail0Like:
                    if (searchResult == null || searchResult.getEntity() == null)
                        break;
                    View favorite = getView().findViewById(R.id.placeDetail0Like);
                    // Both like buttons flip together. The new state is read from
                    // currentLocFavorite, which keeps the two in step.
                    favorite.setSelected(!favorite.isSelected());

                    View detailView  = getView().findViewById(R.id.currentLocFavorite);
                    detailView.setSelected(!detailView.isSelected());
                    boolean liked = detailView.isSelected();

                    // Metres times 0.000621371192 gives miles; e.g. 1609 m is about 1.0 mile. The
                    // liked state decides whether the entity is added to or removed from
                    // favorites, and a toast and log follow either way.
                    Entity resultEntity = searchResult.getEntity();
                    // distance in miles
                    double distance = AppUtils.distanceToLocation(resultEntity.rooftopGeocode, LocationService.INSTANCE.getBestLocation()) * 0.000621371192;

                    if (liked) {
                        UserMarkerManager.instance.addItemTo(resultEntity, null, RecentItemType.FAVORITE);
                        Toast.makeText(getActivity(), getString(R.string.placeAddFavorite), Toast.LENGTH_SHORT).show();
                        logDetailEvent(EntityEventType.AddToMyPlaces, ActionType.details, "DetailView");

                        // Logging happens only when getDetailSource names a source. An origin from
                        // the search result list uses the search variant of the log call.
                        String detailSource = getDetailSource();
                        String type = getActivity().getIntent().getStringExtra(PoiPanelController.IntentExtraKey.type.name());
                        if (detailSource != null && !detailSource.isEmpty()) {
                            if (detailSource.equals(SearchSource.SRP.name()) || PoiPanelController.PoiOrigin.searchResultList.name().equals(type)) {
                                AppUtils.logAddFavoriteWithSearch(LikeAction.LIKE, detailSource, resultEntity.entityId, distance);
                            } else {
                                AppUtils.logAddFavorite(LikeAction.LIKE, detailSource, resultEntity.entityId,
                                        distance);
                            }
                        }

                    } else {
                        UserMarkerManager.instance.removeFavorites(resultEntity);
                        Toast.makeText(getActivity(), getString(R.string.placeRemoveFavorite), Toast.LENGTH_SHORT).show();
                        String detailSource = getDetailSource();

                        String type = getActivity().getIntent().getStringExtra(PoiPanelController.IntentExtraKey.type.name());

                        if (detailSource != null && !detailSource.isEmpty()) {
                            if (detailSource.equals(SearchSource.SRP.name()) || PoiPanelController.PoiOrigin.searchResultList.name().equals(type)) {
                                AppUtils.logAddFavoriteWithSearch(LikeAction.UNLIKE, detailSource, resultEntity.entityId,
                                        distance);
                            } else {
                                AppUtils.logAddFavorite(LikeAction.UNLIKE, detailSource, resultEntity.entityId,
                                        distance);
                            }
                        }

                    }
                    //force refresh
                    UserMarkerManager.forceRefresh = true;

                    // forceRefresh is set just above. Map markers are adjusted only while the
                    // favorites layer is shown, and the branches that update the map themselves
                    // set forceRefresh back to false.
                    if (UserSettings.INSTANCE.isFavoritesLayerOn()) {
                        // markers that are neither recommendation nor favorite: only rgc and current location markers are updated
                        boolean isCurrentMarkerCategory = true;
                        // Recommendation and favorite markers change category in place. Any other
                        // marker goes through the reverse-geocode or current-location paths.
                        if (((GLMapDashboardPOIAnnotation) annotation).isRecommendation() || ((GLMapDashboardPOIAnnotation) annotation).category == GLMapDashboardPOIAnnotation.DashboardPoiCategory.FAV) {
                            isCurrentMarkerCategory = false;
                        }

                        if (isCurrentMarkerCategory) {
                            // A reverse-geocoded marker is handled by the activity through
                            // pendingRgcClear. forceRefresh stays true on this path.
                            if (((GLMapDashboardPOIAnnotation) annotation).isRgc()) {
                                DashboardFragmentActivity activity = (DashboardFragmentActivity) getActivity();
                                activity.pendingRgcClear = true;
                            } else if (((GLMapDashboardPOIAnnotation) annotation).isCurrentLocation()) {
                                PoiPanelController poiManager = ((DashboardFragmentActivity) getActivity()).poiManager;
                                GLMapDashboardPOIAnnotation currentAnnotation = (GLMapDashboardPOIAnnotation) annotation;
                                Entity currentEntity = currentAnnotation.searchResult.getEntity();

                                // look for the favorite marker of the same entity
                                GLMapDashboardPOIAnnotation favoriteAnnotation = null;
                                if (currentEntity != null) {
                                    ArrayList<GLMapDashboardPOIAnnotation> favoriteAnnotations = poiManager.activity.favoriteAnnotations;
                                    if (favoriteAnnotations != null) {
                                        for (GLMapDashboardPOIAnnotation candidate : favoriteAnnotations) {
                                            // Candidates are matched by entity id, ignoring case.
                                            // A candidate with a null id is skipped.
                                            if (candidate.searchResult.getEntity().entityId != null
                                                    && candidate.searchResult.getEntity().entityId.equalsIgnoreCase(currentEntity.entityId)) {
                                                favoriteAnnotation = candidate;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Liking adds a new FAV marker only when none exists for the
                                // entity yet. Unliking removes the matching marker from both the
                                // favorites list and the map.
                                if (liked) {
                                    if (favoriteAnnotation == null) {
                                        GLMapDashboardPOIAnnotation newFavorite = poiManager.createAnnotation(currentAnnotation.searchResult.getEntity(),
                                                GLMapDashboardPOIAnnotation.DashboardPoiCategory.FAV);
                                        poiManager.activity.addFavoriteAnnotation(newFavorite);
                                        GLMapSurfaceView mapView = (GLMapSurfaceView) poiManager.activity.findViewById(R.id.commonMapSurfaceView);
                                        mapView.showAnnotation(newFavorite);
                                    }
                                } else if (favoriteAnnotation != null) {
                                    DashboardFragmentActivity dashboardActivity = poiManager.activity;
                                    ArrayList<GLMapDashboardPOIAnnotation> favoriteAnnotations = dashboardActivity.favoriteAnnotations;
                                    if (favoriteAnnotations != null && favoriteAnnotations.contains(favoriteAnnotation)) {
                                        dashboardActivity.favoriteAnnotations.remove(favoriteAnnotation);
                                    }
                                    GLMapSurfaceView mapView = (GLMapSurfaceView) poiManager.activity.findViewById(R.id.commonMapSurfaceView);
                                    mapView.removeAnnotation(favoriteAnnotation);
                                }
                                UserMarkerManager.forceRefresh = false;
                            }
                        } else {
                            // switch the marker between favorite and recommendation
                            PoiPanelController poiManager = ((DashboardFragmentActivity) getActivity()).poiManager;
                            GLMapDashboardPOIAnnotation poiAnnotation = (GLMapDashboardPOIAnnotation) annotation;
                            // Liking turns this marker into a favorite, adds it to the favorites
                            // list and refreshes the primary and secondary annotations. Unliking
                            // turns it back into a recommendation and drops it from the list. The
                            // marker is redrawn in both cases.
                            if (liked) {
                                poiAnnotation.setCategory(GLMapDashboardPOIAnnotation.DashboardPoiCategory.FAV);
                                poiManager.activity.addFavoriteAnnotation(poiAnnotation);
                                DashboardFragmentActivity dashboardActivity = poiManager.activity;
                                ArrayList<GLMapDashboardPOIAnnotation> refreshList = new ArrayList<>();
                                if (dashboardActivity.primaryAnnotation != null) {
                                    refreshList.add(dashboardActivity.primaryAnnotation);
                                }
                                if (dashboardActivity.secondaryAnnotation != null) {
                                    refreshList.add(dashboardActivity.secondaryAnnotation);
                                }
                                dashboardActivity.refreshAnnotations(refreshList);
                            } else {
                                poiAnnotation.setCategory(GLMapDashboardPOIAnnotation.DashboardPoiCategory.RECOMMENDATION);
                                DashboardFragmentActivity dashboardActivity = poiManager.activity;
                                ArrayList<GLMapDashboardPOIAnnotation> favoriteAnnotations = dashboardActivity.favoriteAnnotations;
                                if (favoriteAnnotations != null && favoriteAnnotations.contains(poiAnnotation)) {
                                    dashboardActivity.favoriteAnnotations.remove(poiAnnotation);
                                }
                            }
                            UserMarkerManager.forceRefresh = false;
                            GLMapSurfaceView mapView = (GLMapSurfaceView) poiManager.activity.findViewById(R.id.commonMapSurfaceView);
                            mapView.showAnnotation(annotation);
                        }
                    }

                    break;

                // Runs a nearby search when the activity allows one. The search session is cleared
                // and marked as a nearby category search, and the trigger point is stored in the
                // activity intent. Then the list opens with the stored result container and
                // request id. Otherwise the activity's unavailable handler runs.
                case R.id.currentLocParking:
                    PoiPanelController panelController = ((DashboardFragmentActivity) getActivity()).poiManager;
                    if (panelController.activity.canStartNearbySearch()) {
                        // The category is found by a fixed id within the poi group.
                        CategoryNode parkingCategory = CategoryUtils.findCategoryInGroup("600", CategoryLoader.CategoryType.poi);
                        SearchSessionStore sessionStore = SearchSessionStore.SearchSessionStoreHolder.instance;
                        sessionStore.clearSearch();
                        sessionStore.setSearchOriginator(SearchOriginator.NearbyCategorySearch.name());
                        CommonSearchResultContainer resultContainer = (CommonSearchResultContainer) panelController.activity.getIntent()
                                .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                        String searchRequestId = panelController.activity.getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                        panelController.activity.getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(),
                                SearchTrigger.DASHBOARD_RECOMMENDATION.name());
                        PlaceListActivity.startPlaceListWithContainer(panelController.activity, parkingCategory, searchRequestId, resultContainer);
                        break;
                    }
                    panelController.activity.handleNearbySearchUnavailable();
                    break;
            }
        }
    }

    /**
     * Hides the delete icon on every note row, which is how the panel leaves delete mode.
     */
    public final void hideNoteDeleteButtons() {
        if (noteViews != null) {
            for (View v : noteViews) {
                ImageView delete = (ImageView) v.findViewById(R.id.notes0itemDelete);
                delete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each detail action log carries the result, its position and the search request id taken from
     * the activity intent.
     */
    public final void logDetailEvent(EntityEventType eventType, ActionType actionType, String pageName) {
        String searchRequestId = getActivity().getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
        EventLogger.logSearchResult(searchResult, position, eventType, actionType, pageName, searchRequestId);
    }

    /**
     * Text and color are read back from the row's text view, so the stored note matches what is
     * shown. The whole list is saved after each addition. A row without a notesText view is
     * neither stored nor tracked.
     */
    public final void addNote(View noteItemView, Entity entity) {
        TextView view = (TextView) noteItemView.findViewById(R.id.notesText);
        if (view != null) {
            Note note = new Note();
            note.text = view.getText().toString();
            note.color = view.getCurrentTextColor();

            notes.add(note);
            noteViews.add(noteItemView);
            UserMarkerManager.instance.saveNotes(entity, notes);
        }
    }

    /**
     * Replaces both lists, then rebuilds the rows from the stored notes through addNote, which
     * saves the list again after each row; once the loop ends, the store holds the same notes it
     * returned. With any note present, the illustration hides and the delete button appears.
     */
    public final void showNotes(Entity entity) {
        notes = new ArrayList<Note>(10);
        noteViews = new ArrayList<View>(10);
        ArrayList<Note> notesWithLocationId = UserMarkerManager.instance.getNotes(entity);

        if (notesWithLocationId != null && !notesWithLocationId.isEmpty()) {
            View notesEdit = rootView.findViewById(R.id.notesIllustration);
            View notesDelete = rootView.findViewById(R.id.notesDelete);
            View noteItemView = null;
            for (Note note : notesWithLocationId) {
                if (notesDelete != null) {
                    notesDelete.setVisibility(View.VISIBLE);
                    notesDelete.setOnClickListener(this);
                }
                if (notesEdit != null) {
                    if (notesEdit.getVisibility() == View.VISIBLE) {
                        notesEdit.setVisibility(View.GONE);
                    }
                }
                noteItemView = AppUtils.addNoteItemView(rootView, this.getActivity(), note.text, note.color);
                if (noteItemView != null) {
                    noteItemView.setOnClickListener(this);
                    this.addNote(noteItemView, entity);
                }
            }
        }
    }

    /**
     * Does nothing before the view exists. Offline, feedback and parking are disabled while the
     * drive button keeps its state, because the drive click checks the network itself. Online, all
     * three are enabled. The network part runs only when the layout has a drive button.
     */
    public final void updateButtonsEnabled() {
        if (rootView == null) {
            return;
        }
        final View driveButton = rootView.findViewById(R.id.placeDetail0Drive);
        final View fbButton = rootView.findViewById(R.id.placeDetail0Feedback);
        final View parkingButton = rootView.findViewById(R.id.currentLocParking);
        if (driveButton != null) {
            boolean enablePlanRoute = CategoryUtils.isNetworkOnline();
            if( !enablePlanRoute ) {
                fbButton.setEnabled(false);
                fbButton.setClickable(false);

                parkingButton.setEnabled(false);
                parkingButton.setClickable(false);

            } else {
                driveButton.setEnabled(true);
                driveButton.setClickable(true);

                fbButton.setEnabled(true);
                fbButton.setClickable(true);

                parkingButton.setEnabled(true);
                parkingButton.setClickable(true);

            }
        }

        /* enable/disable call button based on phone capability and phone number */
        final boolean phoneReady = TnConnectivityManager.getInstance().isPhoneCallable();
        // Both conditions must hold; for example, a device that can call but a result with an
        // empty number leaves the button disabled.
        boolean phoneValidate = searchResult != null &&  searchResult.getEntity() != null &&
                !TextUtils.isEmpty(searchResult.getEntity().phoneNumber);

        final View callButton = rootView.findViewById(R.id.placeDetail0Call);

        if (callButton != null) {
            if (phoneReady && phoneValidate) {
               callButton.setEnabled(true);
               callButton.setClickable(true);
            } else {
                callButton.setEnabled(false);
                callButton.setClickable(false);
            }
        }

    }

    /**
     * The refresh is posted to the main thread, because it changes views. A detached fragment,
     * which has no activity, ignores the change.
     */
    @Override
    public void onStateChanged(final boolean hasNetwork, boolean hasWifi) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateButtonsEnabled();
                }
            });}
    }

    /**
     * Hides the progress bar if the layout has one and it is showing.
     */
    public void hideProgressBar() {
        View progressBar = rootView.findViewById(R.id.detailProgressBar);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Either a mobile network or Wi-Fi counts as available.
     */
    public final boolean isNetworkOrWifiAvailable() {
        return    TnConnectivityManager.getInstance().isNetworkAvailable()
                ||TnConnectivityManager.getInstance().isWifiAvailable();
    }

    /**
     * Falls back in order: the entity name, then the street, then the address, then the generic
     * address string. For example, no name but a street gives the street; no name, no street and
     * no address gives the address label.
     */
    public final String getDisplayName(Entity entity) {

        String displayName = entity.name;

        if (displayName == null || displayName.length() <= 0) {
            displayName = AppUtils.getEntityStreet(entity);
            String address = AppUtils.getEntityAddress(entity);
            if (displayName.length() <= 0) {
                if (address.length() > 0) {
                    displayName = address;
                } else {
                    displayName = getString(R.string.address);
                }
            }
        }

        return displayName;
    }

    /**
     * Hides the progress bar first, then fills the description and today's hours from the facet.
     * Nothing more is shown when there is no entity or facet.
     */
    public void showTodayOpenHours() {
        View progressBar = rootView.findViewById(R.id.detailProgressBar);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        if (searchResult == null || searchResult.getEntity() == null)
            return;

        FacetLocal facet = searchResult.getEntity().facet;
        if (facet == null) {
            return;
        }
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.placeDetail0FragmentContainer);
        // overview
        if (facet.overview != null && !CategoryUtils.hasMovieTag(searchResult.getEntity())) {
            // Movie places skip the overview. The stub is inflated only when it is found, and the
            // description is set as HTML only when the summary is non-empty.
            ViewStub descriptionStub = (ViewStub) container.findViewById(R.id.placeDetailDescriptionFacet);

            if (descriptionStub != null) {
                descriptionStub.inflate();
                String description = facet.overview.summary;
                if (description != null && description.length() > 0) {
                    TextView descriptionText = (TextView) container.findViewById(R.id.descriptionText);
                    descriptionText.setText(Html.fromHtml(description));
                }
            }
        }

        OpenHoursLocal openHours = facet.openHours;
        if (openHours != null) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
            // strings "0" to "6". For example, a Wednesday gives "3", which is compared with each
            // period's day.
            String current = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
            ArrayList<PeriodLocal> periods = (ArrayList<PeriodLocal>) openHours.periods;
            if (periods != null) {
                for (PeriodLocal p : periods) {
                    String day = p.day;
                    if (day != null && day.equals(current)) {
                        // Only the first open time of the matching day is used. The times are
                        // lowercased for display, and the comparisons below ignore case.
                        String start = p.openTimes.get(0).from.toLowerCase();
                        String end = p.openTimes.get(0).to.toLowerCase();
                        TextView hourText = (TextView) rootView.findViewById(R.id.placeDetailOpenTimeText);
                        rootView.findViewById(R.id.placeDetailOpenHours).setVisibility(View.VISIBLE);
                        // Opening and closing both at 0:00AM reads as closed. 0:00AM to 11:59PM
                        // reads as open all day. Anything else shows the range, e.g. "9:00am -
                        // 5:00pm".
                        if (start.equalsIgnoreCase("0:00AM") && end.equalsIgnoreCase("0:00AM")) {
                            //close
                            hourText.setText(getString(R.string.today, getString(R.string.closed)));
                        } else if ("0:00AM".equalsIgnoreCase(start) && "11:59PM".equalsIgnoreCase(end)) {
                            //24 hours
                            hourText.setText(getString(R.string.allDay));
                        } else {
                            //just show the open and close time
                            hourText.setText(getString(R.string.today, StringUtils.concat(start, " - ", end)));
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Puts the annotation's address string in the drive text line in place of a distance. Nothing
     * changes without a dashboard annotation or with an empty address.
     */
    public void showDriveText() {
        if (!(annotation instanceof GLMapDashboardPOIAnnotation)) {
            return;
        }
        String driveText = ((GLMapDashboardPOIAnnotation) annotation).address;
        if (driveText == null || driveText.isEmpty()) {
            return;
        }
        TextView distanceText = (TextView) rootView.findViewById(R.id.placeDetail0DriveText);
        distanceText.setText(driveText);
    }

    /**
     * Both like buttons show whether the marker store holds a favorite for the entity field, so
     * this must run after onCreateView has set that field.
     */
    public void updateFavoriteState() {
        Entity entity = this.entity;

        View buttonPanelLike = rootView.findViewById(R.id.placeDetail0Like);
        View detailLike = rootView.findViewById(R.id.currentLocFavorite);

        boolean favorite = false;
        if (UserMarkerManager.instance.hasMarker(entity, RecentItemType.FAVORITE)) {
            favorite = true;
        }
        if (favorite) {
            buttonPanelLike.setSelected(true);
            detailLike.setSelected(true);
        } else {
            buttonPanelLike.setSelected(false);
            detailLike.setSelected(false);
        }
    }

    /**
     * Switches to the pedestrian icon when walking is the navigation type or the place is within
     * 750 m. For example, 600 m gives the walker; 2000 m while driving leaves the layout's icon as
     * it is.
     */
    public final void updateDriveIcon(View container, int drivingDistance) {
        RouteStrategy navigationType = UserSettings.INSTANCE.getNavigationType();
        boolean isPedestrian = navigationType != null && RouteStrategy.Pedestrian == navigationType;

        if (isPedestrian || drivingDistance <= 750) {
            ImageView walkingIcon = (ImageView) container.findViewById(R.id.placeDetail0DriveImage);
            if (walkingIcon != null) {
                walkingIcon.setImageResource(R.drawable.place_icon_pedestrian);
            }
        }

    }

    /**
     * Calls showWeather only when the annotation carries both a weather code and a temperature.
     */
    public void refreshWeatherIfAvailable() {
        if (annotation instanceof GLMapDashboardPOIAnnotation && ((GLMapDashboardPOIAnnotation) annotation).weatherCode != null
                && ((GLMapDashboardPOIAnnotation) annotation).temperature != null) {
            this.showWeather();
        }
    }

    /**
     * The temperature comes from the temperature field and the icon name from weatherCode; both must be non-empty
     * for the weather to show. The drawable is looked up only when the name differs from
     * weatherIconName, the last name shown. getIdentifier returns 0 when no drawable has that
     * name.
     */
    public void showWeather() {
        if (!(annotation instanceof GLMapDashboardPOIAnnotation)) {
            return;
        }
        String weatherTemp = ((GLMapDashboardPOIAnnotation) annotation).temperature;
        String weatherIcon = ((GLMapDashboardPOIAnnotation) annotation).weatherCode;

        boolean show = false;
        String iconName = null;
        int icon = 0;
        if (weatherTemp != null && !weatherTemp.isEmpty() && weatherIcon != null && !weatherIcon.isEmpty()) {
            show = true;
        }
        if (show) {
            View weather = rootView.findViewById(R.id.placeDetailWeather);
            weather.setVisibility(View.VISIBLE);
            TextView weatherTx = (TextView) rootView.findViewById(R.id.placeDetailWeatherText);
            // The shown text is the raw temperature followed by the temperature string resource.
            String temperature = StringUtils.newBuilder(weatherTemp).append(getString(R.string.temperature)).toString();
            weatherTx.setText(temperature);
            // The drawable name comes from formatting the weather code into the
            // placeWeatherIconName string.
            iconName = getString(R.string.placeWeatherIconName, weatherIcon);
        }

        boolean refreshIcon = false;
        if (iconName != null && !iconName.isEmpty() && !iconName.equals(weatherIconName)) {
            refreshIcon = true;
        }
        if (refreshIcon) {
            weatherIconName = iconName;
            icon = getResources().getIdentifier(weatherIconName, "drawable", getActivity().getPackageName());
            ImageView weatherImage = (ImageView) rootView.findViewById(R.id.placeDetailWeatherIcon);
            weatherImage.setImageResource(icon);
        }
    }

    /**
     * With ratings present, showReviewCount decides what to show. With none, the count line is
     * cleared only when offline and left as it is otherwise.
     */
    public void updateReviews(Boolean finished) {
        if (searchResult != null && searchResult.getEntity() != null) {
            FacetLocal facet = searchResult.getEntity().facet;
            if (facet != null && facet.ratings != null) {
                showReviewCount(searchResult.getEntity(), finished);
            } else if (!isNetworkOrWifiAvailable()) {
                // no data
                TextView reviewCount = (TextView) rootView.findViewById(R.id.reviewsCount);
                reviewCount.setText("");
            }
        }
    }

    /**
     * Maps the average to a half-star image. Below 0.5 shows zero stars. Exactly 0.5 shows the
     * zero-star Yelp image or the half-star TripAdvisor image. Each later branch covers a
     * half-point range up to its bound, e.g. 3.2 falls in (3.0, 3.5] and shows three and a half
     * stars. Above 5.0 no star image is set.
     */
    public final void showRatingStars(RatingLocal yelp, boolean isYelp) {
        double rating = Double.valueOf(yelp.averageRating);
        ImageView tripAdvisor = (ImageView) rootView.findViewById(R.id.starImage);
        tripAdvisor.setVisibility(View.VISIBLE);
        if (rating < 0.5) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_0 : R.drawable.trip_0);
        } else if (rating > 0.0 && rating <= 0.5) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_0 : R.drawable.trip_0_half);
        } else if (rating > 0.5 && rating <= 1.0) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_1 : R.drawable.trip_1);
        } else if (rating > 1.0 && rating <= 1.5) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_1_half : R.drawable.trip_1_half);
        } else if (rating > 1.5 && rating <= 2.0) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_2 : R.drawable.trip_2);
        } else if (rating > 2.0 && rating <= 2.5) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_2_half : R.drawable.trip_2_half);
        } else if (rating > 2.5 && rating <= 3.0) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_3 : R.drawable.trip_3);
        } else if (rating > 3.0 && rating <= 3.5) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_3_half : R.drawable.trip_3_half);
        } else if (rating > 3.5 && rating <= 4.0) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_4 : R.drawable.trip_4);
        } else if (rating > 4.0 && rating <= 4.5) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_4_half : R.drawable.trip_4_half);
        } else if (rating > 4.5 && rating <= 5.0) {
            tripAdvisor.setBackgroundResource(isYelp ? R.drawable.yelp_star_5 : R.drawable.trip_5);
        }
        // The source icon and the review count are shown for every rating, whatever star image was
        // chosen.
        ImageView sourceType = (ImageView) rootView.findViewById(R.id.sourceType);
        sourceType.setVisibility(View.VISIBLE);
        sourceType.setBackgroundResource(isYelp ? R.drawable.yelp_icon : R.drawable.trip_advisor_icon);
        /* show reviews count, rating and yelp/trip advisor icon */
        TextView reviewCount = (TextView) rootView.findViewById(R.id.reviewsCount);
        String countTx = getString(R.string.reviewCount, yelp.totalCount);
        reviewCount.setText(countTx);
    }

    /**
     * Works in two phases. Before reviews are final, a missing or disabled entity gives the
     * loading text when online and a blank line offline. After that, a null entity shows "no
     * reviews", but selection still runs on the ratings field left from an earlier call. Otherwise
     * the entity's ratings replace that field.
     */
    public final void showReviewCount(Entity entity, Boolean isFinished) {
        if (!isFinished && (entity == null || !entity.enabled)) {
            if (isNetworkOrWifiAvailable()) {
                TextView reviewsCount = (TextView) rootView.findViewById(R.id.reviewsCount);
                reviewsCount.setText(getString(R.string.loading));
            } else {
                TextView reviewsCount = (TextView) rootView.findViewById(R.id.reviewsCount);
                reviewsCount.setText("");
            }
            return;
        } else {
            if (entity == null) {
                // no data
                TextView reviewsCount = (TextView) rootView.findViewById(R.id.reviewsCount);
                reviewsCount.setText(getString(R.string.noReviews));
            } else {
                ratings = (ArrayList<RatingLocal>) entity.facet.ratings;
            }

            // A single rating is shown whatever its source. With several, lodging places show the
            // first non-Yelp rating and other places the first Yelp rating. When none matches, the
            // count line keeps its earlier text.
            if (ratings != null && !ratings.isEmpty()) {
                for (int i = 0; i < ratings.size(); i++) {
                    RatingLocal yelp = ratings.get(i);

                    if (ratings.size() == 1) {
                        if (ReviewSource.YELP.name().equals(yelp.source)) {
                            showRatingStars(yelp, true);
                            break;
                        } else {
                            showRatingStars(yelp, false);
                            break;
                        }
                    } else {
                        if (CategoryUtils.hasLodgingTag(entity)) {
                            if (!ReviewSource.YELP.name().equals(yelp.source)) {
                                showRatingStars(yelp, false);
                                break;
                            }
                        } else {
                            if (ReviewSource.YELP.name().equals(yelp.source)) {
                                showRatingStars(yelp, true);
                                break;
                            }
                        }
                    }
                }

            } else {
                // no data
                TextView reviewsCount = (TextView) rootView.findViewById(R.id.reviewsCount);
                reviewsCount.setText(getString(R.string.noReviews));
            }
        }
    }
}
