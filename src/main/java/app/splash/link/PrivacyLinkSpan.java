/*
 * Clickable span that opens the privacy URL from the splash activity's intent in a WebViewActivity
 * titled with the privacy label. It draws the link white and bold in the dark theme, or grey in
 * the light theme.
 */
package app.splash.link;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;

public class PrivacyLinkSpan extends ClickableSpan {
    public final SplashActivity activity;

    public PrivacyLinkSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The extra is read at click time rather than at construction, and is passed on even if
        // the intent lacks it and it is null.
        String privacyUrl = activity.getIntent().getStringExtra(SplashActivity.IntentExtra.privacyUrl.name());
        SplashActivity splashActivity = activity;
        WebViewActivity.launchWithUserAgent(splashActivity, activity.getResources().getString(R.string.profilePrivacyLabel), privacyUrl, "", false);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour and underline first, and the branches below then replace
        // the colour.
        super.updateDrawState(ds);
        if (SessionStore.instance.isDarkTheme()) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(Color.WHITE);
        } else {
            // In the light theme the colour is opaque grey (99, 100, 102) and the typeface is left
            // unchanged.
            ds.setARGB(0xff, 99, 100, 102);
        }
        ds.setUnderlineText(true);
    }
}
