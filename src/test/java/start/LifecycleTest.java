package start;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.datastore.AppStateStore;
import app.datastore.SessionStore;
import app.lifecycle2.AppLifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
}
