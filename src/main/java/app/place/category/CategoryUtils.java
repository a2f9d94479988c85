/*
 * Static helpers over the category tree held by CategoryLoader.instance: lookup of a node by code,
 * tests for whether one code sits under another, choosing a map pin drawable from a place's
 * category codes, and formatting gas price and age strings for list rows. Each tree lookup reads
 * CategoryLoader.instance.getCategories at call time, so lookups give null or false while the
 * loader holds no list. getPoiIconRes is built on isCategoryUnder and isGasCode. extractGasPrice
 * returns a fixed four-slot array: slot 1 suits formatPriceCeil and slot 3 suits
 * formatLastUpdated.
 */
package app.place.category;

import android.content.Context;

import app.search.results.SearchCoordinator;
import app.services.CategoryLoader;
import app.services.CategoryLoader.CategoryType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.v4.FacetLocal;
import com.fenvovel.scout.service.module.entity.vo.v4.GasPriceLocal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class CategoryUtils
{   
    public enum CategoryListMode
    {
        list, mapList, addressList
    }
    
    /**
     * Matches three fixed codes, plus any code of exactly five characters starting with "300":
     * "30012" matches, while "3001" and "300123" do not. A null code passes the equals checks and
     * then throws NullPointerException on length().
     */
    public static boolean isGasCode(String categoryCode)
    {
        return "49".equals(categoryCode)
                || "702".equals(categoryCode) 
                || "50500".equals(categoryCode)
                || (categoryCode.length() == 5 && categoryCode.startsWith("300"));
    }
    
    public static CategoryNode findCategoryByCode(String categoryCode)
    {
        // Searches the whole tree, all category types together.
        return findCategoryInGroup(categoryCode, CategoryType.all);
    }
    
    public static CategoryNode findCategoryInGroup(String categoryCode, CategoryType categoryType)
    {
        ArrayList<CategoryNode> nodeList = CategoryLoader.instance.getCategories(categoryType);
        // Null when the loader has no list for this type; otherwise the depth-first result below.
        return nodeList != null ? searchCategoryTree(nodeList, categoryCode) : null;
    }
    
    /**
     * Depth-first and pre-order: each node is tested before its children, and the first hit ends
     * the whole walk. The test upper-cases the node id and looks for the code as a substring, so
     * the code "70" matches a node "702", and lower-case letters in the code never match. A null
     * or empty list, or no match, gives null.
     */
    public static CategoryNode searchCategoryTree(ArrayList<CategoryNode> categories, String categoryCode)
    {
        CategoryNode category = null;
        if (categories != null && !categories.isEmpty())
        {
            for (CategoryNode categoryNode : categories)
            {
                if (categoryNode.categoryId.toUpperCase().contains(categoryCode))
                {
                    category = categoryNode;
                    break;
                }
                else
                {
                    ArrayList<CategoryNode> children = categoryNode.children;
                    if (children != null && !children.isEmpty())
                    {
                        // Only a non-null result stops the loop, so a subtree with no match lets
                        // the search go on to the next sibling.
                        category = searchCategoryTree(categoryNode.children, categoryCode);
                        if (category != null)
                        {
                            break;
                        }
                    }
                }
            }
        }
        return category;
    }
    
    /**
     * Rounds up to whole cents, e.g. "3.451" becomes "3.46". Non-numeric
     * input throws NumberFormatException, and String.format uses the default locale's decimal
     * separator.
     */
    public static String formatPriceCeil(String price){
    	double priceD = Double.valueOf(price);
    	// CEILING rounds toward positive infinity, so -3.451 becomes -3.45, not -3.46.
    	priceD = BigDecimal.valueOf(priceD).setScale(2, RoundingMode.CEILING).doubleValue();
    	return String.format("%.2f", priceD);
    }
    /**
     * The timestamp is epoch milliseconds, and the age is reported in the largest whole unit. At
     * 90 minutes (5,400,000 ms) day is 0, hour is 1 and minute is 30, so the hour string with 1 is
     * returned. A non-numeric string throws NumberFormatException.
     */
    public static String formatLastUpdated(String timeStampStr, Context context){
    	long items = System.currentTimeMillis() - Long.parseLong(timeStampStr);
    	// The divisor 86,400,000 fits in an int, and integer division truncates, so 47 hours gives
    	// day 1.
    	long day = items/(1000 * 60 * 60 * 24);
    	// Hours left after whole days, and on the next line minutes left after whole hours; each
    	// is a remainder, not a total.
    	long hour = (items/(1000 * 60 * 60) - 24 * day);
    	long minute = (items/(1000 * 60) -24 * 60 * day - 60 * hour);
    	// A timestamp in the future gives a negative age and an empty string, whatever the units
    	// above hold.
    	if(items<0){
    		return "";
    	}
    	else if(day > 0){
    		return context.getString(R.string.lastUpdatedTimeDay,day);
    	}
    	else if(hour > 0)
    	{
    		return context.getString(R.string.lastUpdatedTimeHour,hour);
    	}
    	else{
    		// Ages under one minute, including 0 ms, are shown as 1 minute.
    		if(minute<1){
    			minute = 1;
    		}
    		return context.getString(R.string.lastUpdatedTimeMin,minute);
    	}
    }
    
    /*
     * Returns fuel type, price, country code and update time of the first
     * gas price, or null when there is none.
     */
    public static String[] extractGasPrice(FacetLocal gasPriceFacet) {
    	// Null for a null facet, a null price list or an empty one; only the first entry is used.
    	if (gasPriceFacet == null || gasPriceFacet.gasPrices == null || gasPriceFacet.gasPrices.isEmpty()) {
    		return null;
    	}
    	GasPriceLocal gasPrice = gasPriceFacet.gasPrices.get(0);
    	String[] gasPriceStrs = new String[4];
    	gasPriceStrs[0] = gasPrice.type;
    	gasPriceStrs[1] = gasPrice.amount.toString();
    	gasPriceStrs[2] = gasPrice.currency;
    	// The timestamp goes in as a decimal string, the form formatLastUpdated parses.
    	gasPriceStrs[3] = String.valueOf(gasPrice.lastUpdateTime);
    	return gasPriceStrs;
    }
    
    /*
     * getPoiIconRes
     * @param  categories current category
     * @param  isFocused
     * 
     */
    public static int getPoiIconRes(ArrayList<String> categories, boolean isFocused)
    {
        // The default pin; its focused variant is used when isFocused is set, and both stay if no
        // category matches a special group.
        int iconRes = R.drawable.poi;
        if (isFocused)
        {
            iconRes = R.drawable.poi_focused;
        }
        String catId = null;
        if (categories != null && !categories.isEmpty())
        {
            // Categories are scanned in list order, and the first one that falls into any group
            // decides the icon, because of the break below. Within a single code the else-if order
            // sets precedence, e.g. a code under both "374" and "588" gets the ATM icon. Each
            // isCategoryUnder call does its own tree lookup.
            for (String category : categories)
            {
                // check the child categories for special icon drawables
                if (isCategoryUnder("374", category))
                {
                    catId = "374";
                    iconRes = R.drawable.poi_atm;
                }
                else if (isCategoryUnder("588", category))
                {
                    catId = "588";
                    iconRes = R.drawable.poi_airport;
                }
                else if (isCategoryUnder("241", category))
                {
                    catId = "241";
                    iconRes = R.drawable.poi_coffee;
                }
                else if (isCategoryUnder("248", category))
                {
                    catId = "248";
                    iconRes = R.drawable.poi_fast_food;
                }
                else if (isGasCode(category))
                {
                    // Gas is tested by code pattern, not by the tree, and is recorded under "702"
                    // so the focused switch finds it.
                    catId = "702";
                    iconRes = R.drawable.poi_gas;
                }
                else if (isCategoryUnder("221", category))
                {
                    catId = "221";
                    iconRes = R.drawable.poi_grocery;
                }
                else if (isCategoryUnder("595", category))
                {
                    catId = "595";
                    iconRes = R.drawable.poi_lodging;
                }
                else if (isCategoryUnder("181", category))
                {
                    catId = "181";
                    iconRes = R.drawable.poi_movie;
                }
                else if (isCategoryUnder("600", category))
                {
                    catId = "600";
                    iconRes = R.drawable.poi_parking;
                }
                else if (isCategoryUnder("226", category)
                        || isCategoryUnder("2041", category))
                {
                    // Both "226" and "2041" are recorded as "226" and so share the restaurant
                    // icons.
                    catId = "226";
                    iconRes = R.drawable.poi_restaurant;
                }
                else if (isCategoryUnder("4090", category))
                {
                    catId = "4090";
                    iconRes = R.drawable.poi_shopping;
                }
                
                // catId stays null when no group matched, so the loop goes on to the next category
                // with the default pin.
                if (catId != null)
                {
                    // found a special icon drawable
                    if (isFocused)
                    {
                        // Every catId value set above has a case here, so a focused match always
                        // ends on that group's focused drawable.
                        switch (catId)
                        {
                            case "374":
                                iconRes = R.drawable.poi_atm_focused;
                                break;
                            case "588":
                                iconRes = R.drawable.poi_airport_focused;
                                break;
                            case "241":
                                iconRes = R.drawable.poi_coffee_focused;
                                break;
                            case "248":
                                iconRes = R.drawable.poi_fast_food_focused;
                                break;
                            case "702":
                                iconRes = R.drawable.poi_gas_focused;
                                break;
                            case "221":
                                iconRes = R.drawable.poi_grocery_focused;
                                break;
                            case "595":
                                iconRes = R.drawable.poi_lodging_focused;
                                break;
                            case "181":
                                iconRes = R.drawable.poi_movie_focused;
                                break;
                            case "600":
                                iconRes = R.drawable.poi_parking_focused;
                                break;
                            case "226":
                                iconRes = R.drawable.poi_restaurant_focused;
                                break;
                            case "4090":
                                iconRes = R.drawable.poi_shopping_focused;
                                break;
                        }
                    }
                    break;
                }
            }
        }
        return iconRes;
    }
    
    public static boolean isNetworkOnline()
    {
        // Online if either the mobile network or Wi-Fi reports available.
        return (TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager
                .getInstance().isWifiAvailable());
    }
    
    public static boolean isGasCategory(CategoryNode categoryNode)
    {
        // Gas here means an exact id in SearchCoordinator.priceCategoryCodes, not the code pattern
        // of isGasCode; a null node gives false.
        return categoryNode != null
                && SearchCoordinator.priceCategoryCodes
                        .contains(categoryNode.categoryId);
    }
    
    /*
     * check if the place has lodging tag
     * 
     * @param the place
     */
    static public boolean hasLodgingTag(Entity result)
    {
        // Only an exact "595" among the place's own codes counts; subcategories are not looked up,
        // unlike in getPoiIconRes.
        if (result != null && result.categories != null && result.categories.size() > 0)
        {
            for (String code : result.categories)
            {
                if ("595".equals(code))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /*
     * check if the place has movie tag
     * 
     * @param the place
     */
    static public boolean hasMovieTag(Entity result)
    {
        // Same exact-code test as hasLodgingTag, for "181".
        if (result != null && result.categories != null && result.categories.size() > 0)
        {
            for (String code : result.categories)
            {
                if ("181".equals(code))
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Equal codes count as "under". Otherwise the parent is located in the full tree and the child
     * is searched for in its children; an unknown parent gives false. A null parent code throws on
     * equals.
     */
    public static boolean isCategoryUnder(String parentCategory,
            String childCategory)
    {
        if (parentCategory.equals(childCategory))
        {
            return true;
        }
        else
        {
            CategoryNode parentCategoryNode = CategoryNode.findNodeInList(CategoryLoader.instance.getCategories(CategoryType.all), parentCategory);
            if (parentCategoryNode == null)
            {
                return false;
            }
            else
            {
                return CategoryNode.findNodeInList(parentCategoryNode.children, childCategory) != null;
            }
        }
    }
}
