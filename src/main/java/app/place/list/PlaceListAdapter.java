/*
 * Adapter for the place search results list. Results come from a CommonSearchResultContainer in
 * the activity's intent, read at construction and again in notifyDataSetChanged, and hasAds notes
 * whether that container held sponsor ads. Rows are inflated fresh on each getView. Ad rows show
 * business, tagline and distance; organic rows show the entity's name, address and distance. When
 * the searched category is a gas category the gas layout adds price, last-updated time and a
 * cheapest badge on row 0. With no results a single row shows either the no-result layout or an
 * empty view.
 */
package app.place.list;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.config4.RouteFormatter;
import app.datastore.UserSettings;
import app.dialog.request.TabCallbacks.ExtraKey;
import app.location.gps.LocationService;
import app.place.category.CategoryUtils;
import app.util.AppUtils;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

public class PlaceListAdapter extends BaseAdapter implements ListAdapter
{
    public PlaceListActivity activity;
    public boolean showDriveButton;
    /**
     * With no results, true shows the no-result layout in the single row and false shows an empty
     * LinearLayout.
     */
    public boolean showNoResult;
    public boolean hasAds;

    public ArrayList<CommonSearchResult> results = new ArrayList<CommonSearchResult>();

    public PlaceListAdapter(PlaceListActivity activity, boolean showDriveButton)
    {
        this.activity = activity;
        this.showDriveButton = showDriveButton;

        Intent intent = activity.getIntent();
        CommonSearchResultContainer container = (CommonSearchResultContainer)intent
                .getParcelableExtra(ExtraKey.searchResultContainer.name());
        
        // With no container the list stays empty and getCount reports one placeholder row.
        if(container!=null) {
        	results.addAll(container.getDisplayResults());
	    	// hasAds is set only to true here, so it stays false when the container has no sponsor
	    	// ads.
	    	if (container.getSponsorAds().size() > 0) 
			{
				hasAds = true;
			}
        }
    }

    /**
     * Null or whitespace-only content clears the field rather than leaving old text.
     */
    public final void setTextOrEmpty(TextView field, String content)
    {
        if (content == null || content.trim().length() <= 0)
        {
            field.setText("");
        }
        else
        {
            field.setText(content);
        }
    }

    @Override
    public int getCount()
    {
        // Never zero, so there is always a row for the no-result view.
        return results.size() != 0 ? results.size() : 1;
    }

