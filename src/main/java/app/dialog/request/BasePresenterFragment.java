package app.dialog.request;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lifecycle.DefaultApplication;

/**
 * Base fragment that owns a presenter and a dialog manager and forwards request callbacks to its host activity.
 */
public abstract class BasePresenterFragment extends DefaultApplication implements TabCallbacks, View.OnClickListener {
    public BasePresenter presenter;
    public DialogManager dialogManager;
    public String fragmentId;

    /**
     * fragmentId is written into the activity intent in onCreate and onViewCreated and removed
     * again in onDestroyView while it is still the current marker.
     */
    public BasePresenterFragment(String fragmentId){
        this.fragmentId = fragmentId;
    }

    /**
     * Get the tab view host, which is either the parent fragment or the activity.
     * @return the host, or null if neither implements TabCallbacks.
     */
    public TabCallbacks getCallbackHost() {
        Fragment parentFragment = getParentFragment();
        if (TabCallbacks.class.isInstance(parentFragment)) {
            return (TabCallbacks) parentFragment;
        }

        if (TabCallbacks.class.isInstance(getActivity())) {
            return (TabCallbacks) getActivity();
        }

        return null;
    }

    public abstract BasePresenter createPresenter();

    public abstract void handleClick(View view);

    /**
     * Hook called from onDismiss.
     */
    public void onRequestStart(String requestName) {
    }

    @Override
    public boolean isReady() {
        // Defaults to false. A child fragment hosted by this one therefore keeps its user-visible
        // hint false unless a subclass overrides this.
        return false;
    }

    /**
     * Hook called from setCount.
     */
    public void onRequestStatus(String requestName, int count) {

    }

    /**
     * Hook called from onAction.
     */
    public void onRequestFailed(String requestName) {
    }

    /**
     * Hook called from showMessage.
     */
    public void onRequestFinished(String requestName) {

    }

    @Override
    public final void onDismiss(String dialog) {
        onRequestStart(dialog);
    }

    @Override
    public boolean setValue(String dialog, String message) {
        // Requires the activity itself to implement TabCallbacks; unlike getCallbackHost, no
        // parent fragment is consulted.
        return ((TabCallbacks) getActivity()).setValue(dialog, message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Always true, so DialogManager shows the toast for every request of this host that
        // carries a message.
        return true;
    }

    @Override
    public final void setCount(String requestName, int count) {
        onRequestStatus(requestName, count);
    }

    @Override
    public final void navigateTo(final String requestName) {
        // Captured in a local so the posted Runnable uses the presenter current at call time, even
        // if the field is reassigned before it runs.
        final BasePresenter presenter = this.presenter;
        // runAsyncRequest is always started on the main thread. Posting from another thread needs
        // the fragment attached, because getActivity() is used.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            dialogManager.runAsyncRequest(presenter, requestName);
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogManager.runAsyncRequest(presenter, requestName);
                }
            });
        }
    }

    @Override
    public TabCallbacks.TabType getSelectedTab() {
        // Requires arguments to be set. Returns null when no tab was stored under the tag key.
        return (TabCallbacks.TabType) getArguments().getSerializable(TabCallbacks.ExtraKey.tag.name());
    }

    @Override
    public final void showMessage(String dialog) {
        // Order: close this request's dialog, notify the activity only while attached, then run
        // the subclass hook.
        dialogManager.dismissIfCurrent(dialog);

        if (getActivity() != null) {
            ((TabCallbacks) getActivity()).showMessage(dialog);
        }

        onRequestFinished(dialog);
    }

    /**
     * Dismisses the request's dialog, notifies the activity and calls onRequestFailed.
     * @param dialog
     */
    @Override
    public final void onAction(String dialog) {
        dialogManager.dismissIfCurrent(dialog);

        if (getActivity() != null) {
            ((TabCallbacks) getActivity()).onAction(dialog);
        }

        onRequestFailed(dialog);
    }

    @Override
    public Bundle getArgs() {
        return getArguments();
    }

    @Override
    public final void onClick(View view){
        handleClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks this fragment as the current one in the activity intent until its view is
        // destroyed.
        getActivity().getIntent().putExtra(TabCallbacks.ExtraKey.currentFragment.name(), fragmentId);

        // Both fields are only set here, so navigateTo, showMessage and onAction need onCreate to
        // have run first.
        dialogManager = new DialogManager(this);

        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().getIntent().putExtra(TabCallbacks.ExtraKey.currentFragment.name(), fragmentId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (TextUtils.equals(fragmentId, getActivity().getIntent().getStringExtra(TabCallbacks.ExtraKey.currentFragment.name()))) {
            getActivity().getIntent().removeExtra(TabCallbacks.ExtraKey.currentFragment.name());
        }
    }

    @Override
    public final void setUserVisibleHint(boolean visible){
        // Without a host, the requested value is applied once and repeats are ignored. With a
        // host, visible is ANDed with isReady(); for example, a request of true while the host is
        // not ready leaves the hint false.
        boolean preState = getUserVisibleHint();

        if (getCallbackHost() == null) {
            if (visible == preState) {
                return;
            }
            super.setUserVisibleHint(visible);
        }

        // only visible while the host is ready
        if (getCallbackHost() != null) {
            visible &= getCallbackHost().isReady();
        }

        if (visible != getUserVisibleHint()) {
            super.setUserVisibleHint(visible);
        }
    }
}
