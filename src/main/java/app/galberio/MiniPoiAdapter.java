/*
 * List adapter for mini POI items. Each item id is its position, and a map color is held for item
 * styling.
 */
package app.galberio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class MiniPoiAdapter extends BaseAdapter
    implements ListAdapter {

  public MiniPoiAdapter() {
  }

  /**
   * Map color for item styling; nothing in the shown adapter reads or sets it.
   */
  public GLMapSurfaceView.MapColor mapColor;

  @Override
  public int getCount() {
    throw null;
  }

  @Override
  public Object getItem(int position) {
    throw null;
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids are stable only while the item order stays fixed.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    if (convertView != null && convertView.findViewById(R.id.galbeRio0Find0ItemImageView) != null) {
      throw null;
    }
    throw null;
  }
}
