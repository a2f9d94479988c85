/*
 * Fragment that shows a row of tabs over a swipeable pager of child fragments, both built from its
 * argument bundle. onCreateView reads the tag enums, header layouts, fragment classes and optional
 * per-page argument bundles. It adds one TabHost tab per tag and picks the top or bottom pager
 * from the gravity argument. TabPagerAdapter creates each page's fragment and records it in
 * fragmentsByPosition, which getCurrentFragment, onShow and onHide read. A parent fragment or
 * activity that implements TabListener may supply tab views, and the swipe filter also receives
 * it.
 */
package app.dialog.request;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import core.common.app.tabs.TabSwipeFilter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.widget.CustomizedViewPager;

import java.util.HashMap;

public class TabHostFragment extends BaseFragment {

    /**
     * Index i of each array describes tab i; Header needs at least as many entries as Tag.
     */
    public enum ArgKey {
        Tag,  // enumerates all tab tags
        Header,  // each tab tag should have a header
        Fragment,  // each tag should have a fragment associated
        FragArgs,//optional, fragments parameters
    }

    /**
     * Optional settings from the same bundle: Title is a string resource id, and TabGravity is
     * compared with Gravity.BOTTOM.
     */
    public enum TabConfigKey {
        Title,
        TabGravity,
        PagerSwipable // whether the pager is swipable, default is true
    }

    public CustomizedViewPager tabPager;

    /**
     * Number of tags; stays -1 until onCreateView runs.
     */
    public int tabCount = -1;

    /**
     * Maps page position to the fragment the adapter created; null before onCreateView, and an
     * entry is removed when its page is destroyed.
     */
    public HashMap<Integer, Fragment> fragmentsByPosition;

