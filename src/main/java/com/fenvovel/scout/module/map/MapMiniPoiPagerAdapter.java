/*
 * Feeds a ViewPager with one PlaceDetailFragment per entry in the public annotations list,
 * numbered by position and tagged with the search category from the map activity's Intent.
 * GLMapMoreAnnotation is an inert entry type with no bitmap, no layer and no touch handling, so a
 * page can sit in the list without map behaviour. getItemPosition drops pages built for such
 * entries once the list holds none, after callers use removeMoreAnnotations and notify the
 * adapter.
 */
package com.fenvovel.scout.module.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.dialog.request.TabCallbacks;
import app.map.data.PlaceDetailFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.StringUtils;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.ListIterator;

public class MapMiniPoiPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * getCount and getItem read this list directly, so callers must call notifyDataSetChanged
     * after changing it.
     */
    public ArrayList<GLMapAnnotation> annotations = new ArrayList<>();

	public MapActivity mapActivity;
    public SlidingUpPanelLayout.SlideState panelState = SlidingUpPanelLayout.SlideState.COLLAPSED;

	public MapMiniPoiPagerAdapter(MapActivity activity) {
		super(activity.getSupportFragmentManager());
		mapActivity = activity;
	}

	@Override
	public int getCount() {
        return annotations.size();
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public int getItemPosition(Object object) {
		// Only pages built for a GLMapMoreAnnotation can be dropped, and only once the list has
		// none left. Every other page keeps its place without being rebuilt.
		boolean ifMoreFragment = ((PlaceDetailFragment) object).annotation != null && ((PlaceDetailFragment) object).annotation instanceof GLMapMoreAnnotation;
        if (ifMoreFragment && !hasMoreAnnotation()) {
            // position none
            return -2;
        } else {
            // position unchanged
            return -1;
        }
	}

	@Override
	public Fragment getItem(int position) {

        // The fragment is retained across configuration changes. Its tag, e.g. page_item_tag_3 for
        // position 3, identifies the page's view.
        GLMapAnnotation annotation = annotations.get(position);
        PlaceDetailFragment poiDetailFragment = new PlaceDetailFragment();
        poiDetailFragment.annotation = annotation;
        poiDetailFragment.position = position;
        poiDetailFragment.setRetainInstance(true);
        Intent intent = mapActivity.getIntent();
        poiDetailFragment.category = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        poiDetailFragment.viewTag = StringUtils.concat("page_item_tag_", position);
        return poiDetailFragment;
	}

	public boolean hasMoreAnnotation(){
		// Scans from the end and stops at the first match; an empty list returns false.
		for(int i=annotations.size()-1;i>=0;i--){
			GLMapAnnotation annotation = annotations.get(i);
			if(annotation instanceof GLMapMoreAnnotation){
				return true;
			}
		}
		return false;
	}

	public void removeMoreAnnotations(){
		// Walking backwards with the iterator's own remove avoids both index shifting and
		// ConcurrentModificationException.
		ListIterator<GLMapAnnotation> iterator = annotations.listIterator(annotations.size());
		while(iterator.hasPrevious()){
			GLMapAnnotation annotation = iterator.previous();
			if(annotation instanceof GLMapMoreAnnotation){
                iterator.remove();
			}
		}
	}
	/**
	 * Every override returns null or false, so this entry has no image, layer, display mode or
	 * selection.
	 */
	public static  class GLMapMoreAnnotation extends GLMapAnnotation{

		public GLMapMoreAnnotation(Activity activity,int size){
			super(activity,size);
		}

		@Override
		public AnnotationType getAnnotationType() {
			return null;
		}

		@Override
		public Bitmap getBitmap() {
			return null;
		}

		@Override
		public LayerType getLayer() {
			return null;
		}

		@Override
		public boolean isSelectable() {
			return false;
		}

		@Override
		public boolean onTouch(int id, int iGroupIndex, TouchEvent eventType) {
			return false;
		}

		@Override
		public DisplayMode getDisplayMode() {
			return null;
		}

	}

}
