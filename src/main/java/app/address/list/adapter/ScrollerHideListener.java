/*
 * Finishes a fast-scroller indicator animation: whether it ends or is cancelled, the indicator is
 * made invisible and the scroller's currentAnimator reference is cleared. On cancel the framework
 * also calls onAnimationEnd, so both steps run twice, which only resets the same state.
 */
package app.address.list.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenvovel.scout.module.address.list.RecyclerViewFastScroller;

public class ScrollerHideListener extends AnimatorListenerAdapter {
    public final RecyclerViewFastScroller scroller;

    public ScrollerHideListener(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }
    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        scroller.indicatorView.setVisibility(View.INVISIBLE);
        scroller.currentAnimator = null;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scroller.indicatorView.setVisibility(View.INVISIBLE);
        scroller.currentAnimator = null;
    }
}