    @Override
    public Object getItem(int position)
    {
        // Null marks the placeholder row; getView uses that to pick the no-result branch.
        return results.size() != 0 ? results.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
    	// In a gas search with ads, positions after 0 are shifted up by one (position 2 gives id
    	// 3); position 0 and every other case give the position itself.
    	CategoryNode categoryNode = getIntent().getParcelableExtra(ExtraKey.searchCategory.name());
        if (categoryNode != null )
        {
        	boolean isGasCate = CategoryUtils.isGasCategory(categoryNode);
        	if(isGasCate && hasAds && position > 0)
        	{
        		return position + 1;
        	}
        	else if(isGasCate && !hasAds)
        	{
        		return position;
        	}       	
         }
            
        
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // Matches the three values getItemViewType returns: 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        int result = 0;
        
        // 2 for any sponsor ad, 1 for other real rows in a gas search, and 0 otherwise, including
        // the placeholder.
        CommonSearchResult item = (CommonSearchResult)getItem(position);
        CategoryNode nearByCategory = getIntent().getParcelableExtra(ExtraKey.searchCategory.name());
        if (item != null && item.isSponsorAd())
        {
        	result = 2;
        }
        else if (item != null && CategoryUtils.isGasCategory(nearByCategory)) 
        {
        	result = 1;
        }  
        else {
        	result = 0;
        }
        return result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {  
        View result = null;

        final CommonSearchResult item = (CommonSearchResult)getItem(position);
        
        // Records this row's position under the position key; the gas branch below reads that key
        // from the intent to decide whether this is the first row.
        activity.putIntExtra(PlaceListActivity.ExtraKey.position.name(), position);
        CategoryNode nearByCategory = getIntent().getParcelableExtra(ExtraKey.searchCategory.name());

        if (item != null)
        {
        	int layoutId = R.layout.place_list0item;
        	if(CategoryUtils.isGasCategory(nearByCategory))
        	{
        		layoutId = R.layout.place_list0normalitem_gas;
        	}
            LayoutInflater inflater = LayoutInflater.from(activity);
            // A new view is inflated on every call and convertView is ignored, so no state carries
            // over between rows.
            result = inflater.inflate(layoutId, null);
            if (result == null)
            {
                return null;
            }

            // The drive button carries the entity, position and result as keyed tags so its
            // handler can recover the row from the view alone.
            Entity entity = item.getEntity(); 

            (result.findViewById(R.id.placeList0Drive)).setTag(R.string.placeListTagKeyEntity,
                    entity);
            (result.findViewById(R.id.placeList0Drive))
                    .setTag(R.string.placeListTagKeyPosition, position);
            (result.findViewById(R.id.placeList0Drive))
            .setTag(R.string.placeListTagKeySearchResult, item);

            View driveButton = result.findViewById(R.id.placeList0Drive);
            // Enabled and clickable are set only when online; offline, the button keeps whatever
            // state the layout gives it.
            if (driveButton != null && CategoryUtils.isNetworkOnline())
            {
                driveButton.setEnabled(true);
                driveButton.setClickable(true);
            }
             
            // The adapter's showDriveButton flag can hide the button even when it is enabled.
            if (!showDriveButton)
            {
                result.findViewById(R.id.placeList0Drive).setVisibility(View.GONE);
            }
            
            View adsIcon = result.findViewById(R.id.placeList0AdsIcon);
            
            
            if (item.isSponsorAd())
            { 
            	adsIcon.setVisibility(View.VISIBLE);
                // Sponsor rows carry a SearchAdvertisement payload; a null payload leaves the
                // layout's text as inflated.
                SearchAdvertisement ad = (SearchAdvertisement) item.payload;
            	if(ad!=null){
                
            		TextView brandName = (TextView)result.findViewById(R.id.placeList0BrandName);
                
                	setTextOrEmpty(brandName, ad.businessName);
                
            		String tagLine = ad.tagLine;
            		// Ads without a tagline show a fixed "Sponsored Listing" line instead.
            		if (TextUtils.isEmpty(tagLine))          
            			tagLine = "Sponsored Listing";              
                
            		TextView address = (TextView) result.findViewById(R.id.placeList0ItemAddress);
            		setTextOrEmpty(address, tagLine);
                
            		TextView cityStateText = (TextView) result.findViewById(R.id.placeList0ItemCityState);
            		setTextOrEmpty(cityStateText, AppUtils.formatAddressOrEmpty(ad.address));
                
            		Location location = LocationService.INSTANCE.getBestLocation();
            		// The ad's own distance is used when positive; zero or below means it is
            		// computed from the ad's geocode to the best current location.
            		int distance = ad.distanceMetres;
            		if (distance <= 0)
            			distance = AppUtils.distanceToLocation(ad.geocode, location);
                
            		RouteFormatter formatter = RouteFormatter.INSTANCE;
            		String distanceStr = formatter.formatDistance(activity.getApplication(), distance, UserSettings.INSTANCE.getUnitsType());
            		setTextOrEmpty((TextView) result.findViewById(R.id.placeList0DriveText), distanceStr);
                
                
            		boolean hasDeals = false;
            		boolean hasMenu = false;
                
            		// Only DEALS and MENU facets matter; ad.facets must be non-null here.
            		for (Facet facet : ad.facets)
            		{
            			String facetName = facet.type; 
            			if ("DEALS".equals(facetName))             
            				hasDeals = true;              
            			else if ("MENU".equals(facetName))              
            				hasMenu = true;              
            		}
                
            		View adsItem = result.findViewById(R.id.placeList0AdsCouponContainer);
            		View adsMenu = result.findViewById(R.id.placeList0AdsItemMenu);
            		View adsSeparator = result.findViewById(R.id.placeList0AdsItemSeparator);
            		// The coupon container shows if either facet exists, the menu item only with
            		// MENU, and the separator only when there is a menu and city/state text.
            		adsItem.setVisibility(hasMenu || hasDeals ? View.VISIBLE:View.GONE);         
            		adsMenu.setVisibility(hasMenu ? View.VISIBLE:View.GONE);           
            		adsSeparator.setVisibility((TextUtils.isEmpty(cityStateText.getText()) || !hasMenu) ? View.GONE : View.VISIBLE);            	
            	}        	
            }            
            else if (item.isOrganicAds())
            {
            	adsIcon.setVisibility(View.GONE);
            	// Organic rows unwrap payload to SearchResult to Entity; if either is missing the
            	// fields keep the layout's defaults.
            	EntityResultWithOrganicAds er = (EntityResultWithOrganicAds)item.payload;
            	if ( er != null)
            	{
            		SearchResult sr = er.searchResult;            	
            		Entity e = null;
            		if (sr != null)
            		{
            			e = sr.entity;
            		}
            		if (e != null)
            		{
            			// The category label later fills the distance field in a gas row without a
            			// price; it stays null, and shows as empty, when no node matches.
            			CategoryNode category = AppUtils.findCategoryNode(e.categories);
                     
            			String cateName = null;
            			if (category != null)
            			{
            				cateName = category.displayLabel;
            				if (cateName == null)
            					cateName = "";
            			} 
            		
            			TextView brand = (TextView)result.findViewById(R.id.placeList0BrandName);
                     
            			// An unnamed entity shows its street, then its full address, then the
            			// generic address string.
            			if (e.name != null && e.name.length() > 0)
            				setTextOrEmpty(brand, e.name);
            			else
            			{                              
						   	 String street = AppUtils.getEntityStreet(e);
						     String address = AppUtils.getEntityAddress(e);
						     String addr;
							 if (street.length() > 0)                           
			           		 {	   
							 	addr = street;
			           		 }
			           	 	 else if (address.length() > 0)
			           	 	 {
			           	 		addr = address;
			           	 	 }
			           	 	 else
			           	 	 {
			           	 	 	addr = activity.getString(R.string.address);
			           	 	 }   
	                   	 
	                   	 	 setTextOrEmpty(brand,addr);
                     }
                     
                     
                        
                     TextView address = (TextView)result.findViewById(R.id.placeList0ItemAddress);
                     setTextOrEmpty(address, AppUtils.formatAddressLine(e.displayAddress));
                     
                     TextView cityState = (TextView)result.findViewById(R.id.placeList0ItemCityState);
                  	 setTextOrEmpty(cityState, AppUtils.formatAddressOrEmpty(e.displayAddress));
                  
                     TextView distance = (TextView)result.findViewById(R.id.placeList0DriveText);
                     
                     TextView numberTv = (TextView)result.findViewById(R.id.placeList0NormalItemNumberIndicator);
                     TextView lastUpdatedTv = (TextView)result.findViewById(R.id.lastUpdatedTime);
                     
                     Location location = LocationService.INSTANCE.getBestLocation();
                     
                     int metres = 0;
                     SearchResult srch = er.searchResult;
                     // The result's own distance is used when positive; otherwise it is computed
                     // from the entity's rooftop geocode.
                     metres = srch.distance;
                     if (metres <= 0)
                     	metres = AppUtils.distanceToLocation(e.rooftopGeocode, location);
                     
                     RouteFormatter formatter = RouteFormatter.INSTANCE;
                     String distanceStr = formatter.formatDistance(activity.getApplication(), metres, UserSettings.INSTANCE.getUnitsType());
                     
                     if (CategoryUtils.isGasCategory((CategoryNode)getIntent().getParcelableExtra(ExtraKey.searchCategory.name()))) 
            		 {
                    	 CategoryNode categoryNode = getIntent().getParcelableExtra(ExtraKey.searchCategory.name());
                    	 String[] gasPrice = CategoryUtils.extractGasPrice(e.facet);
                    
                    	 // A price exists only when all four slots came back and slot 1 is
                    	 // non-blank.
                    	 boolean hasGasPrice = gasPrice!=null && gasPrice.length == 4 && gasPrice[1]!=null && gasPrice[1].trim().length()>0;
                     
                    	 // With a price, the distance field shows distance and the number field
                    	 // shows the price; without one, they show the category name and the
                    	 // distance.
                    	 setTextOrEmpty(distance, hasGasPrice ? distanceStr : cateName);
                            
                    	 // Only the row built at position 0 gets white-on-green styling and the
                    	 // cheapest label; other rows keep the fresh layout's look.
                    	 if (getIntent().getIntExtra(PlaceListActivity.ExtraKey.position.name(), -1) == 0 )
                    	 {
                    		 numberTv.setTextColor(0xffffffff);                     
                    		 numberTv.setBackgroundResource(R.drawable.gas_price_bg_green);
                    		 (((TextView)result.findViewById(R.id.placeList0Cheapest))).setVisibility(View.VISIBLE);
                    	 }                     
                    	 // A slot value of "3.451" is shown as "$3.46".
                    	 setTextOrEmpty(numberTv, hasGasPrice ? "$"+CategoryUtils.formatPriceCeil(gasPrice[1]) : distanceStr);
                    	 setTextOrEmpty(lastUpdatedTv, hasGasPrice ? CategoryUtils.formatLastUpdated(gasPrice[3], activity) : "");                   
                     }
                     else
                     {
                        	 setTextOrEmpty(distance, distanceStr);                                  
                     }                   
            		}
            	}
            	
            	
            } 
            
           
            
        }
        else if (showNoResult)
        {
            LayoutInflater inflater = LayoutInflater.from(activity);
            result = inflater.inflate(R.layout.common_no_result, null);
            (((ImageView)result.findViewById(R.id.searchImageView))).setVisibility(View.VISIBLE);
            
        
            
            // The second line names the searched category when the intent carries one; otherwise
            // it keeps the layout's text.
            CategoryNode categoryNode = getIntent().getParcelableExtra(ExtraKey.searchCategory.name());
            if (categoryNode != null)
            {
                String category = categoryNode.displayLabel;

                (((TextView)result.findViewById(R.id.commonNoResultSecondLine)))
                        .setText(activity.getString(R.string.commonNoResultsSecondLine, category));
            }
        }
        else
        {
            // An empty placeholder, used when there are no results and showNoResult is false.
            result = new LinearLayout(activity);
        }
        return result;
    }

    private Intent getIntent()
    {
        return activity.getIntent();
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        // Reloads from the intent; without a container the old results stay and observers are not
        // told of any change.
        Intent intent = activity.getIntent();
        CommonSearchResultContainer container = (CommonSearchResultContainer)intent
                .getParcelableExtra(ExtraKey.searchResultContainer.name());

        if(container!=null)
        {
            results.clear();
            
            results.addAll(container.getDisplayResults());

            // Unlike the constructor, hasAds is recomputed both ways here.
            if (container.getSponsorAds().size() > 0)
            {
                hasAds = true;
            }
            else {

                hasAds = false;
            }
            
            super.notifyDataSetChanged();
        }
    }

}
