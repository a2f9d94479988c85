/*
 * Abstract base for screen-mode map annotations, holding where the annotation sits relative to the
 * visible screen, a horizontal screen coordinate and an icon resource id.
 */
package com.fenvovel.scout.widget.map;

import android.app.Activity;

import com.fenvovel.map.engine.GLMapAnnotation;

/**
 * base screen annotation
 */
public abstract class GLMapScreenAnnotation extends GLMapAnnotation {

    public enum ScreenPosition {
        InScreen,
        LeftOutOfScreen,
        RightOutOfScreen,
        TopOutOfScreen,
        BottomOutOfScreen
    }

    /**
     * Starts as InScreen, while lastPosition has no initial value.
     */
    public ScreenPosition screenPosition = ScreenPosition.InScreen;
    public ScreenPosition lastPosition;
    public int screenX;
    public int iconResId;

    public GLMapScreenAnnotation(Activity activity, int anchor) {
        super(activity, anchor);
    }

    @Override
    public boolean isSelectable() {
        // Only instances of GLMapCurrentLocAnnotation, including its subclasses, are selectable;
        // any other subclass has to override this to change it.
        return this instanceof GLMapCurrentLocAnnotation;
    }
}
