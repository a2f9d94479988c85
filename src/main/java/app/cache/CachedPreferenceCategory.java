package app.cache;

import android.content.Context;
import android.preference.PreferenceCategory;

/**
 * A preference category that ProfileFragment builds in code (the car model groups) rather than
 * from xml.
 */
public class CachedPreferenceCategory extends PreferenceCategory {

    public CachedPreferenceCategory(Context context) {
        super(context);
    }
}
