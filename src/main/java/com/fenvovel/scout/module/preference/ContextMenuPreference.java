/*
 * Preference that opens a context menu for its row on a long click. onCreateView tags the row view
 * with the preference key under the profileKeyEditHome tag id, and does so only when a summary is
 * set. onLongClick registers the pressed view for a context menu with its hosting Activity and
 * shows the menu at once.
 */
package com.fenvovel.scout.module.preference;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvovel.app.android.uscc.R;

public class ContextMenuPreference extends Preference implements View.OnLongClickListener {

    public ContextMenuPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ContextMenuPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuPreference(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View retVal = super.onCreateView(parent);

        // Rows without a summary get no key tag.
        if (getSummary() != null) {
            retVal.setTag(R.string.profileKeyEditHome, this.getKey());
        }

        return retVal;
    }

    @Override
    public boolean onLongClick(View v) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) v.getContext();
        activity.registerForContextMenu(v);
        v.showContextMenu();
        // Returning true consumes the long click.
        return true;
    }
}
