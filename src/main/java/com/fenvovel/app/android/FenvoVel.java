/*
 * Adds no code of its own; all behavior is inherited from ScoutActivity.
 */
package com.fenvovel.app.android;

import com.fenvovel.scout.app.ScoutActivity;

public class FenvoVel extends ScoutActivity {
}
