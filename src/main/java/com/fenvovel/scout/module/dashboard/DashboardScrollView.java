/*
 * Hosts a BorderScrollView of place items between left and right arrow containers, sizes the items
 * so a fixed number fit across the screen, and uses the arrows to page one item at a time. After
 * inflation it wires the edge listener, which hides the arrow at whichever edge is reached,
 * attaches the arrow click handler and sizes the items. Item widths are recomputed on
 * configuration change and on every layout whose bounds changed; after such a layout a
 * ScrollViewRelayout is posted to the main thread. itemWidth is shared between the sizing code and
 * ArrowClickListener, and arrow clicks do nothing while it is zero.
 */
package com.fenvovel.scout.module.dashboard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.dashboard.action.ScrollViewRelayout;
import app.log.Level;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;

public class DashboardScrollView extends RelativeLayout {

    /**
     * Found by id in onFinishInflate. The layout must contain a BorderScrollView with that id, or
     * the cast fails.
     */
    public BorderScrollView scrollView;
    public Context context;
    /**
     * The pixel width given to every item by updateItemLayout, and the step size for arrow paging.
     * It is zero until first computed.
     */
    public int itemWidth;

    public DashboardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns the width of the default display in pixels, not the width of this view.
     */
    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Either arrow lookup may return null. Null arrows are skipped when the click listener is
        // attached below.
        View[] arrows = new View[]{findViewById(R.id.dashboard0LeftArrowContainer),
                                   findViewById(R.id.dashboard0RightArrowContainer)};
        scrollView = ((BorderScrollView)findViewById(R.id.dashboard0placeScrollView));

        // Each edge callback hides the arrow that points past the reached edge and shows the other
        // one; in the middle both are shown.
        scrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
            @Override
            public void onScrollToRightEdge() {
                findViewById(R.id.dashboard0RightArrowContainer).setVisibility(View.INVISIBLE);
                findViewById(R.id.dashboard0LeftArrowContainer).setVisibility(View.VISIBLE);
                AppUtils.logErrorEvent(Level.info, DashboardFragmentActivity.class, "Scroll to right edge");
            }

            @Override
            public void onCenter() {
                findViewById(R.id.dashboard0RightArrowContainer).setVisibility(View.VISIBLE);
                findViewById(R.id.dashboard0LeftArrowContainer).setVisibility(View.VISIBLE);
                AppUtils.logErrorEvent(Level.info, DashboardFragmentActivity.class, "In the center now");
            }

            @Override
            public void onScrollToLeftEdge() {
                findViewById(R.id.dashboard0LeftArrowContainer).setVisibility(View.INVISIBLE);
                findViewById(R.id.dashboard0RightArrowContainer).setVisibility(View.VISIBLE);
                AppUtils.logErrorEvent(Level.info, DashboardFragmentActivity.class, "Scroll to left edge");
            }
        });

        OnClickListener clickListener = new ArrowClickListener();
        for (View view : arrows) {
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }

        // BorderScrollView extends HorizontalScrollView, so any non-null scrollView takes this
        // branch.
        if (scrollView instanceof HorizontalScrollView) {
            updateItemLayout();
        } else if (scrollView instanceof BorderScrollView) {
            
        }
        
    }
    
    /**
     * Splits the screen width left after two arrow widths into 4 items in portrait or 7 otherwise.
     * For example, a 1080-pixel screen with 60-pixel arrows gives (1080 - 120) / 4 = 240 per item,
     * and integer division drops any remainder. Every child of the place container then gets that
     * width and full height.
     */
    public final void updateItemLayout() {
        // reload the width of items every time
        Configuration orientation = getResources().getConfiguration();
        if (orientation.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            itemWidth = (getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dashboard0BottomBarArrowWidth) * 2) / 4;
        } else {
            itemWidth = (getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dashboard0BottomBarArrowWidth) * 2) / 7;
        }

        LinearLayout itemLayout = (LinearLayout)findViewById(R.id.dashboard0placeContainer);
        // The null check in the loop condition lets a layout without the place container skip
        // sizing.
        for (int index = 0; itemLayout != null && index < itemLayout.getChildCount(); index++) {
            View item = itemLayout.getChildAt(index);
            // A fresh params object per child replaces whatever params the child had, including
            // margins and weight.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            item.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // Reads the current resource configuration rather than newConfig. Portrait resets the
        // arrows to the start-of-scroll state (right shown, left hidden), and landscape hides
        // both.
        Configuration orientation = getResources().getConfiguration();
        if (orientation.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.dashboard0RightArrowContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.dashboard0LeftArrowContainer).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.dashboard0RightArrowContainer).setVisibility(View.INVISIBLE);
            findViewById(R.id.dashboard0LeftArrowContainer).setVisibility(View.INVISIBLE);
        }
        // Resizes the items for the column count of the new orientation.
        updateItemLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Work runs only when this view's bounds changed. The relayout is posted so it runs in a
        // later main-thread message, not inside this layout pass.
        if (changed) {
            if (scrollView instanceof HorizontalScrollView) {
                updateItemLayout();
            } else if (scrollView instanceof BorderScrollView) {
                
            }
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new ScrollViewRelayout(this));
        }
    }


    /**
     * Pages the scroll view by whole items so the offset lands on item boundaries.
     */
    public class ArrowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (scrollView instanceof HorizontalScrollView) {
                int viewId = v.getId();
                // Skips paging until itemWidth is known, which also avoids a modulo by zero.
                if (itemWidth > 0) {
                    int currentScroll = scrollView.getScrollX();
                    // mod is how far the offset lies past the last item boundary. With itemWidth
                    // 240 and scrollX 500, mod is 20: left scrolls -20 to 480 and right scrolls
                    // 220 to 720. At scrollX 480, mod is 0: left scrolls a full -240 and right a
                    // full +240.
                    int mod = currentScroll % itemWidth;
                    if ((viewId == R.id.dashboard0LeftArrowContainer)) {
                        if (mod == 0) {
                            mod = itemWidth;
                        }
                        scrollView.smoothScrollBy(-mod, 0);
                    } else if (viewId == R.id.dashboard0RightArrowContainer) {
                        scrollView.smoothScrollBy(itemWidth - mod, 0);
                    }
                }
            } else if (scrollView instanceof BorderScrollView) {
                
            }
        }
    }
}
