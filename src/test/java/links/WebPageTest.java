package links;

import android.app.Application;
import android.content.Intent;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: it loads the terms page, and a native-service call from the page reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void termsPageLoadsAndTheBridgeReachesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String terms = "http://127.0.0.1:18080/legal/terms.html";
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra(WebViewActivity.IntentExtra.title.name(), app.getString(R.string.profileTocLabel))
                .putExtra(WebViewActivity.IntentExtra.content.name(), terms);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(terms, shadowOf(page.webViewContainer.getWebView()).getLastLoadedUrl());

        // the page's "share this place" button, as its script sends it through nativeServiceRequest
        page.webViewContainer.getWebView().bridge.execute("{\"serviceId\":7,\"service\":\"shareAddress\",\"data\":"
                + "{\"poi\":{\"id\":\"poi-42\",\"bizPoi\":{\"stop\":{\"label\":\"Blue Bottle Coffee\",\"lat\":37.776,"
                + "\"lon\":-122.423,\"city\":\"San Francisco\",\"province\":\"CA\",\"country\":\"US\",\"zip\":\"94103\"}}}}}");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareMainListActivity.class.getName(), share.getComponent().getClassName());
    }
}
