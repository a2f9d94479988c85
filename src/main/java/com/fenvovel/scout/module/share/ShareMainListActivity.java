/*
 * Shows the share channels for one entity passed in the launching intent, and sends its name,
 * address and a short link through the chosen channel. onCreate fills the rows with an empty link
 * and calls navigateTo with the requestTinyUrl name. A click shares at once if the s4aTinyUrl
 * extra already has a value. Otherwise it stores the chosen type in the intent and shows a
 * progress dialog, and onTinyUrlReceived later resumes the share. The launching intent's extras
 * act as shared state for the entity, the link, the pending type and two flags. shareViaProgram
 * logs analytics, hands the item to the channel and finishes the activity.
 */
package com.fenvovel.scout.module.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.SearchSource;
import app.analytics.events.ShareChannel;
import app.analytics.events.ShareType;
import app.analytics.events.UserAction;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.log.Level;
import app.share.list.ShareListAdapter;
import app.share.list.ShareTinyUrlAction;
import app.util.AppUtils;

import app.util.StringUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.List;

public class ShareMainListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Passed as the last two arguments of every logShare call.
     */
    public static final int NONE = 0;

    // Intent params
    public enum ShareExtra {
        /**
         * Each constant's name() is an intent extra key. shareItemName holds the type picked while
         * the link is pending, isRequestingTinyURL marks a running link request, and
         * shareProgramClicked is the string "true" once a channel was launched.
         */
        entity, s4aTinyUrl, shareFrom, shareProgramClicked, isRequestingTinyURL, shareItemName
    }

    /**
     * The requestTinyUrl name is used as the navigateTo action, as the progress dialog tag and as
     * the value matched in the request and dialog callbacks.
     */
    public enum ShareRequest {
        requestTinyUrl
    }

    /**
     * The caller's runtime class name is compared with MapActivity and WebViewActivity, and from
     * either one shareFrom becomes "POIInfo". For any other caller no shareFrom extra is added.
     * The method always returns true.
     */
    public static boolean startShare(Activity fromActivity, Entity entity) {
        boolean fromMapOrWebView = fromActivity.getClass().getName().equals(MapActivity.class.getName()) ||
                fromActivity.getClass().getName().equals(WebViewActivity.class.getName());
        String shareFrom = fromMapOrWebView ? "POIInfo" : null;
        fromActivity.startActivity(createShareIntent(fromActivity, entity, shareFrom));
        return true;
    }

    /**
     * A null shareFrom leaves the extra out entirely, so the hasExtra check in shareViaProgram
     * finds nothing.
     */
    public static Intent createShareIntent(Activity fromActivity, Entity entity, String shareFrom) {
        Intent rvshare = BaseActivity.createIntent(fromActivity, ShareMainListActivity.class);
        rvshare.putExtra(ShareExtra.entity.name(), entity);
        if (shareFrom != null) {
            rvshare.putExtra(ShareExtra.shareFrom.name(), shareFrom);
        }
        return rvshare;
    }

    /**
     * The mailto: URI has no recipient, so only apps handling that scheme can take the intent. If
     * none can, startActivity throws ActivityNotFoundException, which the callers catch.
     */
    public static void sendShareEmail(Activity parentContext, ShareItem shareItem) {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        String subject = shareItem.subject;
        // A null or empty subject falls back to the shareTitle resource.
        if (subject == null || subject.length() <= 0) {
            Resources res = parentContext.getResources();
            subject = res.getString(R.string.shareTitle);
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The content is parsed as HTML into styled text, which is why the email item carries
        // htmlContent.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareItem.content));
        parentContext.startActivity(emailIntent);
    }

    /**
     * Keeps the formatted address up to its first comma, so "12 Main St, Springfield" gives "12
     * Main St". An address with no comma comes back whole, and a null result stays null.
     */
    public final String getFirstAddressLine(Address address) {
        String addr = AppUtils.formatFullAddress(address);

        if (addr != null) {
            int index = addr.indexOf(",");
            if (index != -1) {
                addr = addr.substring(0, index);
            }
        }

        return addr;
    }

    /**
     * Rebuilds the same texts as onCreate, but with the current short link filled in. A null type,
     * and any type without a case here such as sms, yields null.
     */
    public final ShareItem buildShareItem(ShareItem.ShareType shareType) {
        if (shareType == null) {
            return null;
        }
        final Entity entity = this.getIntent().getParcelableExtra(
                ShareExtra.entity.name());
        final String s4aTinyUrl = this.getIntent().getStringExtra(
                ShareExtra.s4aTinyUrl.name());

        final String locationName = (entity.name != null) ? entity.name : "";
        final String locationAddress = AppUtils
                .formatFullAddress(entity.displayAddress);
        final String shareLoationName = (locationName.length() == 0) ? locationAddress
                : locationName;
        final String subject = getString(
                R.string.shareLocationSubject, shareLoationName);
        // A null, empty or "SYS_ERROR" link becomes "", so the templates never show the error
        // marker.
        final String tinyUrl = (s4aTinyUrl == null || s4aTinyUrl.length() == 0 || "SYS_ERROR".equals(s4aTinyUrl)) ? ""
                : s4aTinyUrl;
        final String htmlContent = getString(
                R.string.shareLocationHtmlContent, locationName,
                tinyUrl, locationAddress, tinyUrl, tinyUrl);

        // The name gets a trailing ", " only when an address follows it. So "Cafe" with "1 Main
        // St" gives "Cafe, " before the address, "Cafe" alone stays "Cafe", and a missing name
        // leaves only the address.
        String plainContentLocName = "";
        if (locationName.length() != 0) {
            if (locationAddress.length() == 0) {
                plainContentLocName = locationName;
            } else {
                plainContentLocName = StringUtils.concat(locationName, ", ");
            }
        }
        final String plainContent = getString(
                R.string.shareLocationPlainContent, plainContentLocName, locationAddress, tinyUrl);
        // With no name, twitter gets only the first address line rather than the full address.
        final String twitterContent = getString(
                R.string.shareLocationTwitterContent, (locationName.length() == 0) ?
                        getFirstAddressLine(entity.displayAddress) : locationName,
                tinyUrl);

        ShareItem toReturn = null;
        // Email gets the HTML text, twitter the short text, and facebook and more the plain text.
        switch (shareType) {
            case facebook:
                toReturn = new ShareItem(ShareItem.ShareType.facebook, subject, plainContent);
                break;
            case twitter:
                toReturn = new ShareItem(ShareItem.ShareType.twitter, subject, twitterContent);
                break;
            case email:
                toReturn = new ShareItem(ShareItem.ShareType.email, subject, htmlContent);
                break;
            case more:
                toReturn = new ShareItem(ShareItem.ShareType.more, subject, plainContent);
                break;
            default:
                break;
        }

        return toReturn;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ShareTinyUrlAction(this);
    }

    /**
     * Maps by ordinal, so the first entityType constant is ADDRESS and the second is POI. Any
     * other value gives null, which also skips the POI-only logSharePlace calls.
     */
    public final ShareType getEntityType() {
        final Entity entity = this.getIntent().getParcelableExtra(
                ShareExtra.entity.name());
        switch (entity.entityType.ordinal()) {
            case 0:
                return ShareType.ADDRESS;
            case 1:
                return ShareType.POI;
        }
        return null;
    }

    @Override
    public void onMessageCleared(String tag) {
        // Clearing the requestTinyUrl message, matched ignoring case, abandons the share with
        // RESULT_CANCELED.
        if (ShareRequest.requestTinyUrl.name().equalsIgnoreCase(tag)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Returns false for requestTinyUrl. For any other tag it returns true unless this instance is
     * an AddressSetupActivity.
     */
    @Override
    public boolean hasPermission(String tag) {
        if (ShareRequest.requestTinyUrl.name().equals(tag)) {
            return false;
        }
        return !((Object) this instanceof AddressSetupActivity);
    }

    @Override
    public void onUnhandledClick(View v) {
    }

    /**
     * Resumes a share that onItemClick deferred while the link was missing.
     */
    public final void onTinyUrlReceived() {
        dialogHelper.dismissIfCurrent(ShareRequest.requestTinyUrl.name());
        // Clearing the flag lets a later click without a link start a fresh request.
        this.getIntent().putExtra(
                ShareExtra.isRequestingTinyURL.name(), false);
        // continue to share at this point
        final ShareItem.ShareType shareType =
                (ShareItem.ShareType) this.getIntent().getExtras()
                        .get(ShareExtra.shareItemName.name());
        // If no row was clicked while waiting, no type is stored and nothing is shared.
        if (shareType != null) {
            try {
                shareViaProgram(buildShareItem(shareType));
            } catch (android.content.ActivityNotFoundException ex) {
                // there is no app to handle the intent; ignore it
                AppUtils.logErrorEvent(Level.warn, ShareMainListActivity.class,
                        "No activity to handle the share intent." );
            }
        }
    }

    /**
     * Also writes the title into the shareTitle view, so the share layout must already be set, as
     * onCreate does before calling it.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.shareTitle)).setText(title);
        super.setTitle(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // check if we have the tiny url; otherwise we need to get it from the server first; then move on
            final String s4aTinyUrl = this.getIntent().getStringExtra(
                    ShareExtra.s4aTinyUrl.name());
            // Any non-empty value counts as a link here, including "SYS_ERROR", which
            // buildShareItem then turns into an empty link.
            if (s4aTinyUrl != null && s4aTinyUrl.length() > 0) {
                // we have the tiny url, then go to share
                shareViaProgram(buildShareItem((ShareItem.ShareType) view.getTag()));
                return;
            } else {
                // A later click while waiting overwrites the stored type, so only the last choice
                // is shared when the link arrives.
                this.getIntent().putExtra(
                        ShareExtra.shareItemName.name(),
                        (ShareItem.ShareType) view.getTag());

                // isRequestingTinyURL is set in handleUnknownRequest and cleared in
                // onTinyUrlReceived. While it is true, a click only shows the dialog and waits for
                // the running request.
                final boolean isRequesting = (this.getIntent().getBooleanExtra(
                        ShareExtra.isRequestingTinyURL.name(), false));
                boolean startRequest = false;
                if (!isRequesting) {
                    startRequest = true;
                }
                // request the server for tiny url
                showProgressDialog(ShareRequest.requestTinyUrl.name(), getString(R.string.shareRequest),
                        true);
                // make request;
                if (startRequest) {
                    navigateTo(ShareRequest.requestTinyUrl.name());
                }
            }
        }
        catch (android.content.ActivityNotFoundException e)
        {
            // An ActivityNotFoundException from a channel is logged as a warning, and the screen
            // stays open because finish is never reached.
            AppUtils.logErrorEvent(Level.warn, ShareMainListActivity.class,
                    "No activity to handle the share intent." );
        }

    }

    /**
     * The rest of the method routes the item to its channel. If launching the channel throws, the
     * final finish is skipped and the exception reaches the caller.
     */
    public final void shareViaProgram(ShareItem shareItem) {
        // Only facebook and twitter target one app. If that app isn't among the share activities,
        // resolveInfo stays as it was.
        if (shareItem.type == ShareItem.ShareType.facebook ||
                shareItem.type == ShareItem.ShareType.twitter) {
            // need to find the specific share item for these two
            ResolveInfo facebookResolveInfo = null;
            ResolveInfo twitterResolveInfo = null;
            List<ResolveInfo> resolveInfoList = AppUtils.getShareActivities(this);
            // Only the package for the current type is tested, and the loop stops at the first
            // match.
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;

                if (ShareItem.ShareType.facebook == shareItem.type &&
                        activityInfo.applicationInfo.packageName.equalsIgnoreCase("com.facebook.katana")) {
                    facebookResolveInfo = resolveInfo;
                    break;
                } else if (ShareItem.ShareType.twitter == shareItem.type &&
                        activityInfo.applicationInfo.packageName.equalsIgnoreCase("com.twitter.android")) {
                    twitterResolveInfo = resolveInfo;
                    break;
                }
            }// for loop of the resolveInfoList
            switch (shareItem.type) {
                case facebook:
                    if (facebookResolveInfo != null) {
                        shareItem.resolveInfo = facebookResolveInfo;
                    }
                    break;
                case twitter:
                    if (twitterResolveInfo != null) {
                        shareItem.resolveInfo = twitterResolveInfo;
                    }
                    break;
            }
        }

        String shareFrom = null;
        if (this.getIntent().hasExtra(ShareExtra.shareFrom.name())) {
            shareFrom = this.getIntent().getStringExtra(
                    ShareExtra.shareFrom.name());
        }

        final String previousActName = getPreviousActivityName();
        final ShareType shareType = getEntityType();

        final Entity entity = this.getIntent().getParcelableExtra(
                ShareExtra.entity.name());

        // Each launched channel sets shareProgramClicked and logs logShare. POI entities also log
        // logSharePlace as a SELECT from SearchSource.SRP.
        switch (shareItem.type) {
            case email:
                this.getIntent().putExtra(
                        ShareExtra.shareProgramClicked.name(), "true");
                // analytics
                AnalyticsLogger.logShare(shareType, ShareChannel.EMAIL, entity,
                        NONE, NONE);
                if (shareType == ShareType.POI) {
                    AnalyticsLogger.logSharePlace(UserAction.SELECT, ShareChannel.EMAIL, SearchSource.SRP,entity.entityId);
                }
                // share via email
                ShareMainListActivity.sendShareEmail(this, shareItem);
                break;
            case facebook:
                this.getIntent().putExtra(
                        ShareExtra.shareProgramClicked.name(), "true");
                // analytics
                AnalyticsLogger.logShare(shareType, ShareChannel.FACEBOOK,
                        entity, NONE, NONE);
                if (shareType == ShareType.POI) {
                    AnalyticsLogger.logSharePlace(UserAction.SELECT, ShareChannel.FACEBOOK, SearchSource.SRP,entity.entityId);
                }
                // share via facebook
                AppUtils.shareTextWithSubject(this, shareItem);
                break;
            // more opens ShareFullListActivity with the same subject, content and entity, without
            // logging anything here.
            case more:
                // share row
                final String title = getString(
                        R.string.shareLocationTitle);
                final String subject = shareItem.subject;
                final String content = shareItem.content;
                final Intent toShareScreen = BaseActivity.createIntent(this,
                        ShareFullListActivity.class);
                toShareScreen.putExtra(ShareFullListActivity.ShareExtra.title.name(),
                        title);
                toShareScreen.putExtra(ShareFullListActivity.ShareExtra.subject.name(),
                        subject);
                toShareScreen.putExtra(ShareFullListActivity.ShareExtra.content.name(),
                        content);
                final Entity entity1 = this.getIntent().getParcelableExtra(
                        ShareExtra.entity.name());
                toShareScreen.putExtra(ShareFullListActivity.ShareExtra.entity.name(),
                        entity1);
                startActivity(toShareScreen);
                break;
            case sms:
                this.getIntent().putExtra(
                        ShareExtra.shareProgramClicked.name(), "true");
                // analytics
                final ShareChannel shareChannel = ShareChannel.SMS;
                AnalyticsLogger.logShare(shareType, shareChannel, entity,
                        NONE, NONE);
                if (shareType == ShareType.POI) {
                    AnalyticsLogger.logSharePlace(UserAction.SELECT, ShareChannel.SMS, SearchSource.SRP,entity.entityId);
                }
                // share via sms
                AppUtils.shareBySms(this, shareItem);
                break;
            case twitter:
                this.getIntent().putExtra(
                        ShareExtra.shareProgramClicked.name(), "true");
                // analytics
                AnalyticsLogger.logShare(shareType, ShareChannel.TWITTER, entity,
                        NONE, NONE);
                if (shareType == ShareType.POI) {
                    AnalyticsLogger.logSharePlace(UserAction.SELECT, ShareChannel.TWITTER, SearchSource.SRP,entity.entityId);
                }
                // share via twitter
                AppUtils.shareTextOnly(this, shareItem);
                break;
        }// switch (shareItem.type) {//
        // Runs for every type, including more, so this screen closes once the next one is opened.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Clears the clicked marker, if set, before leaving.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra(
                ShareExtra.shareProgramClicked.name()))) {
            this.getIntent().removeExtra(
                    ShareExtra.shareProgramClicked.name());
        }

        final String previousActName = getPreviousActivityName();
        final ShareType shareType = getEntityType();

        final Entity entity = this.getIntent().getParcelableExtra(
                ShareExtra.entity.name());
        // Leaving by back counts as a cancel, logged with a null channel for POI entities only.
        if (shareType == ShareType.POI) {
            AnalyticsLogger.logSharePlace(UserAction.CANCEL, null, SearchSource.SRP,entity.entityId);
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        setTitle(getString(R.string.shareLocationTitle));
        final Entity entity = this.getIntent().getParcelableExtra(
                ShareExtra.entity.name());
        final ArrayList<ShareItem> list = new ArrayList<ShareItem>();
        final String locationName = (entity.name != null) ? entity.name : "";
        final String locationAddress = AppUtils
                .formatFullAddress(entity.displayAddress);
        final String shareLoationName = (locationName.length() == 0) ? locationAddress
                : locationName;
        final String subject = getString(
                R.string.shareLocationSubject, shareLoationName);
        // No link is known yet, so every link placeholder gets "" and the rows show texts without
        // a link.
        final String htmlContent = getString(
                R.string.shareLocationHtmlContent, locationName,
                "", locationAddress, "", "");
        String plainContentLocName = "";
        if (locationName.length() != 0) {
            if (locationAddress.length() == 0) {
                plainContentLocName = locationName;
            } else {
                plainContentLocName = StringUtils.concat(locationName, ", ");
            }
        }
        final String plainContent = getString(
                R.string.shareLocationPlainContent, plainContentLocName,
                locationAddress, "");
        final String twitterContent = getString(
                R.string.shareLocationTwitterContent,
                (locationName.length() == 0) ? getFirstAddressLine(entity.displayAddress) : locationName,
                "");
        final ShareItem facebook = new ShareItem(
                ShareItem.ShareType.facebook, subject, plainContent);
        final ShareItem twitter = new ShareItem(
                ShareItem.ShareType.twitter, subject, twitterContent);
        final ShareItem email = new ShareItem(
                ShareItem.ShareType.email, subject, htmlContent);
        final ShareItem more = new ShareItem(
                ShareItem.ShareType.more, subject, plainContent);
        // Rows are added as facebook, twitter, email, more, then filtered by filterShareTargets
        // before reaching the adapter.
        list.add(facebook);
        list.add(twitter);
        list.add(email);
        list.add(more);
        ArrayList<ShareItem> filteredList = AppUtils.filterShareTargets(list, ShareMainListActivity.this);
        final ShareListAdapter adapter = new ShareListAdapter(this, filteredList);
        final ListView listView = (ListView) findViewById(R.id.ShareListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The link request starts only after the listener is set, so a click during the request
        // takes the deferred path in onItemClick.
        navigateTo(ShareRequest.requestTinyUrl.name());
    }

    @Override
    public boolean handleUnknownRequest(String requestAction) {
        // valueOf throws IllegalArgumentException for any action that isn't a ShareRequest name.
        // Every handled action returns true.
        switch (ShareRequest.valueOf(requestAction)) {
            case requestTinyUrl:
                // Marks the link request as running, so clicks made meanwhile don't start another
                // one.
                this.getIntent().putExtra(
                        ShareExtra.isRequestingTinyURL.name(), true);
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void onUnhandledDialogClick(String intentAction) {
        // The dialog path and the fragment path below both resume the share through
        // onTinyUrlReceived.
        switch (ShareRequest.valueOf(intentAction)) {
            case requestTinyUrl:
                onTinyUrlReceived();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleFragmentEvent(String intentAction) {
        switch (ShareRequest.valueOf(intentAction)) {
            case requestTinyUrl:
                onTinyUrlReceived();
                break;
            default:
                break;
        }
    }
}
