/*
 * Routes clicks down to visible child BaseFragments before this fragment handles them, ties its
 * visibility hint to its host's readiness, and passes messages, actions and values up to the
 * nearest parent fragment or activity that implements TabCallbacks. onCreate has to run before the
 * dialog and navigation methods, because it builds their DialogManager and asks the subclass for a
 * presenter. Pause, resume and destroy notify that presenter when it is not null. onResume shows
 * added children only while this fragment is visible, and onPause hides them. The nested activity
 * hosts one subclass, built from intent extras, in a container with a generated id.
 */
package com.fenvovel.scout.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.lifecycle.ClickableFragment;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.DialogManager;
import app.dialog.request.TabCallbacks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseFragment extends ClickableFragment implements TabCallbacks, View.OnClickListener {
    /**
     * Shared counter behind generateId; it starts at 1 so the first id handed out is 1.
     */
    public static final AtomicInteger nextViewId = new AtomicInteger(1);

    public enum ExtraKey {
        fragment,
        arguments
    }

    public static class CommonSingleFragmentActivity extends BaseActivity {
        /**
         * Assigned once when the class loads, so every instance of this activity uses the same
         * container id.
         */
        public static final int containerId = BaseFragment.generateId();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setId(containerId);
            setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // The fragment extra is required: without it cls is null and cls.getName() throws a
            // NullPointerException.
            Class<? extends BaseFragment> cls = (Class<? extends BaseFragment>) this.getIntent().getSerializableExtra(BaseFragment.ExtraKey.fragment.name());
            Bundle bundle = this.getIntent().getBundleExtra(BaseFragment.ExtraKey.arguments.name());
            BaseFragment fragment = (BaseFragment) Fragment.instantiate(this, cls.getName(), bundle);

            FragmentManager fm = getSupportFragmentManager();
            Objects.requireNonNull(fm);
            FragmentTransaction clientTransaction = fm.beginTransaction();
            clientTransaction.add(containerId, fragment, "inner fragment");
            clientTransaction.commit();
        }

        @Override
        public void handleFragmentEvent(String request) {
            // Left empty for subclass
        }

        @Override
        public BasePresenter createPresenter() {
            return null;
        }

        @Override
        public boolean handleUnknownRequest(String request) {
            return true;
        }

        @Override
        public void onUnhandledClick(View view) {
            // Left empty for subclass
        }
    }

    /**
     * Lock-free: if another thread moves the counter between get and compareAndSet, the loop reads
     * again and retries. Example: at 0x00FFFFFF it returns 0x00FFFFFF and stores 1.
     */
    public static int generateId() {
        for (;;) {
            final int result = nextViewId.get();
            // ids stay below 0x01000000 and wrap around to 1.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1;
            if (nextViewId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public BasePresenter pageTracker;
    public DialogManager dialogManager;

    /**
     * Sets an empty Bundle so getArgs and getSelectedTab have one even when no arguments are
     * supplied later. It starts hidden through super, which bypasses the override below and its
     * findHost lookup.
     */
    public BaseFragment() {
        Bundle bundle = new Bundle();
        this.setArguments(bundle);
        super.setUserVisibleHint(false);
    }

    public abstract BasePresenter createTracker();

    public abstract void onReport(String message);

    /**
     * Hook consulted by onResume before re-showing a child; subclasses can override it to keep a
     * child hidden.
     */
    public boolean isChildAdded(Fragment childFragment) {
        return childFragment.isAdded();
    }

    /**
     * A parent fragment wins over the activity. Returns null when neither implements TabCallbacks,
     * and callers recheck it on every use.
     */
    public TabCallbacks findHost() {
        if(TabCallbacks.class.isInstance(this.getParentFragment())) {
            return (TabCallbacks) this.getParentFragment();
        } else if(TabCallbacks.class.isInstance(this.getActivity())) {
            return (TabCallbacks) this.getActivity();
        }

        return null;
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    /**
     * Depth-first: each added, visible BaseFragment child dispatches before this fragment. Because
     * every call ends by returning false, the loop never stops early, so each visible descendant's
     * onViewClicked runs, innermost first, and this fragment's runs last.
     */
    public final boolean dispatchClick(View view) {
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (null != fragments) {
            for (int index = 0; index < fragments.size(); ++index) {
                Fragment fragment = fragments.get(index);
                if (null == fragment || !fragment.isAdded() || !(BaseFragment.class.isInstance(fragment))) continue;

                // Based on below diagram, childFragment#onClick will be triggered by parent dispatching.
                // ViewRoot:MotionEvent -> DecorView#dispatchTouchEvent() -> ParentFragment#onClick() -> childFragment#onClick()
                // fragment could has its own fragments, do SYNC DISPATCHING here.
                BaseFragment baseFrag = (BaseFragment) fragment;
                if (baseFrag.getUserVisibleHint() && baseFrag.dispatchClick(view))
                    return true;
            }
        }

        // continue dispatching onClick event.
        onViewClicked(view);

        return false;
    }

    @Override
    public final void onClick(View view) {
        // The result of the dispatch is not used here.
        dispatchClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showMessage, onDismiss, onAction and navigateTo use dialogManager, so they need onCreate to
        // have run. pageTracker may be null, and the lifecycle methods check for that.
        this.dialogManager = new DialogManager(this);
        // Called after dialogManager exists, so createTracker may already rely on it.
        pageTracker = createTracker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != pageTracker) {
            pageTracker.onViewDestroyed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != pageTracker) {
            pageTracker.onViewDestroyed();
        }

        // Hides each visible added child, which fires that child's onHide through its own
        // setUserVisibleHint.
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (null != fragments) {
            for (int index = 0; index < fragments.size(); ++index) {
                Fragment fragment = fragments.get(index);
                if (null == fragment || !fragment.isAdded() || !fragment.getUserVisibleHint()) continue;
                fragment.setUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != pageTracker) {
            pageTracker.onResume();
        }

        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (null != fragments) {
            for (int index = 0; index < fragments.size(); ++index) {
                Fragment fragment = fragments.get(index);
                // Tests this fragment's own hint, not the child's. A child is re-shown only while
                // its parent is visible, and the child's setUserVisibleHint checks the host's
                // isReady again.
                if (null == fragment || !fragment.isAdded() || !getUserVisibleHint() || !isChildAdded(fragment))
                    continue;
                fragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public boolean setValue(String key, String value) {
        TabCallbacks parentFragment = this.findHost();
        // Short-circuits: with no host the result is false, and onValidate receives the key only
        // after the host accepts the value.
        return parentFragment != null && parentFragment.setValue(key, value) && this.onValidate(key);
    }

    public abstract boolean onValidate(String message);

    @Override
    public final void setCount(String key, int count) {
    }

    @Override
    public final void showMessage(String message) {
        // Closes a dialog matching this message and forwards it to the host. The message is then
        // always reported locally, even when there is no host.
        dialogManager.dismissIfCurrent(message);

        if (this.findHost() != null) {
            this.findHost().showMessage(message);
        }

        this.onReport(message);
    }

    @Override
    public final void onDismiss(String messageOrActionId) {
        dialogManager.cancelTask(messageOrActionId);
    }

    @Override
    public final void navigateTo(String request) {
        // the request is run on the main thread; from other threads it is posted to the activity.
        BasePresenter presenter = pageTracker;
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            dialogManager.runAsyncRequest(presenter, request);
        } else if (null != this.getActivity()) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogManager.runAsyncRequest(presenter, request);
                }
            });
        }
    }

    @Override
    public TabType getSelectedTab() {
        Bundle bundle = this.getArguments();
        // Returns null when no tab is stored under the tag key.
        return (TabType) bundle.getSerializable(TabCallbacks.ExtraKey.tag.name());
    }

    @Override
    public Bundle getArgs() {
        return this.getArguments();
    }

    @Override
    public boolean isReady() {
        // Children call this through findHost().isReady() to cap their own visibility.
        return this.getUserVisibleHint();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // local is read before any change, so onShow or onHide fire only on a real transition.
        // Example: a child with a host that is not ready gets true; true & false leaves it hidden,
        // equal to local, so it returns with no callback.
        boolean local = this.getUserVisibleHint();

        // not in host fragment
        if (null == this.findHost()) {
            if (isVisibleToUser == local) {
                return;
            }
            else {
                super.setUserVisibleHint(isVisibleToUser);
            }
        }

        // visible only while the host is visible
        if (null != this.findHost()) {
            // A host that is not ready forces false, whatever the caller asked for.
            isVisibleToUser &= this.findHost().isReady();
        }
        if (isVisibleToUser != this.getUserVisibleHint()) {
            super.setUserVisibleHint(isVisibleToUser);
        }

        // visibility unchanged
        if (isVisibleToUser == local) {
            return;
        }

        if (isVisibleToUser) {
            onShow();
        }
        else {
            onHide();
        }
    }

    public void onShow() {
        // do nothing
    }

    public void onHide() {
        // do nothing
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (null == intent) {
            // With no intent given, one is built that opens this fragment's own class.
            intent = BaseActivity.createIntent(this.getActivity(), this.getClass());
        }

        // pass the chain of fragment tags, innermost first, joined by "~".
        StringBuffer buffer = new StringBuffer();
        // Example: tag "child" nested under "parent" yields "child~parent". A null tag is appended
        // as the text "null".
        buffer.append(this.getTag());
        Fragment fragment = this;
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
            buffer.append("~");
            buffer.append(fragment.getTag());
        }
        intent.putExtra(TabCallbacks.ExtraKey.fullTag.name(), buffer.toString());
        this.getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onAction(String message) {
        // Unlike showMessage, nothing is reported locally; the action only goes on to the host.
        dialogManager.dismissIfCurrent(message);

        if (null != findHost()) {
            findHost().onAction(message);
        }
    }

    /**
     * Called by dispatchClick after all visible children have handled the click.
     */
    public abstract void onViewClicked(View view);
}
