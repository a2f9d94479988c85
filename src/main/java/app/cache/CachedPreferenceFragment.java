package app.cache;

import android.preference.PreferenceFragment;

/**
 * Base of the profile preference screens (ProfileFragment): a framework PreferenceFragment that
 * inflates its screen from the xml resource the screen names.
 */
public class CachedPreferenceFragment extends PreferenceFragment {
}
