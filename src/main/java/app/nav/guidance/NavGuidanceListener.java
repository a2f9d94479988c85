/*
 * Callback invoked by NavGuidanceEngine.dispatchEvent for each guidance event.
 */
package app.nav.guidance;

import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceEvent;

public interface NavGuidanceListener
{
    void onEvent(NavGuidanceEvent event);
}
