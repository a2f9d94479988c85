/*
 * About screen that shows version and build strings from ContextFactory, loads the about page URL
 * into an HTML SDK web view and logs an analytics event on back. A set sequence of touches on the
 * title makes TouchGridListener call onComplete, which opens SecretKeysActivity. createPresenter
 * returns a DefaultItemProvider, and the presenter field is cast to NativeServiceHandler and
 * handed to the web view as its service handler.
 */
package com.fenvovel.scout.module.preference.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.UserAction;
import app.context.ContextFactory;
import app.config4.SequenceListener;
import app.config4.TouchGridListener;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.config.legal.ExternalUrls;
import app.ui.carprofile.provider.DefaultItemProvider;
import app.webview.bridge.ScoutWebViewClient;
import app.webbridge.NativeServiceHandler;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.log.Analytics.AboutNavigatorLog;
import com.fenvovel.scout.module.secretkeys.SecretKeysActivity;
import com.fenvovel.scout.widget.HtmlSdkWebViewContainer;

import java.util.Vector;

public class AboutActivity
extends BaseActivity
implements SequenceListener, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public boolean handleUnknownRequest(String requestId) {
        // Every unknown request is reported as handled.
        return true;
    }

    @Override
    public void handleFragmentEvent(String messageId) {
    }

    @Override
    public void onUnhandledClick(View v) {
        if (v.getId() == R.id.aboutBack) {
            // The back image routes through onBackPressed, so the back action is logged just as
            // with the system back key.
            onBackPressed();            
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super.onBackPressed finishes the screen.
        AboutNavigatorLog log = new AboutNavigatorLog();
        log.action = UserAction.BACK.name();
        AnalyticsLogger.logEvent(log);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        TextView titleTextView = (TextView) findViewById(R.id.aboutTitleTextView);
        titleTextView.setText(getString(R.string.profileAboutLabel));
        ImageView backBtn = (ImageView) findViewById(R.id.aboutBack);
        backBtn.setOnClickListener(this);
        // touch sequence on the title that opens the secret keys screen
        Vector<TouchGridListener.GridZone> sequence = new Vector<TouchGridListener.GridZone>(4);
        sequence.add(TouchGridListener.GridZone.MIDDLE_MIDDLE);
        sequence.add(TouchGridListener.GridZone.MIDDLE_MIDDLE);
        sequence.add(TouchGridListener.GridZone.RIGHT_MIDDLE);
        sequence.add(TouchGridListener.GridZone.RIGHT_MIDDLE);
        titleTextView.setOnTouchListener(new TouchGridListener(sequence, this));

        String versionPrefix = ContextFactory.instance.getVersionPrefix();
        String versionSuffix = ContextFactory.instance.getVersionSuffix();
        // The version prefix and suffix fill the format arguments of the version and build-number
        // strings.
        String version = getString(R.string.profile0AboutVersion, versionPrefix);
        String buildNumber = getString(R.string.profile0AboutBuildNumber, versionSuffix);
        TextView aboutVersion = (TextView) findViewById(R.id.aboutVersion);
        TextView aboutBuildNumber = (TextView) findViewById(R.id.aboutBuildNumber);
        aboutVersion.setText(version);
        aboutBuildNumber.setText(buildNumber);

        HtmlSdkWebViewContainer htmlSdkWebViewContainer = (HtmlSdkWebViewContainer) findViewById(R.id.webViewId);
        htmlSdkWebViewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        htmlSdkWebViewContainer.getWebView().setWebViewClient(new ScoutWebViewClient(htmlSdkWebViewContainer, this));
        htmlSdkWebViewContainer.getWebView().setTag(Boolean.TRUE);
        htmlSdkWebViewContainer.getWebView().setHtmlSdkServiceHandler((NativeServiceHandler) presenter);
        htmlSdkWebViewContainer.getWebView().configureJavascriptInterface(true);

        String url = ExternalUrls.instance.aboutUrl;
        // An empty or null URL leaves the web view without a page.
        if (!TextUtils.isEmpty(url)) {
            htmlSdkWebViewContainer.getWebView().loadUrl(url);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new DefaultItemProvider(this);
    }

    @Override
    public void onComplete() {
        // Called by TouchGridListener once the touch sequence on the title completes.
        Intent secretKeysActivity = new Intent(this, SecretKeysActivity.class);
        startActivity(secretKeysActivity);
    }

}
