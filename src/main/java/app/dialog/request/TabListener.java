package app.dialog.request;

import android.view.View;

/**
 * Implemented by the parent fragment or activity of a TabHostFragment to supply and bind tab
 * header views.
 */
public interface TabListener {

    public boolean shouldSelectTab(Enum<TabCallbacks.TabType> tabType, int tag);

    /**
     * Returning null selects the default header layout.
     */
    public View createTabView(Enum<TabCallbacks.TabType> tabType, int tag, Enum<TabCallbacks.TabType> taskType);

    public void bindTabView(Enum<TabCallbacks.TabType> tab, View view);

    /**
     * Whether the pager may be swiped on tab tabIndex of group groupIndex; true unless a
     * listener says otherwise.
     */
    default boolean isSwipeEnabled(int groupIndex, int tabIndex) {
        return true;
    }
}
