package app.links.shortcut;

import android.content.Context;

import com.fenvovel.app.android.uscc.R;

/**
 * Puts the launcher shortcuts (drive, maps, places) on the home screen; one instance, made on
 * first use by the splash's shortcut step.
 */
public class ShortcutInstaller {
    public static ShortcutInstaller instance;

    /**
     * The label of shortcut i: 0 drive, 1 maps, anything else places.
     */
    public String getShortcutName(int i, Context context) {
        int name = i == 0 ? R.string.nav_shortcut_name : i == 1 ? R.string.maps_shortcut_name : R.string.places_shortcut_name;
        return context.getString(name);
    }
}
