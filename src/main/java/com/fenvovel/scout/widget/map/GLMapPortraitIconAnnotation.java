/*
 * Screen-mode annotation on the vehicle layer whose anchor is centred horizontally. It tracks two
 * inputs, enabled and flag, and getBitmap records them as lastFocused and lastFlag. isSelectable
 * reports true when either input has changed since that record.
 */
package com.fenvovel.scout.widget.map;

import android.graphics.Bitmap;

public class GLMapPortraitIconAnnotation extends GLMapScreenAnnotation {

    public enum PortraitIconKind {
        detailInfo,
        youAreHere,
        resumeTrip,
        setUpHomeWork,
        portraitOnly;
    }

    public boolean lastFocused;

    public boolean flag;

    public int selectedIndex;

    public boolean lastFlag;

    /**
     * Builds the base with no activity and anchor 0; only subclasses or classes in this package
     * can call it.
     */
    protected GLMapPortraitIconAnnotation(){
        super(null,0);
    }

    @Override
    public LayerType getLayer() {
        return LayerType.vehicle;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.screenAnnotationCurrentLocation;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.screen;
    }

    @Override
    public Bitmap getBitmap() {
        lastFocused = enabled;
        lastFlag = flag;
        throw null;
    }

    @Override
    public int getAnchorX() {
        // Anchor sits halfway across the current width.
        return width / 2;
    }

    @Override
    public int getAnchorY() {
        throw null;
    }

    @Override
    public boolean isSelectable() {
        return lastFocused != enabled || lastFlag != flag;
    }

    @Override
    public boolean onTouch(int annoId, int touchType, TouchEvent touchEvent) {
        // selectedIndex is reset to -1 on every touch before the enabled state is checked.
        selectedIndex = -1;
        if (enabled || PortraitIconKind.resumeTrip == null) {
            throw null;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // enum constants are never null, so the given value is always taken
        if (PortraitIconKind.resumeTrip != null && PortraitIconKind.youAreHere != null
                && PortraitIconKind.portraitOnly != null) {
            this.enabled = enabled;
        } else {
            this.enabled = false;
        }
    }
}
