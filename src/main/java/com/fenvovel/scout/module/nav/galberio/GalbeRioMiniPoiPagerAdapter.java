/*
 * Feeds a pager with one MiniPoiFragment per entry in the public annotations list, which callers
 * fill and then announce with notifyDataSetChanged. Each fragment receives its annotation and the
 * shared mapColor when it is created. GLMapMoreAnnotation is an inert marker type that can sit in
 * the list; hasMoreAnnotation looks for one, and removeMoreAnnotations strips every marker and
 * refreshes the pager.
 */
package com.fenvovel.scout.module.nav.galberio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.galberio.MiniPoiFragment;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

import java.util.ArrayList;
import java.util.ListIterator;

public class GalbeRioMiniPoiPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept for callers; in this class it is used only to reach the fragment manager in the
     * constructor.
     */
    public GalbeRioActivity activity;

    /**
     * The position passed to getItem must be within this list, or get throws IndexOutOfBoundsException.
     */
    public ArrayList<GLMapAnnotation> annotations = new ArrayList<GLMapAnnotation>();

    /**
     * Copied into each fragment when it is created, so a later change affects only fragments
     * created after it.
     */
    public GLMapSurfaceView.MapColor mapColor;

    public GalbeRioMiniPoiPagerAdapter(GalbeRioActivity activity)
    {
        super(activity.getSupportFragmentManager());

        this.activity = activity;
    }

    // Saved pager state is deliberately not restored.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader){
    }

    @Override
    public int getCount()
    {
        // The count reads the list size directly, so every change to the list must be followed by
        // notifyDataSetChanged before the pager uses it again.
        return annotations.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        GLMapAnnotation annotation = annotations.get(position);

        // A new fragment is built on each call; FragmentStatePagerAdapter calls this only for
        // positions it has no live fragment for.
        MiniPoiFragment fragment = new MiniPoiFragment();
        fragment.annotation = annotation;
        fragment.mapColor = mapColor;

        // Retained across configuration changes, so the annotation and mapColor fields set above
        // survive without fragment arguments.
        fragment.setRetainInstance(true);

        return fragment;
    }

    public boolean hasMoreAnnotation()
    {
        // Scans from the end and returns at the first marker found; an empty list gives false.
        for(int i = annotations.size() - 1; i >= 0; i--)
        {
            GLMapAnnotation annotation = annotations.get(i);

            if(annotation instanceof GLMapMoreAnnotation)
            {
                return true;
            }
        }

        return false;
    }

    public void removeMoreAnnotations()
    {
        // Removing through the ListIterator lets the list be changed during the backward walk
        // without a ConcurrentModificationException.
        ListIterator<GLMapAnnotation> iter = annotations.listIterator(annotations.size());

        while (iter.hasPrevious())
        {
            GLMapAnnotation annotation = iter.previous();

            if(annotation instanceof GLMapMoreAnnotation)
            {
                iter.remove();
            }
        }

        // Called even when nothing was removed, so the pager refreshes either way.
        notifyDataSetChanged();
    }

    /**
     * Marker entry with no bitmap, layer, type or display mode; it is not selectable and ignores
     * touches, so it only flags a place in the list.
     */
    public static class GLMapMoreAnnotation extends GLMapAnnotation
    {
        public GLMapMoreAnnotation(Activity activity, int zOrder) {
            super(activity, zOrder);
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
        public AnnotationType getAnnotationType() {
            return null;
        }

        @Override
        public DisplayMode getDisplayMode() {
            return null;
        }

        @Override
        public boolean onTouch(int x, int y, TouchEvent eventType) {
            return false;
        }

        @Override
        public boolean isSelectable() {
            return false;
        }
    }
}
