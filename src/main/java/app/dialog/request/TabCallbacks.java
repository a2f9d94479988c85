/*
 * Callback contract a tab page uses to reach its host: read arguments and the selected tab,
 * navigate to a tab by tag, show messages, check permissions, and dispatch values, counts and
 * actions. It also holds the shared enums for extra keys, tab types and sync request types.
 */
package app.dialog.request;

import android.os.Bundle;

public interface TabCallbacks {



    Bundle getArgs();

    boolean isReady();

    TabType getSelectedTab();

    androidx.fragment.app.FragmentActivity getActivity();

    void navigateTo(String targetTabTag);

    void showMessage(String msg);

    void onDismiss(String target);

    boolean hasPermission(String type);

    boolean setValue(String key, String value);

    void onAction(String actionParams);

    void setCount(String key, int value);

    enum ExtraKey {
        tag, fullTag, entity, entityIndex, searchResultList, searchCategory, searchResultContainer,
        itemId, marker, sourceActivityType, currentFragment, searchRequestId, tinyUrl, phoneNumber,
        routeStyle, routeOption, launchDsr, audioGuidance, CommonKeys, isInNavMode,
        openUpgradeTrigger, iid, isFromDashboard, isFromBgService, driveType, isReverse, isSetChange, isDriveMode, isReverseAvailable, isGasBottom, isDetaiLoadingMore, serviceMessenger
    }

    /**
     * Tab identifiers; TabHostFragment passes the selected one to its TabListener.
     */
    enum TabType {
        explorer,
        explorer_poi,
        explorer_event,
        connect,
        connect_group,
        connect_contacts,
        activity,
        activity_trips,
        activity_notifications,
        dashboard,
        likes,
        home, group, group_chat, meetup_main;
    }

    /**
     * Sync requests for purchases, user info, the upsell check and logout.
     */
    public static enum SyncRequestType {
        requestSyncPurchase,

        requestSyncUserInfo,

        requestCheckShowUpsell,


        requestLogout;
    }
}
