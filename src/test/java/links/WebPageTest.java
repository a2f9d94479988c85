package links;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.config.legal.ExternalUrls;
import app.webbridge.NativeServiceBridge;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: the terms page loads, and a call from the page reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void termsPageLoadsAndTheBridgeReachesTheApp() throws Exception {
        StandInServer.start();
        // the profile's Terms row (and the splash's terms link) open the page this way
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchWithUserAgent(profile, profile.getString(R.string.profileTocLabel), ExternalUrls.instance.termsUrl, "", false);
        WebViewActivity page = (WebViewActivity) new AppStart().open(shadowOf(profile).getNextStartedActivity());
        WebView web = page.webViewContainer.getWebView();
        assertEquals("http://127.0.0.1:18080/legal/terms.html", shadowOf(web).getLastLoadedUrl());

        // the page's "share this place" button, as its script sends it through nativeServiceRequest
        ((NativeServiceBridge) shadowOf(web).getJavascriptInterface("nativeServiceRequest")).execute(
                "{\"serviceId\":7,\"service\":\"shareAddress\",\"data\":{\"poi\":{\"id\":\"poi-42\",\"bizPoi\":{\"stop\":"
                + "{\"label\":\"Blue Bottle Coffee\",\"lat\":37.776,\"lon\":-122.423,\"city\":\"San Francisco\",\"province\":\"CA\","
                + "\"country\":\"US\",\"zip\":\"94103\"}}}}}");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareMainListActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Blue Bottle Coffee", ((Entity) share.getParcelableExtra(ShareMainListActivity.ShareExtra.entity.name())).name);
    }

    /** The terms page paused (another window in front) and resumed: the page's web view runs again. */
    @Test
    public void pageRunsAgainWhenTheUserComesBack() throws Exception {
        StandInServer.start();
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchWithUserAgent(profile, profile.getString(R.string.profileTocLabel), ExternalUrls.instance.termsUrl, "", false);
        AppStart start = new AppStart();
        WebViewActivity page = (WebViewActivity) start.open(shadowOf(profile).getNextStartedActivity());
        start.controller.pause().resume();
        assertTrue(shadowOf(page.webViewContainer.getWebView()).wasOnPauseCalled());
        assertTrue(shadowOf(page.webViewContainer.getWebView()).wasOnResumeCalled());
    }
}
