package start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.datastore.SessionStore;
import app.resource.cache.ResourceManager;
import app.resource.cache.ResourceRequest;
import com.fenvovel.app.android.uscc.R;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash's first run from the launcher, and what a later start does. The app keeps its state in
 * singletons while the class runs (a sandbox of its own) while each test has new data folders, so
 * the test that reads the resource cache comes first, then those that need a first run (name
 * order), then the ones that sign in.
 */
@RunWith(FreshAppRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FirstRunTest
{
    static final String SPLASH = "com.fenvovel.scout.module.splash.SplashActivity";
    static final String UPSELL = "com.fenvovel.scout.module.upsell.UpSellOptionsActivity";
    static final String DASHBOARD = "com.fenvovel.scout.module.dashboard.DashboardFragmentActivity";
    static final String PHONE_ENTRY = "com.fenvovel.scout.module.login.phonenumber.PhoneNumberActivity";
    static final String SECRET_KEYS = "com.fenvovel.scout.module.secretkeys.SecretKeysActivity";
    static final String WEB_PAGE = "com.fenvovel.scout.module.webview.WebViewActivity";
    static final String DEFAULT_LOCATION = "com.fenvovel.scout.module.secretkeys.SecretKeyDefaultLocationActivity";
    static final String LOGGER = "com.fenvovel.scout.module.secretkeys.SecretKeyLoggerActivity";

    /** Paths the stand-in server has received so far. */
    static List<String> received()
    {
        List<String> paths = new ArrayList<>();
        synchronized (StandInServer.requests)
        {
            for (StandInServer.Request request : StandInServer.requests)
            {
                paths.add(request.path);
            }
        }
        return paths;
    }

    /** Taps at a fraction of the view's width and height. */
    static void touch(View view, double x, double y)
    {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) (view.getWidth() * x), (float) (view.getHeight() * y), 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    /**
     * The legal links come from the remote config resource app/legal/ExternalUrl.json, fetched from the
     * resource endpoint and cached with its ETag: Terms of Use on the consent screen opens that page.
     */
    @Test
    public void a_termsLinkComesFromTheResourceEndpoint() throws Exception
    {
        AppStart start = new AppStart();
        start.launch(10);
        String name = "app/legal/ExternalUrl.json";
        assertTrue(received().stream().anyMatch(p -> p.endsWith("/" + name)));
        ResourceRequest cached = ResourceManager.INSTANCE.entries.get(name);
        assertNotNull(cached.etag);
        assertNotNull(ResourceManager.INSTANCE.loadFromCache(cached));

        TextView links = start.current.findViewById(R.id.tocAndPrivacy);
        assertEquals("By tapping Continue you agree to the Terms of Use and Privacy Policy.", links.getText().toString());
        ClickableSpan terms = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class)[0];
        terms.onClick(links);
        Activity page = start.followUntil(WEB_PAGE);
        assertEquals(WEB_PAGE, page.getClass().getName());
        assertTrue(String.valueOf(page.getIntent().getExtras()), page.getIntent().getExtras().toString().contains("/legal/terms.html"));
    }

    /** On the consent screen (the splash), middle-top twice then right-top twice: the secret keys screen that opens. */
    static Activity openSecretKeys(AppStart start, Activity splash) throws Exception
    {
        start.current = splash;
        View grid = splash.findViewById(R.id.splashScreen);
        touch(grid, 0.5, 0.1);
        touch(grid, 0.5, 0.1);
        touch(grid, 0.9, 0.1);
        touch(grid, 0.9, 0.1);
        return start.followUntil(SECRET_KEYS);
    }

    /** A row of the secret keys screen, by its key. */
    static Preference row(Activity keys, int key)
    {
        PreferenceFragment fragment = (PreferenceFragment) keys.getFragmentManager().findFragmentByTag("SecretKey");
        return fragment.findPreference(keys.getString(key));
    }

    /** Scrolls the secret keys list with the finger until the row with the key is on screen, and taps it. */
    static void tapRow(Activity keys, int key)
    {
        Preference row = row(keys, key);
        assertNotNull(keys.getString(key), row);
        ListView list = keys.findViewById(android.R.id.list);
        int position = 0;
        while (list.getItemAtPosition(position) != row)
        {
            position++;
        }
        while (position > list.getLastVisiblePosition() && list.canScrollList(1))
        {
            list.scrollListBy(list.getHeight() / 2);
            AppStart.settle();
        }
        PreferenceFragment fragment = (PreferenceFragment) keys.getFragmentManager().findFragmentByTag("SecretKey");
        row.performClick(fragment.getPreferenceScreen());
        AppStart.settle();
    }

    /** On the consent screen, middle-top twice then right-top twice opens the secret keys (R.xml.secret). */
    @Test
    public void b_consentScreenTapGridOpensSecretKeys() throws Exception
    {
        AppStart start = new AppStart();
        start.launch(10);
        Activity keys = openSecretKeys(start, start.current);
        assertEquals(SECRET_KEYS, keys.getClass().getName());
        List<String> texts = new ArrayList<>();
        AppStart.texts(keys.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("GPS source"));
    }

    /** Secret keys, Default location: a bad latitude gets its toast; a typed lat/lon is stored and is the row's summary when the screen opens again. */
    @Test
    public void b_secretKeysDefaultLocationIsStoredAndShown() throws Exception
    {
        AppStart start = new AppStart();
        start.launch(10);
        Activity splash = start.current;
        Activity keys = openSecretKeys(start, splash);
        tapRow(keys, R.string.keySetDefaultLocation);
        Activity location = start.followUntil(DEFAULT_LOCATION);
        assertNotNull(location);
        ((EditText) location.findViewById(R.id.latOfDefaultLocation)).setText("-");
        ((EditText) location.findViewById(R.id.lonOfDefaultLocation)).setText("-122.41");
        location.onBackPressed();
        assertEquals("Invalid lat value.", ShadowToast.getTextOfLatestToast());
        assertFalse(location.isFinishing());
        ((EditText) location.findViewById(R.id.latOfDefaultLocation)).setText("37.79");
        location.onBackPressed();
        assertTrue(location.isFinishing());

        keys.onBackPressed();
        Activity again = openSecretKeys(start, splash);
        assertEquals("37.79 , -122.41", row(again, R.string.keySetDefaultLocation).getSummary().toString());
    }

    /** Taps the Logger row of the secret keys; opens the screen that its intent resolves to, as the system would. */
    static Activity openLogger(AppStart start, Activity keys) throws Exception
    {
        tapRow(keys, R.string.keyLogger);
        Intent intent = new Intent(shadowOf(keys).getNextStartedActivity());
        ResolveInfo screen = keys.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(intent.toString(), screen);
        return start.open(intent.setClassName(keys, screen.activityInfo.name));
    }

    /** Secret keys, Logger settings adds the Logger row, which opens the logger screen; its switch is kept. */
    @Test
    public void b_secretKeysLoggerRowOpensTheLoggerScreen() throws Exception
    {
        AppStart start = new AppStart();
        start.launch(10);
        Activity keys = openSecretKeys(start, start.current);
        tapRow(keys, R.string.keyLoggerSetting);
        Activity logger = openLogger(start, keys);
        assertEquals(LOGGER, logger.getClass().getName());
        CheckBox logcat = logger.findViewById(R.id.enableLogger);
        boolean was = logcat.isChecked();
        AppStart.click(logcat);
        logger.onBackPressed();
        assertEquals(!was, ((CheckBox) openLogger(start, keys).findViewById(R.id.enableLogger)).isChecked());
    }

    /** A SIM number that is empty, has other signs than digits, or is short is refused: manual entry opens, nothing is stored or sent. */
    @Test
    public void c_emptyOrMalformedSimNumberIsRefused() throws Exception
    {
        for (String number : new String[] {"", "425-555-0100", "5550100"})
        {
            AppStart start = new AppStart();
            start.launch(10);
            start.continueWithPhoneNumber(number);
            Activity entry = start.followUntil(PHONE_ENTRY);
            assertEquals(number, PHONE_ENTRY, entry.getClass().getName());
            assertEquals(number, "", SessionStore.instance.getPhoneNumber());
        }
        assertFalse(received().contains("/user/v6/identity/register"));
    }

    /** Continue with the SIM's number: sign-up and sign-in at the user service, the sync, the upsell; back opens the dashboard. */
    @Test
    public void d_firstRunSignsInAndReachesUpsellThenDashboard() throws Exception
    {
        AppStart start = new AppStart();
        Activity upsell = start.signIn();
        assertEquals(UPSELL, upsell.getClass().getName());
        List<String> paths = received();
        assertTrue(paths.contains("/user/v6/identity/register"));
        assertTrue(paths.contains("/user/v6/identity/login"));
        assertTrue(paths.contains("/user/v6/sync"));

        upsell.onBackPressed();
        AppStart.settle();
        assertEquals(DASHBOARD, start.followUntil(DASHBOARD).getClass().getName());
    }

    /** A start after the app has signed in goes from the splash straight on, with no new sign-up. */
    @Test
    public void e_secondStartSkipsFirstRun() throws Exception
    {
        // the phone permission that the first run's user allowed stays with the app
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS);
        new AppStart().signIn();
        long registers = received().stream().filter("/user/v6/identity/register"::equals).count();

        AppStart again = new AppStart();
        again.launch(3);
        assertEquals(SPLASH, again.screens.get(1));
        String next = again.screens.get(2);
        assertTrue(next, next.equals(UPSELL) || next.equals(DASHBOARD));
        assertEquals(registers, received().stream().filter("/user/v6/identity/register"::equals).count());
    }
}
