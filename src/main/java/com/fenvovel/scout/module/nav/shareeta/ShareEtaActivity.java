/*
 * Lets the user share an estimated arrival time for a destination by SMS. start() passes origin
 * and destination entities and the travel time. onCreate shows the destination address, disables
 * the send button and navigates to the requestTinyUrl state. State names are passed as strings to
 * navigateTo, and the callbacks parse the names they receive with ShareEtaState.valueOf. Intent
 * extras on this activity hold the shared state: isRequestingTinyURL, tinyUrl and sendMessage. The
 * message preview is built once the short-URL request ends. Sending composes the final text and
 * moves to preSendSMS, which returns the tinyUrl to the caller and finishes.
 */
package com.fenvovel.scout.module.nav.shareeta;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.UserAction;
import app.config4.Defaults;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.nav.shareeta.ShareEtaHandler;
import app.util.StringUtils;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.ObservableScrollView;

import java.util.Calendar;
import java.util.Date;

public class ShareEtaActivity extends BaseActivity {

    /**
     * Enum names are used as the intent extra keys.
     */
    public static enum ExtraKey {
        selectedSmsMessage,
        original,
        destination,
        travelTimeInMillisecond,
        sendTo,
        sendMessage,
        isRequestingTinyURL
    }

    /**
     * valueOf throws IllegalArgumentException for any name not listed here, so every string
     * reaching the callbacks must be one of these.
     */
    public static enum ShareEtaState {
        requestTinyUrl,
        preSendSMS,
        sendSMS
    }
    /**
     * Travel time is an int in milliseconds. Always returns true.
     */
    public static boolean start(Activity activity, Entity original, Entity destination, int travelTimeInMillisecond, int requestCode){
        Intent intent = createIntent(activity, ShareEtaActivity.class);
        intent.putExtra(ExtraKey.original.name(), original);
        intent.putExtra(ExtraKey.destination.name(), destination);
        intent.putExtra(ExtraKey.travelTimeInMillisecond.name(), travelTimeInMillisecond);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    public boolean handleUnknownRequest(String fragmentRequestName) {
        // A pending short-URL request is marked in this activity's own intent, and the progress
        // view is shown if it is hidden.
        switch (ShareEtaState.valueOf(fragmentRequestName)){
            case requestTinyUrl:{
                getIntent().putExtra(ExtraKey.isRequestingTinyURL.name(), true);
                View gettingSms = findViewById(R.id.gettingSMSProgressView);
                if(gettingSms.getVisibility() == View.GONE){
                    gettingSms.setVisibility(View.VISIBLE);
                }
            }
            default:
        }
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ShareEtaHandler(this);
    }

    @Override
    public void onUnhandledDialogClick(String fragmentRequestName) {
        // Clears the pending flag and hides progress. If no tinyUrl extra is present, the preview
        // then falls back to the wording without a short URL.
        switch (ShareEtaState.valueOf(fragmentRequestName)){
            case requestTinyUrl:{
                getIntent().putExtra(ExtraKey.isRequestingTinyURL.name(), false);
                View gettingSms = findViewById(R.id.gettingSMSProgressView);
                if(gettingSms.getVisibility() == View.VISIBLE){
                    gettingSms.setVisibility(View.GONE);
                }
                updateMessagePreview();
            }
            default:
        }
    }

    @Override
    public void handleFragmentEvent(String fragmentEventMessageName) {
        switch (ShareEtaState.valueOf(fragmentEventMessageName)){
            case requestTinyUrl:{
                getIntent().putExtra(ExtraKey.isRequestingTinyURL.name(), false);
                View gettingSms = findViewById(R.id.gettingSMSProgressView);
                if(gettingSms.getVisibility() == View.VISIBLE){
                    gettingSms.setVisibility(View.GONE);
                }
                updateMessagePreview();

                View sendButton = findViewById(R.id.shareEtaSendButton);
                // sentry is true only when the send button's tag stored under its own id equals
                // "true", ignoring case. A null or any other tag gives false, and then the message
                // is not composed automatically.
                String sendTag = (String)sendButton.getTag(R.id.shareEtaSendButton);
                boolean sentry= null == sendTag?false:"true".equalsIgnoreCase(sendTag)?true:false;
                if(sentry){
                    composeMessage(getIntent().getStringExtra(TabCallbacks.ExtraKey.tinyUrl.name()));
                }
            }
            break;
            case preSendSMS:{
                // A missing tinyUrl becomes "", so the caller always receives a string with
                // RESULT_OK before this activity finishes.
                String tinyUrl = getIntent().getStringExtra(TabCallbacks.ExtraKey.tinyUrl.name());
                if(tinyUrl == null){
                    tinyUrl = "";
                }
                Intent result = new Intent();
                result.putExtra(TabCallbacks.ExtraKey.tinyUrl.name(), tinyUrl);
                setResult(RESULT_OK, result);
                finish();
                return;
            }
            case sendSMS:
        }
    }

    @Override
    public void onUnhandledClick(View view) {
        switch (view.getId()) {
            // Composes with the tinyUrl, or with "" if none. It then logs the travel time in whole
            // seconds; for example, 90500 ms becomes 90 through integer division.
            case R.id.shareEtaSendButton: {
                EditText shareEtaSms = (EditText) findViewById(R.id.shareEtaSms);
                if (shareEtaSms != null && shareEtaSms.getText() != null) {
                    String tinyUrl = getIntent().getStringExtra(TabCallbacks.ExtraKey.tinyUrl.name());
                    tinyUrl = tinyUrl == null ? "" : tinyUrl;
                    composeMessage(tinyUrl);

                    Entity destination = getIntent().getParcelableExtra(ExtraKey.destination.name());
                    int travellTime = getIntent().getIntExtra(ExtraKey.travelTimeInMillisecond.name(), 0);
                    AnalyticsLogger.logShareEta(UserAction.SELECT, destination.entityId, travellTime / 1000);
                }
                return;
            }
        }

    }

    public final void composeMessage(String tinyUrl){
        //Now compose the SMS message
        EditText editText = (EditText) findViewById(R.id.shareEtaSms);
        String sms = editText.getText().toString();
        boolean hasUrl = sms.lastIndexOf("http://") != -1;
        if(hasUrl){
            String prexUrl = sms.substring(sms.lastIndexOf("http://"), sms.length());
            if(prexUrl.contains(" ")){
                prexUrl = prexUrl.substring(0, prexUrl.indexOf(" "));
            }
            sms = sms.replace(prexUrl, tinyUrl);
        }else{
            sms = StringUtils.concat(sms, " ", tinyUrl);
        }
        getIntent().putExtra(ExtraKey.sendMessage.name(), sms);
        navigateTo(ShareEtaState.preSendSMS.name());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED with an empty tinyUrl is set before super.onBackPressed closes the
        // screen. The CANCEL event is logged afterwards from the intent extras.
        Intent result = new Intent();
        result.putExtra(TabCallbacks.ExtraKey.tinyUrl.name(), "");
        setResult(RESULT_CANCELED, result);
        super.onBackPressed();

        Entity destination = getIntent().getParcelableExtra(ExtraKey.destination.name());
        int travellTime = getIntent().getIntExtra(ExtraKey.travelTimeInMillisecond.name(), 0);
        AnalyticsLogger.logShareEta(UserAction.CANCEL, destination.entityId, travellTime / 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_eta);
        setupActionBar(null);

        Entity destination = getIntent().getParcelableExtra(ExtraKey.destination.name());
        TextView destLocation = (TextView) findViewById(R.id.destLocation);
        Address address = destination.displayAddress;
        String sAddress = AppUtils.formatFullAddress(address);
        destLocation.setText(sAddress);

        final ObservableScrollView shareEtaScrollview = (ObservableScrollView) findViewById(R.id.shareEtaScrollview);
        findViewById(R.id.shareEtaContact).setVisibility(View.GONE);
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean kv = false;//keyboardVisible

            @Override
            public void onGlobalLayout() {
                // The listener compares the root view height with the content height. A gap over
                // 100 pixels sets kv, and a later smaller gap clears it.
                int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
                if (heightDiff > 100) {
                    kv=true;
                } else if (kv) {
                    kv=false;
                }

            }
        });

