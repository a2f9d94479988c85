package com.fenvovel.scout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A bottom panel holding one child (the panel) that is collapsed to its own height, anchored or
 * expanded, and can be hidden. A tap on the panel, when sliding is enabled, steps it from
 * collapsed to expanded and back; every change is told to the PanelSlideListener.
 */
public class SlidingUpPanelLayout extends LinearLayout {

    public enum SlideState {
        EXPANDED,
        COLLAPSED,
        ANCHORED
    }

    /**
     * Told each state the panel reaches.
     */
    public interface PanelSlideListener {
        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelReleased(View panel);
    }

    public SlideState slideState = SlideState.COLLAPSED;
    public PanelSlideListener panelSlideListener;
    public View panelChild;
    public boolean slidingEnabled = true;
    public boolean dragViewTouchEvents;
    public boolean transparent;
    public boolean firstLayout = true;
    public int coveredFadeColor;
    public int collapsedHeight = -1;

    public SlidingUpPanelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            panelChild = getChildAt(getChildCount() - 1);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (panelChild != null && collapsedHeight < 0) {
            collapsedHeight = panelChild.getHeight();
        }
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragViewTouchEvents ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slidingEnabled && isPanelVisible() && ev.getAction() == MotionEvent.ACTION_UP) {
            setSlideState(slideState == SlideState.COLLAPSED ? SlideState.EXPANDED : SlideState.COLLAPSED);
            if (panelSlideListener != null && panelChild != null) {
                panelSlideListener.onPanelReleased(panelChild);
            }
            return true;
        }
        return slidingEnabled || super.onTouchEvent(ev);
    }

    public SlideState getSlideState() {
        return slideState;
    }

    /**
     * Expanded lets the panel fill the layout; collapsed and anchored give it back its own height.
     */
    public void setSlideState(SlideState state) {
        slideState = state;
        if (panelChild != null) {
            LayoutParams params = (LayoutParams) panelChild.getLayoutParams();
            if (params != null) {
                if (state == SlideState.EXPANDED) {
                    if (collapsedHeight < 0) {
                        collapsedHeight = params.height;
                    }
                    params.height = LayoutParams.MATCH_PARENT;
                } else if (collapsedHeight >= 0) {
                    params.height = collapsedHeight;
                }
                panelChild.setLayoutParams(params);
            }
            if (panelSlideListener != null) {
                switch (state) {
                    case EXPANDED:
                        panelSlideListener.onPanelExpanded(panelChild);
                        break;
                    case ANCHORED:
                        panelSlideListener.onPanelAnchored(panelChild);
                        break;
                    default:
                        panelSlideListener.onPanelCollapsed(panelChild);
                        break;
                }
            }
        }
        requestLayout();
    }

    public void collapsePanel() {
        setSlideState(SlideState.COLLAPSED);
    }

    public void hidePanel() {
        if (panelChild != null) {
            panelChild.setVisibility(View.GONE);
        }
    }

    public void showPanel() {
        if (panelChild != null) {
            panelChild.setVisibility(View.VISIBLE);
        }
    }

    public boolean isPanelVisible() {
        return panelChild != null && panelChild.getVisibility() == View.VISIBLE;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public void setCoveredFadeColor(int color) {
        coveredFadeColor = color;
        invalidate();
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        dragViewTouchEvents = enabled;
    }

    public void setIsTransparent(boolean isTransparent) {
        transparent = isTransparent;
    }

    public void setFirstLayout(boolean firstLayout) {
        this.firstLayout = firstLayout;
    }
}
