/*
 * Clickable span for the terms link on the splash activity. A click opens the URL from the tocUrl
 * extra in a WebViewActivity titled with the terms label, then logs a terms-and-conditions click
 * with the FTUE entry point. Drawing matches the privacy link: white and bold in the dark theme,
 * grey otherwise, always underlined.
 */
package app.splash.link;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.ButtonAction;
import app.analytics.events.TermsEntryPoint;
import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;

public class TocLinkSpan extends ClickableSpan {
    public final SplashActivity activity;

    public TocLinkSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The URL is read from the intent on each click, so a missing extra reaches the web view
        // as null.
        String tocUrl = activity.getIntent().getStringExtra(SplashActivity.IntentExtra.tocUrl.name());
        SplashActivity splashActivity = activity;
        WebViewActivity.launchWithUserAgent(splashActivity, activity.getResources().getString(R.string.profileTocLabel), tocUrl, "", false);

        // Logging happens after the launch call, and the enum constant names are sent as plain
        // strings.
        AnalyticsLogger.logTermsAndConditions(ButtonAction.CLICK.name(), TermsEntryPoint.FTUE.name());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the default link colour and underline, which the theme branches then
        // override.
        super.updateDrawState(ds);
        if (SessionStore.instance.isDarkTheme()) {
            ds.setColor(Color.WHITE);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // In the light theme the colour is opaque grey (99, 100, 102) with the typeface
            // untouched.
            ds.setARGB(0xff, 99, 100, 102);
        }
        ds.setUnderlineText(true);
    }
}