    @Override
    public boolean isChildAdded(Fragment fragment) {
        boolean result = false;
        boolean fragAdded = fragment.isAdded();
        if (fragAdded) {
            result = getCurrentFragment() == fragment;
        }
        return result;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onReport(String command) {

    }

    @Override
    public BasePresenter createTracker() {
        return null;
    }

    @Override
    public boolean onValidate(String condition) {
        return true;
    }

    @Override
    public void onShow() {
        // Marks the current page's fragment, which must be a BaseFragment, as visible; does
        // nothing before onCreateView or while that page has no fragment.
        if (fragmentsByPosition != null && fragmentsByPosition.get(tabPager.getCurrentItem()) != null) {
            ((BaseFragment) fragmentsByPosition.get(tabPager.getCurrentItem())).setUserVisibleHint(true);
        }
    }

    @Override
    public void onHide() {
        // Mirror of onShow that marks the current page hidden.
        if (fragmentsByPosition != null && fragmentsByPosition.get(tabPager.getCurrentItem()) != null) {
            ((BaseFragment) fragmentsByPosition.get(tabPager.getCurrentItem())).setUserVisibleHint(false);
        }
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {

        View tabContent = inflater.inflate(R.layout.common_tab, container, false);

        // obtain argument
        Bundle args = getArguments();
        // tags enum
        Object[] tagArray = (Object[]) args.getSerializable(ArgKey.Tag.name());
        // background headers
        int[] headers = args.getIntArray(ArgKey.Header.name());
        // fragments to display
        Object[] fragArray = (Object[]) args.getSerializable(ArgKey.Fragment.name());
        args.getParcelableArray(ArgKey.FragArgs.name());

        // The tag array's length fixes the tab count and the offscreen page limit.
        tabCount = tagArray.length;
        // The listener is the parent fragment if it implements TabListener. With no parent
        // fragment, it is the activity if that implements it; otherwise it is null. A parent
        // fragment that is not a listener does not fall back to the activity.
        Object baseFragment = (BaseFragment) getParentFragment();
        if (baseFragment != null) {
            baseFragment = TabListener.class.isInstance(baseFragment) ? baseFragment : null;
        } else {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity = TabListener.class.isInstance(baseActivity) ? baseActivity : null;
            baseFragment = baseActivity;
        }

        final TabListener tabListener = (TabListener) baseFragment;
        if (tabListener != null) {
            // The listener receives the inflated view before the title and tabs are set up.
            tabListener.bindTabView(getSelectedTab(), tabContent);
        }


        // title
        int titleRes = args.getInt(TabConfigKey.Title.name(), -1);
        // A missing Title argument reads as -1 and hides the whole title container.
        if (titleRes > -1) {
            TextView title = (TextView) tabContent.findViewById(R.id.commonTitleTextView);
            title.setText(titleRes);
        } else {
            // hide title
            tabContent.findViewById(R.id.commonTitleContainer).setVisibility(View.GONE);
        }

        // add tabs
        final TabHost tabHost = (TabHost) tabContent.findViewById(android.R.id.tabhost);
        // setup must run before addTab because the TabHost is found by id rather than hosted by a
        // TabActivity.
        tabHost.setup();

        Object[] tagEnumArray = (Object[]) args.getSerializable(ArgKey.Tag.name());
        int[] tabHeaders = args.getIntArray(ArgKey.Header.name());
        TabCallbacks.TabType tabType = getSelectedTab();
        final int length = tabCount;
        for (int i = 0; i < length; i++) {
            // set tag
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(((Enum<?>) tagEnumArray[i]).name());

            // add background header
            View headerView = null;
            if (tabListener != null) {
                headerView = tabListener.createTabView(tabType, i, (Enum<TabCallbacks.TabType>) tagEnumArray[i]);
            }
            // Falls back to the tab's own header layout when there is no listener or the listener
            // returns no view.
            if (headerView == null) {
                int headerLayoutRes = tabHeaders[i];
                headerView = getActivity().getLayoutInflater().inflate(headerLayoutRes, null);
            }
            tabSpec.setIndicator(headerView);
            // The tab content is an empty view; the visible page comes from the pager.
            tabSpec.setContent(new BlankTabContentFactory(getActivity()));
            tabHost.addTab(tabSpec);
        }
        ViewPager tabPager;
        // Gravity.BOTTOM shows the top pager and hides the bottom one; any other value, including
        // the missing default 0, does the reverse.
        if (args.getInt(TabConfigKey.TabGravity.name()) == Gravity.BOTTOM) {
            tabContent.findViewById(R.id.bottomtabpager).setVisibility(View.GONE);
            tabPager = (ViewPager) tabContent.findViewById(R.id.toptabpager);
        } else {
            tabContent.findViewById(R.id.toptabpager).setVisibility(View.GONE);
            tabPager = (ViewPager) tabContent.findViewById(R.id.bottomtabpager);
        }
        this.fragmentsByPosition = new HashMap<Integer, Fragment>();

        // replace content host with a horizontal pager
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager(), args);
        this.tabPager = (CustomizedViewPager) tabPager;
        // A fresh id per instance keeps pagers of several hosts apart, since FragmentPagerAdapter
        // tags its fragments with the pager's id.
        this.tabPager.setId(BaseFragment.generateId());
        this.tabPager.setAdapter(tabAdapter);
        // A limit equal to the tab count keeps every created page's fragment alive, so
        // fragmentsByPosition can hold all pages at once.
        this.tabPager.setOffscreenPageLimit(tabCount);
        final boolean pagerSwipable = args.getBoolean(TabConfigKey.PagerSwipable.name(), true);
        TabSwipeFilter swipeFilter = new TabSwipeFilter();
        swipeFilter.tabListener = tabListener;
        swipeFilter.owner = this;
        swipeFilter.swipeEnabled = pagerSwipable;
        this.tabPager.setSwipeListener(swipeFilter);
        // Swiping the pager selects the tab at the same index.
        this.tabPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabHost.setCurrentTab(position);
            }
        });
        // Tapping a tab moves the pager to that index without animation.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                TabHostFragment.this.tabPager.setCurrentItem(tabHost.getCurrentTab(), false);
            }
        });

        // Both selection listeners are wired by now; fragmentsByPosition fills in as the adapter
        // creates pages.
        return tabContent;
    }


    /**
     * Index of the tab group this host shows: 0 for a top-level host, else the page of the
     * enclosing TabHostFragment that it sits on.
     */
    public int getTabGroupIndex() {
        Fragment parent = getParentFragment();
        if (parent instanceof TabHostFragment && ((TabHostFragment) parent).tabPager != null) {
            return ((TabHostFragment) parent).tabPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Follows nested TabHostFragments down to the innermost page. It returns null when the current
     * page has no fragment yet or holds no BaseFragment, and onCreateView must have run first.
     */
    public BaseFragment getCurrentFragment() {
        Fragment fragment = fragmentsByPosition.get(tabPager.getCurrentItem());
        if (fragment instanceof TabHostFragment) {
            return ((TabHostFragment) fragment).getCurrentFragment();
        }
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        } else {
            return null;
        }
    }

    // ------ inner class ------
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Fragment classes, one per page; their count is the page count.
         */
        public Object[] fragments = null;

        /**
         * Optional Bundle per page; pages past its length, or every page when it is absent, get
         * null arguments.
         */
        public Object[] fragArgs = null;
        public Object[] tags;

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm, Bundle args) {
            super(fm);
            fragments = (Object[]) args.getSerializable(ArgKey.Fragment.name());
            fragArgs = (Object[]) args.getParcelableArray(ArgKey.FragArgs.name());
            tags = (Object[]) args.getSerializable(ArgKey.Tag.name());
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        /**
         * Page i is a new instance of fragment class i with argument bundle i, remembered by
         * position.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle pageArgs = fragArgs != null && position < fragArgs.length ? (Bundle) fragArgs[position] : null;
            Fragment fragment = Fragment.instantiate(getActivity(), ((Class<?>) fragments[position]).getName(), pageArgs);
            // The adapter calls getItem only when it must create the page's fragment, so this is
            // where the map learns of it.
            fragmentsByPosition.put(position, fragment);
            return fragment;
        }

        // forget the page's fragment and take it off the pager in the pending transaction
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentsByPosition.remove(position);
            super.destroyItem(container, position, (Fragment) object);
        }
    }

    // simply return an empty placeholder View
    public static class BlankTabContentFactory implements TabHost.TabContentFactory {
        public final Context context;

        public BlankTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // Zero minimum size, so the placeholder takes no space in the tab host's content area.
            View v = new View(context);
            v.setMinimumHeight(0);
            v.setMinimumWidth(0);
            return v;
        }
    }
}
