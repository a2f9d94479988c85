package start;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.datastore.AppLinksStore;

import static org.junit.Assert.assertEquals;

/** What the system hands the app outside its screens. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest
{
    /** The store's install referrer broadcast reaches AppInstallReceiver, which keeps the decoded referrer as the app link url. */
    @Test
    public void installReferrerIsKept()
    {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dstore%26utm_campaign%3Dlaunch"));
        AppStart.settle();
        assertEquals("utm_source=store&utm_campaign=launch",
                AppLinksStore.INSTANCE.getString(AppLinksStore.AppLinksKey.url.name()));
    }
}
