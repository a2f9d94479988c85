/*
 * Builds the tiles of the POI category board from CategoryLoader's poi list. Each tile is a
 * LinearLayout wrapping an inflated item with the category's icon and label, and the node's index
 * in that list is set as the item's tag for the shared click listener. Icons are found by the
 * node's icon name as a drawable resource and kept in a static SparseArray keyed by resource id.
 * preloadPoiDrawables fills that cache ahead of time, so later builds reuse the same Drawable
 * objects; this file only ever adds entries.
 */
package app.place.category.board;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.services.CategoryLoader;
import app.services.CategoryLoader.CategoryType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.CategoryNode;

import java.util.ArrayList;
import java.util.List;

public class PoiBoardBuilder
{ 
    /**
     * Shared by both methods for the life of the process, keyed by drawable resource id.
     */
    public static SparseArray<Drawable> drawableCache = new SparseArray<Drawable>();

    public static List buildPoiItems(Activity activity, View.OnClickListener l)
    {
        List result = new ArrayList();
        // The loader must already hold a poi list; a null list throws on size().
        List poiList = CategoryLoader.instance.getCategories(CategoryType.poi);
        int num = poiList.size();
 
        for (int i = 0; i < num; i++)
        {
            LinearLayout ll = new LinearLayout(activity);
            if (i < poiList.size())
            { 
                CategoryNode node = (CategoryNode)poiList.get(i);
                View poiView = activity.getLayoutInflater().inflate(R.layout.place_board0poi0item, null);
                
                ImageView imageView = (ImageView)poiView.findViewById(R.id.placeBoard0Poi0ItemImage);
                
                // An icon name with no matching drawable yields id 0, and getDrawable(0) then
                // throws Resources.NotFoundException.
                int resId = activity.getResources().getIdentifier(node.icon, "drawable",
                        activity.getPackageName());

                if(drawableCache.indexOfKey(resId) >= 0){
                	imageView.setImageDrawable(drawableCache.get(resId));
                }
                else{
                	Drawable d = activity.getResources().getDrawable(resId);
                	drawableCache.put(resId, d);
                	imageView.setImageDrawable(d);
                }
                
                TextView tv = (TextView)poiView.findViewById(R.id.placeBoard0Poi0ItemText);
                tv.setText(node.displayLabel);

                // The index is only meaningful while the poi list keeps the same order it had
                // during this build.
                poiView.setTag(i);
                poiView.setOnClickListener(l);

                ll.addView(poiView);
            }
            else
            {
                ll.addView(new View(activity));
            }
            result.add(ll);
        }
        
        return result;
    }
    
    public static void preloadPoiDrawables(Context context){
    	
    	List poiList = CategoryLoader.instance.getCategories(CategoryType.poi);
    	int resId = -1 ,i = 0;
    	for(i = 0; i < poiList.size();i++)
    	{
    		CategoryNode node = (CategoryNode)poiList.get(i);
    		// The same name-to-id lookup as buildPoiItems, so both methods fill and read the same
    		// cache keys.
    		resId = context.getResources().getIdentifier(node.icon, "drawable",context.getPackageName());
    		Drawable d = context.getResources().getDrawable(resId);
    		drawableCache.put(resId, d);
    	}
    }
}
