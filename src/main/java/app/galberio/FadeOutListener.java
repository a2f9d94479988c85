/*
 * Hides both the summary container and the stop view of its HiddenViewTask with GONE when the
 * fade-out ends. Start and repeat events do nothing.
 */
package app.galberio;

import android.view.View;
import android.view.animation.Animation;

public class FadeOutListener implements Animation.AnimationListener {

  public final HiddenViewTask owner;

  public FadeOutListener(final HiddenViewTask owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    owner.summaryContainer.setVisibility(View.GONE);
    owner.stopView.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
