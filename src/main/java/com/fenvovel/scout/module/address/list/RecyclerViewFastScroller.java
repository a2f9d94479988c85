package com.fenvovel.scout.module.address.list;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.list.adapter.ScrollerHideListener;

/**
 * A fast scroller beside a RecyclerView: dragging the handle scrolls the list to the same
 * proportion, and the bubble shows the section name of the item there when the adapter is a
 * SectionNameProvider. The bubble fades out when the drag ends.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /**
     * Gives the text the bubble shows for an adapter position, e.g. its first letter.
     */
    public interface SectionNameProvider {
        String getSectionName(int position);
    }

    public TextView bubble;
    public View handle;
    public View indicatorView;
    public Animator currentAnimator;
    public RecyclerView recyclerView;
    public int viewHeight;

    public RecyclerViewFastScroller(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (handle == null || handle.isSelected()) {
                    return;
                }
                int offset = view.computeVerticalScrollOffset();
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                setBubbleAndHandlePosition(range <= 0 ? 0f : viewHeight * (offset / (float) range));
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handle == null || event.getX() < handle.getX() - handle.getPaddingLeft()) {
                    return false;
                }
                cancelAnimator();
                if (bubble != null && bubble.getVisibility() == INVISIBLE) {
                    indicatorView = bubble;
                    bubble.setVisibility(VISIBLE);
                }
                handle.setSelected(true);
                // falls through
            case MotionEvent.ACTION_MOVE:
                setBubbleAndHandlePosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handle != null) {
                    handle.setSelected(false);
                }
                hideBubble();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void setRecyclerViewPosition(float y) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        float proportion = viewHeight <= 0 ? 0f : y / viewHeight;
        int target = Math.max(0, Math.min(itemCount - 1, (int) (proportion * itemCount)));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(target, 0);
        } else {
            recyclerView.scrollToPosition(target);
        }
        if (bubble != null && recyclerView.getAdapter() instanceof SectionNameProvider) {
            bubble.setText(((SectionNameProvider) recyclerView.getAdapter()).getSectionName(target));
        }
    }

    public final void setBubbleAndHandlePosition(float y) {
        if (handle != null) {
            int handleHeight = handle.getHeight();
            handle.setY(Math.max(0, Math.min(viewHeight - handleHeight, y - handleHeight / 2f)));
        }
        if (bubble != null) {
            int bubbleHeight = bubble.getHeight();
            bubble.setY(Math.max(0, Math.min(viewHeight - bubbleHeight, y - bubbleHeight)));
        }
    }

    public final void hideBubble() {
        if (bubble == null) {
            return;
        }
        indicatorView = bubble;
        cancelAnimator();
        currentAnimator = ObjectAnimator.ofFloat(bubble, "alpha", 1f, 0f).setDuration(100);
        currentAnimator.addListener(new ScrollerHideListener(this));
        currentAnimator.start();
    }

    public final void cancelAnimator() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        if (bubble != null) {
            bubble.setAlpha(1f);
        }
    }
}
