package start;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.datastore.AppStateStore;
import app.datastore.SessionStore;
import app.lifecycle2.AppLifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.FirstRunTest.DASHBOARD;

/** Lifecycle tracking: BaseActivity's events through ActivityLifecycleChain to ActivityTracker. */
@RunWith(FreshAppRunner.class)
public class LifecycleTest
{
    /** The dashboard goes to the background and comes back: ActivityTracker marks the app paused, then counts a new run. */
    @Test
    public void backgroundAndForegroundAreTracked() throws Exception
    {
        AppStart start = new AppStart();
        start.signIn(); // the first run ends on the upsell screen; back from it opens the dashboard
        start.current.onBackPressed();
        AppStart.settle();
        start.followUntil(DASHBOARD);
        assertEquals(DASHBOARD, start.current.getClass().getName());
        AppLifecycle lifecycle = AppLifecycle.InstanceHolder.instance;
        int runs = AppStateStore.AppStateStoreHolder.instance.getStore().readInt(AppStateStore.AppStateKey.runCount.name(), 0);
        int backgrounds = SessionStore.instance.readInt(SessionStore.SessionKey.backToForeTimesValue.name());

        start.controller.pause().stop();
        AppStart.settle();
        assertTrue(lifecycle.paused);
        assertEquals(Math.min(backgrounds + 1, 6), SessionStore.instance.readInt(SessionStore.SessionKey.backToForeTimesValue.name()));

        start.controller.restart().resume();
        AppStart.settle();
        assertFalse(lifecycle.paused);
        assertEquals(runs + 1, AppStateStore.AppStateStoreHolder.instance.getStore().readInt(AppStateStore.AppStateKey.runCount.name(), 0));
    }

    /** The screen is paused and resumed twice (e.g. a dialog of another app over it): one locale receiver stays registered, not one more per resume. */
    @Test
    public void eachResumeKeepsOneLocaleReceiver() throws Exception
    {
        AppStart start = new AppStart();
        start.launch(10);
        Intent localeChanged = new Intent(Intent.ACTION_LOCALE_CHANGED);
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(localeChanged).size();
        assertTrue(receivers > 0);

        for (int i = 0; i < 2; i++)
        {
            start.controller.pause();
            AppStart.settle();
            start.controller.resume();
            AppStart.settle();
        }
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(localeChanged).size());
    }
}
