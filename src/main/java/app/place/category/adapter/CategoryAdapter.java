/*
 * List adapter for the direct children of one CategoryNode, one row per child showing its label
 * and an indicator when that child has children of its own. Each row view carries its child node
 * as its tag, so code reading a clicked row gets the node from the view. parentNode.children must
 * be non-null whenever the list asks for a count or an item.
 */
package app.place.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.place.category.PlaceCategoryActivity;

public class CategoryAdapter extends BaseAdapter implements ListAdapter
{
    public LayoutInflater inflater;

    public CategoryNode parentNode;

    /**
     * The activity is used only to obtain the inflater.
     */
    public CategoryAdapter( PlaceCategoryActivity category, CategoryNode parent)
    { 
        this.inflater = LayoutInflater.from(category);
        this.parentNode = parent;
    }

    @Override
    public int getCount()
    {
        return parentNode.children.size();
    }

    @Override
    public Object getItem(int position)
    {
        return parentNode.children.get(position);
    }

    @Override
    public long getItemId(int position)
    {
    	// Row ids are plain positions, so they are not stable if the children list changes.
    	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        
        // A recycled view is reused only if it holds placeCategory0Item, i.e. came from this row
        // layout; any other view, or none, means a fresh inflate.
        boolean isReusable = true;
        if(v==null)
        {
            isReusable = false;
        }
        else if(v.findViewById(R.id.placeCategory0Item)==null)
        {
            isReusable = false;
        }

        if(!isReusable)
        {
            v = inflater.inflate(R.layout.place_category0item, null);
        }

        TextView name = (TextView)v.findViewById(R.id.placeCategory0ItemNameView);
        CategoryNode child = (CategoryNode)getItem(position);
        
        name.setText(child.displayLabel);
        
        ImageView indicator = (ImageView)v.findViewById(R.id.placeCategory0ChildrenIndicator);
        // Leaf nodes (null or empty children) hide the indicator; the else branch is needed
        // because a recycled row may have hidden it.
        if (child.children==null || child.children.isEmpty())
        {
            indicator.setVisibility(View.GONE);
        }
        else
        {
            indicator.setVisibility(View.VISIBLE);
        }

        // The tag is reset on every bind, so a recycled row never points at the node it showed
        // before.
        v.setTag(child);

        return v;
    }
}
