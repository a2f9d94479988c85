/*
 * Runs the dashboard's mini point-of-interest panel: it shows a detail fragment for a tapped map
 * annotation, starts the follow-up requests that annotation needs, and later fills that fragment
 * with facets taken from a sponsored ad. The current annotation and the latest detail response id
 * live as extras on the activity's intent, so every method reads and writes the same shared state
 * through it. Home and work annotations are stored in fields on the activity instead. showMiniPoi
 * must run before inflateFacets, because it sets the fragment that inflateFacets fills.
 */
package app.dashboard.poidetail;

import android.app.Activity;
import android.location.Location;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.fragment.app.FragmentManager;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.SearchTrigger;
import app.dialog.request.TabCallbacks;

import app.location.gps.LocationService;
import app.place.category.CategoryUtils;
import app.search.results.SearchResultUtils;

import com.fenvovel.ad.vo.RichAdvertisement;
import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.service.module.entity.vo.DealsDetail;
import com.fenvovel.scout.service.module.entity.vo.DealsFacet;
import com.fenvovel.scout.service.module.entity.vo.DescriptionFacet;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.MenuFacet;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation.DashboardPoiCategory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiPanelController {
	public DashboardFragmentActivity activity;
	/**
	 * Set by showMiniPoi and read by inflateFacets; stays null until a mini panel has been shown,
	 * in which case inflateFacets does nothing.
	 */
	public PoiDetailFragment poiDetailFragment;
	public GLMapDashboardPOIAnnotation pendingAnnotation = null;

	public PoiPanelController(DashboardFragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Removes the home or the work marker from the map and clears the matching activity field;
	 * when that field is already null, nothing happens.
	 */
	public void removeHomeWorkAnnotation(boolean isHome) {
		GLMapSurfaceView surfaceView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);

		if (isHome) {
			if (activity.homeAnnotation != null) {
				surfaceView.removeAnnotation(activity.homeAnnotation);
				activity.homeAnnotation = null;
			}
		} else {
			if (activity.workAnnotation != null) {
				surfaceView.removeAnnotation(activity.workAnnotation);
				activity.workAnnotation = null;
			}
		}
	}

	/**
	 * Builds a HOME or WORK annotation for the entity, hands it to the map surface's
	 * hideAnnotation, then stores it in the activity field so removeHomeWorkAnnotation can find it
	 * later.
	 */
	public void addHomeWorkAnnotation(Entity entity, boolean isHome) {
		GLMapSurfaceView surfaceView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
		DashboardPoiCategory annotationType = isHome ? DashboardPoiCategory.HOME : DashboardPoiCategory.WORK;

		GLMapDashboardPOIAnnotation annotation = createAnnotation(entity, annotationType);
		surfaceView.hideAnnotation(annotation);
		if (isHome) {
			activity.homeAnnotation = annotation;
		} else {
			activity.workAnnotation = annotation;
		}
	}

	/**
	 * Returns null when no annotation is stored on the intent, otherwise the entity behind that
	 * annotation's search result.
	 */
	public Entity getCurrentEntity() {
		GLMapDashboardPOIAnnotation annotation = getPlaceResultAnnotation();
		return annotation != null ? annotation.searchResult.getEntity() : null;
	}

	public GLMapDashboardPOIAnnotation getPlaceResultAnnotation() {
		return activity.getIntent().getParcelableExtra(IntentExtraKey.placeResultCurrentAnnotation.name());
	}

	/**
	 * The entity is wrapped into a list of search results and only the first one is used, at index
	 * 0, as the annotation's result.
	 */
	public GLMapDashboardPOIAnnotation createAnnotation(Entity entity, DashboardPoiCategory type) {
		ArrayList<CommonSearchResult> searchResults = SearchResultUtils.wrapEntity(entity);
		GLMapDashboardPOIAnnotation poi = new GLMapDashboardPOIAnnotation(activity, 0, searchResults.get(0), type);
		return poi;
	}

	/**
	 * Removing the extra first means a null argument clears the current annotation rather than
	 * leaving a stale one.
	 */
	public void setPlaceResultAnnotation(GLMapDashboardPOIAnnotation annotation) {
		activity.getIntent().removeExtra(IntentExtraKey.placeResultCurrentAnnotation.name());
		if (annotation != null) {
			activity.getIntent().putExtra(IntentExtraKey.placeResultCurrentAnnotation.name(), annotation);
		}
	}

	/**
	 * The fragment work is posted through runOnUiThread, which runs it at once when already on the
	 * UI thread, so this may be called from any thread. A null annotation is ignored.
	 */
	public void showMiniPoi(final GLMapDashboardPOIAnnotation poi) {
		if (poi == null) {
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GLMapDashboardPOIAnnotation annotation = poi;
				Activity activity = PoiPanelController.this.activity;
				int position = 0;
				PoiDetailFragment miniPoiFragment = new PoiDetailFragment();
				miniPoiFragment.annotation = annotation;
				miniPoiFragment.position = position;
				miniPoiFragment.setRetainInstance(true);
				miniPoiFragment.categoryNode = (CategoryNode) activity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
				miniPoiFragment.annotationType = annotation.category;

				FragmentManager fragmentManager = PoiPanelController.this.activity.getSupportFragmentManager();
				androidx.fragment.app.FragmentTransaction miniPoiTransaction = fragmentManager.beginTransaction();
				// replace swaps out any earlier mini panel in the container under the same tag.
				// The commit is asynchronous, so the fragment's views are not ready when this
				// method returns.
				miniPoiTransaction.replace(R.id.commonMiniPoiContainer, miniPoiFragment, "commonPoiFragmentTag");
				miniPoiTransaction.commit();
				PoiPanelController.this.activity.findViewById(R.id.commonMiniPoiContainer).setVisibility(View.VISIBLE);
				PoiPanelController.this.activity.hideBottomPanel();

				setPlaceResultAnnotation(poi);
				poiDetailFragment = miniPoiFragment;

				// Either a general network or Wi-Fi counts as online; offline, no preview requests
				// are sent, but the click handling below still runs.
				boolean isNetworkAvailable = TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager.getInstance().isWifiAvailable();

				if (isNetworkAvailable) {
					previewRequest(annotation);
				}
				onAnnotationClicked(annotation);
			}
		});
	}

	/**
	 * Stores the annotation again and issues requests by name through the activity. Annotations
	 * without a title are skipped entirely.
	 */
	private void previewRequest(GLMapDashboardPOIAnnotation annotation) {
		if (annotation != null && annotation.getTitle() != null) {
			setPlaceResultAnnotation(annotation);
			// A recommendation always requests detail; otherwise only FAV or DEFAULT do, so a
			// non-recommendation HOME annotation gives false.
			boolean requestDetail = !annotation.isRecommendation() ? (annotation.category == DashboardPoiCategory.FAV || annotation.category == DashboardPoiCategory.DEFAULT) : true;

			if (requestDetail) {
				// An inactive entity triggers a POI detail request, preceded by an ads detail
				// request when the result is a sponsored ad.
				if (!getCurrentEntity().active) {
					if (annotation.searchResult.isSponsorAd()) {
						activity.navigateTo(DashboardFragmentActivity.DashboardRequest.adsDetail.name());
					}
					activity.navigateTo(DashboardFragmentActivity.DashboardRequest.poiDetail.name());
				}
				if (!getCurrentEntity().enabled) {
					activity.navigateTo(DashboardFragmentActivity.DashboardRequest.reviewRatings.name());
				}

			}

			// ETA and weather requests are skipped for the current-location annotation; ETA is
			// also considered only when the annotation has no address yet.
			if (!annotation.isCurrentLocation()) {
				if (annotation.address == null) {
					Entity entity = getCurrentEntity();
					boolean sendETA = false;
					if (entity != null) {
						Location bestLocation = LocationService.INSTANCE.getBestLocation();
						int distance = AppUtils.distanceToLocation(entity.rooftopGeocode, bestLocation);
						// ETA is requested only when the distance is strictly above 750 and below
						// the bound from AppUtils.milesToMeters(1000.0). With no entity, sendETA stays false.
						sendETA = distance > 750 && distance < AppUtils.milesToMeters(1000.0);
					}
					if (sendETA) {
						activity.navigateTo(DashboardFragmentActivity.DashboardRequest.requestETA.name());
					}
				}
				// Weather is requested when either weatherCode or temperature is missing.
				if (annotation.weatherCode == null || annotation.temperature == null) {
					activity.navigateTo(DashboardFragmentActivity.DashboardRequest.requestWeather.name());
				}
			}
		}
	}

	/**
	 * Only recommendation annotations produce an analytics event; every other category is ignored
	 * here.
	 */
	private void onAnnotationClicked(final GLMapDashboardPOIAnnotation annotation) {
		if (annotation.isRecommendation()) {
			recommendationClicked(annotation);
		}
	}

	/**
	 * Gathers the fields for a place-details analytics event. The POI id is null for ADS
	 * annotations, and the category is looked up from the entity's first category code.
	 */
	private void recommendationClicked(GLMapDashboardPOIAnnotation annotation) {
		if (annotation != null) {
			String rankedClickedLocalyticsEvent = SearchTrigger.DASHBOARD_RECOMMENDATION.name();
			String pid = (annotation.category == DashboardPoiCategory.ADS) ? null
			        : annotation.searchResult.getEntity().entityId + "";
			String poiName = annotation.searchResult.iid;
			CategoryNode categoryNode = CategoryUtils
			        .findCategoryByCode(annotation.searchResult.getEntity().categories.get(0));

			Location geocode = LocationService.INSTANCE.getBestLocation();
			// Distance runs from the annotation's position to the best location known to the
			// location service.
			double distance = AppUtils.distanceToLocation(annotation.position, geocode);
			// When no category matches that code, empty strings are logged for both the category
			// id and the label.
			String catId = categoryNode != null ? categoryNode.categoryId : "";
			String catLabel = categoryNode != null ? categoryNode.displayLabel : "";
			if(rankedClickedLocalyticsEvent != null && !rankedClickedLocalyticsEvent.isEmpty()) {
                AnalyticsLogger.logPlaceDetails(rankedClickedLocalyticsEvent, pid, poiName,
                        annotation.category == DashboardPoiCategory.ADS, catLabel, catId, distance);
            }
		}
	}

	/**
	 * True only when a response id is stored, an entity is current, and the two ids are equal, so
	 * a late response for a previous POI can be recognised.
	 */
	public boolean isCurrentPoiResponse() {
		String currentResponseId = activity.getIntent().getStringExtra(IntentExtraKey.poiDetailResponseId.name());
		Entity entity = getCurrentEntity();
		return entity != null && currentResponseId != null && currentResponseId.equals(entity.entityId);
	}

	/**
	 * Stops the fragment's progress bar first, whatever follows. Facets are built only when an
	 * annotation is stored, the fragment is attached and has a search result, and that result is a
	 * sponsored ad with facets.
	 */
	public void inflateFacets() {
		if (poiDetailFragment != null) {
			poiDetailFragment.hideProgressBar();
			if (getPlaceResultAnnotation() != null) {
				PoiDetailFragment detail = poiDetailFragment;
				if (detail != null && detail.isAdded() && detail.searchResult != null) {

					// Non-sponsored results give null here, so they skip the facet loop and go
					// straight to the review count.
					RichAdvertisement ads = detail.searchResult.isSponsorAd()
							? (SearchAdvertisement) detail.searchResult.payload : null;

					if (ads != null && ads.facets != null) {
						ViewGroup parent = (ViewGroup) detail.rootView.findViewById(R.id.placeDetail0FragmentContainer);
						for (Facet facet : ads.facets) {
							// valueOf throws IllegalArgumentException for a type name outside
							// FacetType, so such a facet is skipped.
							PoiDetailFragment.FacetType facetType;
							try {
								facetType = PoiDetailFragment.FacetType.valueOf(facet.type);
							} catch (IllegalArgumentException e) {
								continue;
							}
							switch (facetType) {
								case DESCRIPTION:
									// After inflate a ViewStub replaces itself in its parent, so a
									// second facet of the same type finds no stub and is skipped;
									// each facet section is filled at most once.
									ViewStub descFacet = (ViewStub) parent.findViewById(R.id.placeDetailDescriptionFacet);
									if (descFacet != null) {
										descFacet.inflate();
										DescriptionFacet descriptionFacet = new DescriptionFacet();
										try {
											// On malformed JSON the stack trace is printed and the
											// view is filled from whatever the facet object holds.
											descriptionFacet.fromJson(new JSONObject(facet.facetData));
										} catch (JSONException e) {
											e.printStackTrace();
										}

										String description = descriptionFacet.description;
										ArrayList<String> htmlAttributions = descriptionFacet.htmlAttributions;

										if (description != null && description.length() > 0) {
											TextView descText = (TextView) parent.findViewById(R.id.descriptionText);
											// Html.fromHtml turns the HTML markup into styled text
											// for the TextView.
											descText.setText(Html.fromHtml(description));
										}

										LinearLayout descRootView = (LinearLayout) parent.findViewById(R.id.poidDetailDescriptionRootView);
										// Each non-empty attribution line becomes its own grey
										// TextView appended below the description. The margins are
										// in pixels and the text size is in sp.
										for (String source : htmlAttributions) {
											if (source != null && source.length() > 0) {
												TextView rate = new TextView(detail.getActivity());
												LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
														LinearLayout.LayoutParams.FILL_PARENT,
														LinearLayout.LayoutParams.WRAP_CONTENT);
												int left = 20;
												int top = 0;
												int right = 10;
												int bottom = 20;
												layoutParams.setMargins(left, top, right, bottom);
												rate.setLayoutParams(layoutParams);
												rate.setGravity(Gravity.LEFT);
												rate.setTextSize(18);
												rate.setTextColor(0xFF9A9A9A);
												rate.setText(source);
												descRootView.addView(rate);
											}
										}
									}
									break;
								case MENU:
									ViewStub menuFacet = (ViewStub) parent.findViewById(R.id.placeDetailMenuFacet);
									if (menuFacet != null) {
										menuFacet.inflate();
										MenuFacet menuOjb = new MenuFacet();
										try {
											// Menu text is read below as lines split on newlines
											// and columns split on tabs.
											menuOjb.readFromJson(new JSONObject(facet.facetData));
										} catch (JSONException e) {
											e.printStackTrace();
										}

										if (menuOjb.image != null && menuOjb.image.length() > 0) {
											ImageView menu = (ImageView) parent.findViewById(R.id.menuImage);
											// The thumbnail loads asynchronously into the menu
											// ImageView through the fragment's image loader.
											detail.imageLoader.load(menuOjb.image,
													new ThumbnailLoadCallback(detail, menu));
										}

										LinearLayout menuItemContainer = (LinearLayout) parent.findViewById(R.id.menuItemContainer);
										if (menuOjb.text != null && menuOjb.text.length() > 0) {
											String textWithoutGap = menuOjb.text;
											// The first line is skipped, and a line needs at least
											// two tab-separated parts. For
											// "Menu\nBurger\t5.99\nFries" the result is one row
											// with name "Burger" and price "$5.99"; "Fries" has no
											// price and is dropped.
											String[] textArray = textWithoutGap.split("\n");
											if (textArray != null && textArray.length > 1) {
												for (int j = 1; j < textArray.length; j++) {
													String[] sectionArray = textArray[j].split("\t");
													if (sectionArray != null && sectionArray.length > 1) {
														View item = detail.inflater.inflate(R.layout.poi_detail_menu_list0item, null);
														TextView name = (TextView) item.findViewById(R.id.menuItemName);
														name.setText(sectionArray[0].trim());
														TextView price = (TextView) item.findViewById(R.id.menuItemPrice);
														price.setText(new StringBuilder("$").append(sectionArray[1].trim()).toString());
														menuItemContainer.addView(item);
													}
												}
											}
										}
									}

									break;
								case DEALS:
									ViewStub dealFacet = (ViewStub) parent.findViewById(R.id.placeDetailDealsFacet);
									if (dealFacet != null) {
										dealFacet.inflate();
										DealsFacet dealObj = new DealsFacet();
										try {
											dealObj.fromJson(new JSONObject(facet.facetData));
										} catch (JSONException e) {
											e.printStackTrace();
										}

										LinearLayout dealItemContainer = (LinearLayout) parent.findViewById(R.id.dealDetailItemContainer);
										// Each non-null deal becomes one inflated row with the
										// fixed deals title, its HTML description, and an image
										// when one is given.
										for (DealsDetail dealDetail : dealObj.deals) {
											if (dealDetail != null) {

												View dealItemLayout = detail.inflater.inflate(R.layout.poi_detail_deal_list0item, null);
												TextView title = (TextView) dealItemLayout.findViewById(R.id.dealItemTitle);
												title.setText(R.string.titleDeals);

												TextView descriptionText = (TextView) dealItemLayout.findViewById(R.id.dealItemDescription);
												descriptionText.setText(Html.fromHtml(dealDetail.desc));
												if (dealDetail.imageMedium != null && dealDetail.imageMedium.length() > 0) {
													ImageView dealImage = (ImageView) dealItemLayout.findViewById(R.id.dealItemImage);
													detail.imageLoader.load(dealDetail.imageMedium, new IconLoadCallback(detail, dealImage));
												}
												dealItemContainer.addView(dealItemLayout);
											}
										}
									}
									break;
								default:
									break;
							}
						}
					}
					// Runs for every attached fragment with a search result, whether or not it is
					// a sponsored ad.
					detail.showReviewCount(null, true);
				}
			}
		}
	}

	/**
	 * Visibility of the container view decides whether the mini panel counts as shown.
	 */
	public boolean isMiniPoiVisible() {
		return activity.findViewById(R.id.commonMiniPoiContainer).getVisibility() == View.VISIBLE;
	}

	/**
	 * A null id removes the extra, so isCurrentPoiResponse then returns false.
	 */
	public void setPoiDetailResponseId(String responseId) {
		if (responseId != null) {
			activity.getIntent().putExtra(IntentExtraKey.poiDetailResponseId.name(), responseId);
		} else {
			activity.getIntent().removeExtra(IntentExtraKey.poiDetailResponseId.name());
		}
	}

	/**
	 * Does its work only while the panel is visible. It hides the container and the two static map
	 * attribution views, slides the panel away, and marks the stored annotation disabled.
	 */
	public void hideMiniPoiPanel() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isMiniPoiVisible()) {
					activity.findViewById(R.id.commonMiniPoiContainer).setVisibility(View.GONE);
					activity.findViewById(R.id.staticMapLayerAttLogo).setVisibility(View.GONE);
					activity.findViewById(R.id.staticMap0IconCopyright).setVisibility(View.GONE);
					((SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout)).hidePanel();
                    getPlaceResultAnnotation().enabled = false;
				}
			}
		});
	}

	/**
	 * Each constant's name() is used as an intent extra key, so renaming a constant changes the
	 * key and makes values stored under the old name unreadable.
	 */
	public enum IntentExtraKey {
		placeResultCurrentIndex,
		vehicleLocation,
		isGpsError,
		geocodeLatLon,
		listenForAdsBroadcast,
		firstPageShown,
		showPlacesOverview,
		type,
		placeDetailsTrigger,
		driveType,
		isDisplayExpandPoiInstruction,
		isDisplaySwipePoiInstruction,
		placeResultCurrentAnnotation,
		ratingUrl,
		poiDetailResponseId,
		currentTheaterFacet,
		theaterPageIndex,
		theaterPageResponseId,
		gasPrice,
		facetLocal,
		poiRatingsResponseId,
		requestTheaterAnnotation,
		isNeedMiniPoiExpand,
		isFromPlaceList,
	}

	public enum PoiOrigin {
		favorite, recent, searchResultList, RGC, airport, DSR, appLink, poiDetail
	}
}
