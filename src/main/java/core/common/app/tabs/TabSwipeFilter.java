package core.common.app.tabs;

import app.cache.Cache;
import app.dialog.request.TabHostFragment;
import app.dialog.request.TabListener;

/**
 * Swipe listener of a CustomizedViewPager: the tab listener, when set, decides per tab whether the
 * pager may swipe; without one, swipeEnabled decides.
 */
public class TabSwipeFilter implements Cache {

    public TabListener tabListener;

    public TabHostFragment owner;

    public boolean swipeEnabled = true;
}
