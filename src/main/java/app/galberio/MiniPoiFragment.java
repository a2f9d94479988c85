/*
 * Builds one card of the in-navigation mini POI pager: either a 'more' card, or a place card with
 * name, distance, optional gas price and a drive or add-stop button. onCreateView picks the layout
 * and colors from annotation and mapColor. It also checks whether the activity's intent asks for
 * parking at the destination. When annotation is null, the two fields are restored from the saved
 * bundle. Tapping the button runs onClick. onClick writes dashboard state and intent extras and
 * ends the current navigation. It then asks the activity to start a detour and logs an ADDSTOP
 * waypoint event.
 */
package app.galberio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.events.PoiCategory;
import app.analytics.events.RouteAnalytics;
import app.config4.RouteFormatter;
import app.context.ContextFactory;
import app.datastore.DashboardStore;
import app.datastore.UserSettings;
import app.dialog.request.TabCallbacks;
import app.lifecycle.ClickableFragment;
import app.location.gps.LocationService;
import app.log.Level;
import app.place.category.CategoryUtils;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.engine.GLMapSurfaceView.MapColor;
import com.fenvovel.scout.log.Analytics.NavEndLog;
import com.fenvovel.scout.log.Analytics.RouteLog;
import com.fenvovel.scout.log.Analytics.WaypointLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.galberio.GalbeRioMiniPoiPagerAdapter;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniPoiFragment extends ClickableFragment implements View.OnClickListener {
  /**
   * Either a GalbeRioMiniPoiPagerAdapter.GLMapMoreAnnotation for the 'more' card or, as
   * onCreateView casts it, a GLMapEntityAnnotation. It is saved as a parcelable with the instance
   * state.
   */
  public GLMapAnnotation annotation;
  /**
   * A null mapColor skips the day or night separator and text coloring in onCreateView. When set,
   * any color other than day selects the separators.
   */
  public GLMapSurfaceView.MapColor mapColor;

  public MiniPoiFragment() {
    super();
  }

  @Override
  public void onClick(View v) {
    // Only entity cards register this fragment as a listener, so a click with any other annotation
    // is ignored.
    if (v != null && annotation instanceof GLMapEntityAnnotation) {
      final GLMapEntityAnnotation entityAnnotation = (GLMapEntityAnnotation) annotation;
      // The drive or add-stop view is the one view given this listener, in onCreateView.
      if (v.getId() == R.id.galbeRio0MiniPoi0ItemDriveView) {
        GalbeRioActivity galbeRioActivity = ((GalbeRioActivity) getActivity());
        // Arrived case: the tapped place is stored as the last destination before a detour, the
        // update time is set to 0, and navigation ends with ARRIVAL.
        if (galbeRioActivity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isArrived.name(), false)) {
          DashboardStore.Holder.INSTANCE.setLastTripDestBeforeDetour(entityAnnotation.searchResult.getEntity());
          DashboardStore.Holder.INSTANCE.setLastUpdateTime(0);
          ((GalbeRioActivity) getActivity()).endNavigation(NavEndLog.EndReason.ARRIVAL, false);
        } else {
          // Not arrived: the reroute trigger becomes WAYPOINT and the exit is logged as a pause.
          // The place is then saved as the detour destination and the saved ETA removed. After
          // that the whole store is cleared, and navigation ends with EXIT.
          getActivity().getIntent().putExtra(GalbeRioActivity.ExtraKeys.rerouteTriggerType.name(), RouteLog.RouteEventType.WAYPOINT);
          ((GalbeRioActivity) getActivity()).logNavExit("NavigationPause");
          DashboardStore.Holder.INSTANCE.setEntity(DashboardStore.DashboardKey.lastTripDetourDest.name(), entityAnnotation.searchResult.getEntity());
          DashboardStore.Holder.INSTANCE.remove(DashboardStore.DashboardKey.lastTripEta.name());
          DashboardStore.Holder.INSTANCE.getStore().clear();
          ((GalbeRioActivity) getActivity()).endNavigation(NavEndLog.EndReason.EXIT, false);
        }
        // The result's iid is put on the intent before navigateTo starts the detour.
        galbeRioActivity.getIntent().putExtra(TabCallbacks.ExtraKey.iid.name(), entityAnnotation.searchResult.iid);
        // A parking-at-destination search drops the waypoint, turn-list and mini-POI flags. Any
        // other search marks the detour as a waypoint added from the mini POI card.
        if (galbeRioActivity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isSearchParkingAtDest.name(), false)) {
          galbeRioActivity.getIntent().removeExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name());
          galbeRioActivity.getIntent().removeExtra(GalbeRioActivity.ExtraKeys.isFromTurnList.name());
          galbeRioActivity.getIntent().removeExtra(GalbeRioActivity.ExtraKeys.isFromMiniPoi.name());
        } else {
          galbeRioActivity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name(), true);
          galbeRioActivity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isFromTurnList.name(), false);
          galbeRioActivity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.isFromMiniPoi.name(), true);
        }
        // startDetour is requested after endNavigation in both branches, and after the extras
        // above are in place.
        galbeRioActivity.navigateTo(GalbeRioActivity.EngineAction.startDetour.name());

        //Route Analytics
        String contextID = galbeRioActivity.getIntent().getStringExtra(GalbeRioActivity.ExtraKeys.selectedCategoryID.name());
        // The category id and label both come from intent extras. The label is mapped to a
        // PoiCategory for the waypoint log.
        PoiCategory category = galbeRioActivity.categoryFromLabel(
                galbeRioActivity.getIntent().getStringExtra(GalbeRioActivity.ExtraKeys.selectedCategoryLabel.name()));
        RouteAnalytics.logWaypoint(WaypointLog.WaypointAction.ADDSTOP, contextID, category);

      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Bundle values are used only when annotation is null, so fields set before the view is built
    // take priority over saved ones.
    if (annotation == null && savedInstanceState != null) {
      if (savedInstanceState != null && savedInstanceState.containsKey(ExtraKey.annotation.name())) {
        annotation = savedInstanceState.getParcelable(ExtraKey.annotation.name());
        String mapColorName = savedInstanceState.getString(ExtraKey.mapColor.name());
        // A null or empty saved name gives MapColor.day. Any other string has to match a MapColor
        // constant for valueOf to accept it.
        mapColor = MapColor.valueOf((mapColorName == null || mapColorName.isEmpty()) ? MapColor.day.name() : mapColorName);
      }
    }
    View view;
    // More card: the separator is selected for non-day colors. The text takes the loading color
    // under dark mode, and the day or night item color otherwise. Nothing is colored when mapColor
    // is null.
    if (annotation instanceof GalbeRioMiniPoiPagerAdapter.GLMapMoreAnnotation) {
      view = inflater.inflate(R.layout.moving_map0mini_poi0more, null);
      if (mapColor != null) {
        View seperatorView = view.findViewById(R.id.galbeRio0MiniPoi0MoreSeparatorView);
        seperatorView.setSelected(mapColor != MapColor.day);
        TextView textView = (TextView) view.findViewById(R.id.galbeRio0MiniPoi0MoreTextView);
        if (ContextFactory.instance.isDarkModeEnabled()) {
          textView.setTextColor(getResources().getColor(R.color.placeList0LoadingTextColor));
        } else {
          textView.setTextColor((mapColor == MapColor.day) ?
                  getResources().getColor(R.color.galbeRio0Find0ItemTextViewDaytimeColor) : getResources().getColor(
                          R.color.galbeRio0Find0ItemTextViewNighttimeColor));
        }
      }
    } else {
      // Any annotation that is not a more annotation is treated as an entity annotation.
      final GLMapEntityAnnotation entityAnnotation = (GLMapEntityAnnotation) annotation;
      view = inflater.inflate(R.layout.moving_map0mini_poi0item, null);
      CommonSearchResult result = entityAnnotation.searchResult;

      View containerView = view.findViewById(R.id.galbeRio0MiniPoi0ItemContainerView);
      View seperatorTopView = view.findViewById(R.id.galbeRio0MiniPoi0ItemSeparatorTopView);
      View seperatorLeftView = view.findViewById(R.id.galbeRio0MiniPoi0ItemSeparatorLeftView);
      View seperatorRightView = view.findViewById(R.id.galbeRio0MiniPoi0ItemSeparatorRightView);
      //show gas price
      final TextView priceText = (TextView) view.findViewById(R.id.galbeRio0Minipoi0ItemPrice);
      String gasPrice = null;
      // A gas price can only come from an organic-ads result. Plain results leave gasPrice null,
      // so the price view ends up GONE.
      if (result.isOrganicAds()) {
        EntityResultWithOrganicAds biResult = (EntityResultWithOrganicAds) result.payload;
        SearchResult biItem = biResult.searchResult;
        // A result without an attached organic ad has no facets.
        ArrayList<Facet> facets = (biResult.advertisement != null && biResult.advertisement.facets != null) ?
                biResult.advertisement.facets : new ArrayList<Facet>();
        // only the first gas price facet is read
        for (Facet item : facets) {
          if ("GAS_PRICES".equals(item.type)) {
            if (item.facetData != null) {
              try {
                JSONObject priceObj = new JSONObject(item.facetData);
                if (priceObj.has("price")) {
                  // Reads price[0].price.value. If any nested key or index is missing, a
                  // JSONException is thrown, logged at warn, and gasPrice stays null.
                  gasPrice = priceObj.getJSONArray("price").getJSONObject(0).getJSONObject("price").getString("value");
                }
              } catch (JSONException je) {
                AppUtils.logErrorEventWithCause(Level.warn, CategoryUtils.class, "parse price failed.", je);
              }
            }
            // The loop stops at the first GAS_PRICES facet even when its facetData is null, so
            // later facets are never tried.
            break;
          }
        }
      }
      // The price shows only when it is non-empty and the entity has at least one category that
      // isGasCode accepts. It is then shown as a dollar sign plus formatPriceCeil's text. In every
      // other case the view is GONE.
      if (gasPrice != null && gasPrice.length() > 0) {
        Entity entity = result.getEntity();
        boolean isGas = false;
        if (entity != null && entity.categories != null && entity.categories.size() > 0) {
          for (String entityCategory : entity.categories) {
            if (CategoryUtils.isGasCode(entityCategory)) {
              isGas = true;
              break;
            }
          }
        }
        if (isGas) {
          priceText.setVisibility(View.VISIBLE);
          priceText.setText("$" + CategoryUtils.formatPriceCeil(gasPrice));
        } else {
          priceText.setVisibility(View.GONE);
        }
      } else {
        priceText.setVisibility(View.GONE);
      }


      TextView label = (TextView) view.findViewById(R.id.galbeRio0MiniPoi0ItemLabelView);
      // A null or empty name falls back to the street from AppUtils.getEntityStreet.
      label.setText((result.getEntity().name != null &&
          !result.getEntity().name.isEmpty()) ? result.getEntity().name : AppUtils.getEntityStreet(result.getEntity()));
      View iconImage = view.findViewById(R.id.galbeRio0MiniPoi0ItemDriveView);
      // Only this button gets the fragment as its click listener, which the id check in onClick
      // relies on.
      iconImage.setOnClickListener(this);

      ImageView image = (ImageView) view.findViewById(R.id.galbeRio0ItemDriveImg);
      // Parking-at-destination layout: the full address, plus a distance under a drive icon.
      // Otherwise the distance takes the address slot and the button becomes a round add-stop
      // icon.
      if (((GalbeRioActivity) getActivity()).getIntent()
          .getBooleanExtra(GalbeRioActivity.ExtraKeys.isSearchParkingAtDest.name(), false)) {
        TextView address = (TextView) view.findViewById(R.id.galbeRio0MiniPoi0ItemAddressView);
        address.setText(AppUtils.formatFullAddress(result.getEntity().displayAddress));
        if (mapColor != null) {
          seperatorTopView.setSelected(mapColor != MapColor.day);
          seperatorLeftView.setSelected(mapColor != MapColor.day);
          seperatorRightView.setSelected(mapColor != MapColor.day);
          // In parking mode the card background is white for every map color, and dark mode is not
          // checked.
          containerView.setBackgroundColor(Color.WHITE);
          label.setTextColor((mapColor == MapColor.day) ?
                  getResources().getColor(R.color.galbeRio0Find0ItemTextViewDaytimeColor) : getResources().getColor(
                          R.color.galbeRio0Find0ItemTextViewNighttimeColor));
          address.setTextColor((mapColor == MapColor.day) ?
                  getResources().getColor(R.color.galbeRio0Find0ItemTextViewDaytimeColor) : getResources().getColor(
                          R.color.galbeRio0Find0ItemTextViewNighttimeColor));
        }
        TextView driveView = (TextView) view.findViewById(R.id.galbeRio0MiniPoi0ItemDriveViewText);
        // The distance is measured from the best known location. A value of 0 or less leaves the
        // inflated text unchanged; larger values are formatted in the user's unit type.
        int distance = AppUtils.distanceToLocation(result.getEntity().rooftopGeocode, LocationService.INSTANCE.getBestLocation());
        if (distance > 0) {
          UserSettings.UnitsType unitsType = UserSettings.INSTANCE.getUnitsType();
          driveView.setText(RouteFormatter.INSTANCE.formatDistance(getActivity().getApplication(), distance, unitsType));
        }
        image.setBackgroundResource(R.drawable.place_icon_drive);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
            getResources().getDimensionPixelOffset(R.dimen.galbeRio0MiniPoi0ItemDriveImageWidth),
            getResources().getDimensionPixelOffset(R.dimen.galbeRio0MiniPoi0ItemDriveImageHeight));
        // The drive image gets its own width and height dimensions and is centered horizontally
        // under its text.
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        image.setLayoutParams(imageParams);
      } else {
        TextView address = (TextView) view.findViewById(R.id.galbeRio0MiniPoi0ItemAddressView);
        // Same distance rule as the parking branch, but the formatted distance goes into the
        // address view.
        int distance = AppUtils.distanceToLocation(result.getEntity().rooftopGeocode, LocationService.INSTANCE.getBestLocation());
        if (distance > 0) {
          UserSettings.UnitsType unitsType = UserSettings.INSTANCE.getUnitsType();
          address.setText(RouteFormatter.INSTANCE.formatDistance(getActivity().getApplication(), distance, unitsType));
        }
        if (mapColor != null) {
          seperatorTopView.setSelected(mapColor != MapColor.day);
          seperatorLeftView.setSelected(mapColor != MapColor.day);
          seperatorRightView.setSelected(mapColor != MapColor.day);
          // Dark mode gives the card a black background instead of white. This only happens when
          // mapColor is set.
          if (ContextFactory.instance.isDarkModeEnabled()) {
            containerView.setBackgroundColor(Color.BLACK);
          } else {
            containerView.setBackgroundColor(Color.WHITE);
          }
        }
        // These text colors apply whether or not mapColor is set, unlike the day and night colors
        // in the parking branch.
        address.setTextColor(getResources().getColor(R.color.bottom_information_color));
        label.setTextColor(getResources().getColor(R.color.bottom_information_color));
        image.setBackgroundResource(R.drawable.round_button_outline);
        image.setImageResource(R.drawable.add_stop);
        // Adding 0f turns the pixel offset into the float that setElevation takes.
        image.setElevation(getResources().getDimensionPixelOffset(R.dimen.galbeRio0Elevation) + 0f);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
            getResources().getDimensionPixelOffset(R.dimen.galbeRio0BottomButtonSize),
            getResources().getDimensionPixelOffset(R.dimen.galbeRio0BottomButtonSize));
        imageParams.gravity = Gravity.CENTER;
        image.setLayoutParams(imageParams);
        // The padding is 10 raw pixels on each side, so it does not scale with screen density.
        image.setPadding(10,10,10,10);

        // The button container gets a fixed width and full height, with no padding, and its text
        // is hidden. Only the centered add-stop icon remains.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.galbeRio0MiniPoi0ItemDriveView);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        params.width = getActivity().getResources().getDimensionPixelSize(R.dimen.galbeRio0MiniPoi0ItemDriveHeight);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER);
        TextView textView = (TextView) view.findViewById(R.id.galbeRio0MiniPoi0ItemDriveViewText);
        textView.setVisibility(View.GONE);
      }
    }
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both fields are saved so onCreateView can rebuild the card after recreation. A null mapColor
    // is saved as null and later read back as day.
    outState.putParcelable(ExtraKey.annotation.name(), annotation);
    outState.putString(ExtraKey.mapColor.name(), null == mapColor ? null : mapColor.name());
  }

  /**
   * Bundle keys for the saved fields, always used through name().
   */
  public static enum ExtraKey {annotation, mapColor}
}
