/*
 * Serves both as the creator of home-screen shortcuts and as the target those shortcuts launch.
 * With the create-shortcut action, it builds an intent back to this activity whose type is the
 * mode name. It then pins that intent through ShortcutManager or returns it as a legacy result,
 * and finishes. On a normal launch, it steps to address parsing when a data URI is present;
 * otherwise it clears the stored addresses and resolves straight away. The create branch reads the
 * four shortcut fields, so subclasses must fill them first.
 */
package com.fenvovel.scout.module.applinks.shortcut;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.text.TextUtils;
import android.view.View;

import app.datastore.AppLinksStore;
import app.datastore.SessionStore;
import app.dialog.request.BasePresenter;
import app.launch.LaunchRouter;
import app.address.validate.BaseValidateActivity;
import app.links.shortcut.ShortcutLinkHandler;
import app.links.target.LinkTarget;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;

import java.util.ArrayList;
import java.util.Objects;

public class ShortcutActivity extends BaseValidateActivity {

    /**
     * The names of these targets become the intent type of created shortcuts and are read back at
     * launch.
     */
    public static final LinkTarget SEARCH_MODE = LinkTarget.search;
    public static final LinkTarget MAP_MODE = LinkTarget.map;
    public static final LinkTarget DRIVE_MODE = LinkTarget.drive;

    /**
     * Filled by subclasses in onPrepare. Creating a shortcut needs a non-null shortcutMode,
     * because its name is taken as the intent type.
     */
    public String shortcutId;
    public String shortcutLabel;
    public Icon shortcutIcon;
    public LinkTarget shortcutMode;

    @Override
    public boolean isNavGuidanceRunning() {
        boolean isNavRunning = NavGuidanceService.instance.isNavigating();
        String mode = getIntent().getType();
        // A drive shortcut only counts when it carries a data URI
        boolean isModeValid = TextUtils.isEmpty(mode) || !(Objects.equals(mode, DRIVE_MODE.name()) && (!mode.equals(DRIVE_MODE.name()) || !hasDataUri()));
        // A create request never reports guidance as running, whatever the navigation state.
        return !"android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction()) && isNavRunning && isModeValid;
    }

    @Override
    public void startValidation() {
        if ("android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction())) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            final Intent shortcutIntent = new Intent(getApplicationContext(), ShortcutActivity.class);
            Intent resultIntent = shortcutIntent;
            if (shortcutManager.isRequestPinShortcutSupported()) {
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                // isNavGuidanceRunning and resolveAndOpenAddresses read this type when the
                // shortcut is later launched.
                shortcutIntent.setType(shortcutMode.name());
                ShortcutInfo pinShortcutInfo =
                        new ShortcutInfo.Builder(this, shortcutId)
                                .setIcon(shortcutIcon)
                                .setShortLabel(shortcutLabel)
                                .setIntent(shortcutIntent)
                                .build();

                Intent pinnedShortcutCallbackIntent =
                        shortcutManager.createShortcutResultIntent(pinShortcutInfo);

                // Wraps the launcher's result intent so the system can broadcast it once the pin
                // succeeds.
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                shortcutManager.requestPinShortcut(pinShortcutInfo,
                        successCallback.getIntentSender());
            } else {
                // This is the same object as shortcutIntent, so the settings below land in the
                // intent stored under EXTRA_SHORTCUT_INTENT.
                Intent singleShortcutIntent = shortcutIntent;
                // Targets the running subclass, whereas the pinning branch always targets
                // ShortcutActivity itself.
                shortcutIntent.setClass(ShortcutActivity.this, this
                        .getClass());
                shortcutIntent.putExtra("duplicate", false);
                shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                shortcutIntent.setType(shortcutMode.name());
                final Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                        singleShortcutIntent);
                intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutLabel);
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIcon);
                intent.putExtra("duplicate", false);
                resultIntent = intent;
            }
            // The pinning branch returns shortcutIntent, the other returns the built intent, before the activity closes.
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            if (hasDataUri()) {
                navigateTo(AddressStep.parseAddress.name());
            } else {
                AppLinksStore.INSTANCE.getAddresses();
                // Drops the stored address list and persists the removal before resolving.
                AppLinksStore.INSTANCE.remove(AppLinksStore.AppLinksKey.addresses.name());
                AppLinksStore.INSTANCE.getStore().save();
                resolveAndOpenAddresses();
            }
        }
    }

    /**
     * Returns false both for a missing URI and for one whose text is empty.
     */
    public boolean hasDataUri() {
        return getIntent().getData() != null && getIntent().getData().toString().length() > 0;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ShortcutLinkHandler(this);
    }

    @Override
    public void onUnhandledClick(View view) {

    }

    /**
     * Checks the stored addresses and opens the target selected by the intent type.
     */
    public final void resolveAndOpenAddresses() {
        ArrayList<AppLinksAddress> addresses = AppLinksStore.INSTANCE.getAddresses();
        // An empty list skips validation. Otherwise every address must pass hasAddressData, and
        // the first failure shows the parse error and halts routing.
        if (addresses.size() != 0) {
            boolean addressesAreValid = true;
            if (addresses.size() != 0) {
                for (AppLinksAddress address : addresses) {
                    if (!address.hasAddressData()) {
                        addressesAreValid = false;
                        break;
                    }
                }
            }
            if (!addressesAreValid) {
                this.showSingleButtonDialog("ERROR", R.string.addressParseError, R.string.commonOk, true);
                return;
            }
        }
        AppLinksStore.INSTANCE.setComingFrom(AppLinksStore.LinkSource.shortcut);
        SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.SHORTCUT.name());
        Intent i = getIntent();
        i.getAction();
        String mode = i.getType();
        // An intent without a type falls back to search. Any other type must name a LinkTarget
        // constant, as setType writes in startValidation.
        if (TextUtils.isEmpty(mode)) {
            mode = LinkTarget.search.name();
        }
        AppLinksStore.INSTANCE.setSelectType(LinkTarget.valueOf(mode));
        // Logged-in users take the launch route; anyone else goes to the splash screen and this
        // activity closes.
        if (SessionStore.instance.isLoginSuccessful()) {
            LaunchRouter.handleLaunch(this);
        } else {
            LaunchRouter.startSplash(this);
            finish();
        }
    }

    @Override
    public void handleFragmentEvent(String eventKey) {
        try {
            // A key naming no AddressStep makes valueOf throw, and the catch swallows it. The
            // catch also absorbs anything thrown while resolving.
            AddressStep step = AddressStep.valueOf(eventKey);
            switch (step) {
                case parseAddress:
                    resolveAndOpenAddresses();
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean handleUnknownRequest(String eventKey) {
        return true;
    }

    /**
     * Constant names act as event keys: startValidation hands parseAddress by name to navigateTo,
     * and handleFragmentEvent maps a key back to a step.
     */
    public enum AddressStep {
        parseAddress
    }
}
