/*
 * Shows or hides the speed-limit badge from one NavGuidanceInfoEvent and sets its number and color
 * style. Text colors come from the owner activity's resources. The three text views are looked up
 * inside the badge view itself.
 */
package app.galberio;

import android.view.View;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceInfoEvent;

public class SpeedLimitUpdater implements Runnable {
  public SpeedLimitUpdater(NavGuidanceHandler owner,
                           NavGuidanceInfoEvent event,
                           View view) {
    this.owner = owner;
    this.event = event;
    this.view = view;
  }

  public final NavGuidanceHandler owner;
  public final NavGuidanceInfoEvent event;
  public final View view;

  @Override
  public void run() {
    // The badge is hidden when speedLimit is 0 or remainingDistance is under 200. Otherwise it is shown
    // with speedLimit as its number, for example 45 shows "45".
    if (0 == event.speedLimit || event.remainingDistance < 200) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
      TextView value = (TextView) view.findViewById(R.id.speedLimitValue);
      TextView speedText = (TextView) view.findViewById(R.id.speedText);
      TextView limitText = (TextView) view.findViewById(R.id.limitText);
      // hasSpeedInfo picks the style. False gives the normal background and normal text color on
      // all three labels. True gives the red background and red text.
      if (!event.hasSpeedInfo) {
        view.setBackgroundResource(R.drawable.nav_speed_limit_bg_normal);
        speedText.setTextColor(owner.activity.getResources().getColor(R.color.galbeRio0IconSpeedLimitNormalTextColor));
        limitText.setTextColor(owner.activity.getResources().getColor(R.color.galbeRio0IconSpeedLimitNormalTextColor));
        value.setTextColor(owner.activity.getResources().getColor(R.color.galbeRio0IconSpeedLimitNormalTextColor));
      } else {
        view.setBackgroundResource(R.drawable.nav_speed_limit_bg_red);
        speedText.setTextColor(owner.activity.getResources().getColor(R.color.galbeRio0IconSpeedLimitRedTextColor));
        limitText.setTextColor(owner.activity.getResources().getColor(R.color.galbeRio0IconSpeedLimitRedTextColor));
        value.setTextColor(owner.activity.getResources().getColor(R.color.galbeRio0IconSpeedLimitRedTextColor));
      }
      // Concatenating an empty string turns the int limit into its decimal text.
      value.setText(event.speedLimit + "");
    }
  }
}