        View sendButton = findViewById(R.id.shareEtaSendButton);
        // Sending stays disabled until updateMessagePreview finds a destination.
        sendButton.setEnabled(false);
        navigateTo(ShareEtaState.requestTinyUrl.name());
    }

    public final void updateMessagePreview(){
        EditText messagePreview = (EditText) findViewById(R.id.shareEtaSms);
        messagePreview.setVisibility(View.VISIBLE);
        int travelTimeInMillisecond = getIntent().getIntExtra(ExtraKey.travelTimeInMillisecond.name(), 0);
        Entity destination = getIntent().getParcelableExtra(ExtraKey.destination.name());
        if(null != destination) {
            // Arrival is now plus the travel time, shown in 12-hour form. Calendar.HOUR gives 0 at
            // noon and midnight, which is shown as 12, and minutes are zero-padded. For example,
            // 14:05 gives "2:05 PM" and 00:30 gives "12:30 AM".
            long arrivalTime = System.currentTimeMillis() + travelTimeInMillisecond;
            String arrivalTimeStr = "";
            if (arrivalTime > 0) {
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(arrivalTime));
                StringBuilder timeStringBuffer = new StringBuilder("");
                int hour = c.get(Calendar.HOUR);
                hour = hour == 0 ? 12 : hour;
                timeStringBuffer.append(hour).append(":");

                int miniute = c.get(Calendar.MINUTE);
                if (miniute < 10) {
                    timeStringBuffer.append("0");
                }
                timeStringBuffer.append(miniute);

                int ampmCaculator = c.get(Calendar.AM_PM);
                timeStringBuffer.append(ampmCaculator == Calendar.AM ? " AM" : " PM");
                arrivalTimeStr = timeStringBuffer.toString();
            }

            String tinyUrl = getIntent().getStringExtra(TabCallbacks.ExtraKey.tinyUrl.name());
            String destinationStr = null;
            int flag = Defaults.NO_FLAG;
            StringBuilder prettyFullAddress = new StringBuilder(32);
            // The display string is the name followed by ", " when the name is non-empty. Then
            // come the street line and city/state/zip joined by ", " when both are non-empty, or
            // whichever one is present. For example, "Cafe" with "1 Main St" and "Springfield"
            // gives "Cafe, 1 Main St, Springfield".
            final String name = destination.name;
            if (name != null && !name.isEmpty()) {
                destinationStr = destination.name;
            }

            if(destinationStr != null){
                prettyFullAddress.append(destinationStr);
                prettyFullAddress.append(", ");
            }

            Address address = destination.displayAddress;
            String addressShort = null;
            if (address != null) {
                final String streetAdddres = AppUtils.formatAddressLine(address);
                String cityStateZip = AppUtils.formatAddress(address, false, true);
                if (streetAdddres.length() > 0 && cityStateZip.length() > 0) {
                    addressShort = String.format("%s, %s", streetAdddres, cityStateZip);
                } else if (streetAdddres.length() > 0) {
                    addressShort = streetAdddres;
                } else if (cityStateZip.length() > 0) {
                    addressShort = cityStateZip;
                }
            }

            if (!TextUtils.isEmpty(addressShort)) {
                prettyFullAddress.append(addressShort);
            }

            String destinationAddressShort = prettyFullAddress.toString();

            // The template with the short URL is used only when tinyUrl is non-null, non-empty and
            // not exactly "SYS_ERROR". Otherwise the template without a URL is filled with just
            // the time and address. The result is parsed as HTML.
            String smsContent = (tinyUrl != null && tinyUrl.length() != 0 && "SYS_ERROR".compareTo(tinyUrl) != 0)
                    ? getResources().getString(R.string.shareEtaSMSRealTimeContent,
                    arrivalTimeStr, tinyUrl, destinationAddressShort)
                    : getResources().getString(R.string.shareEtaSMSNoShortUrlRealTimeContent,
                    arrivalTimeStr, destinationAddressShort);
            messagePreview.setVisibility(View.VISIBLE);
            messagePreview.setText(Html.fromHtml(smsContent));
        }else{
            messagePreview.setVisibility(View.GONE);
        }

        // The send button ends up enabled exactly when a destination entity is present.
        View sendButton = findViewById(R.id.shareEtaSendButton);
        sendButton.setEnabled(false);
        if(null != destination){
            sendButton.setEnabled(true);
        }
    }

}
