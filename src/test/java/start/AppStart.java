package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.fenvovel.app.android.uscc.R;

import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: Robolectric creates the Application from the manifest; this launches
 * the launcher activity, follows each activity that the app starts by itself, prints each screen
 * reached with its visible texts and saves a PNG of the last one (target/start/screen.png).
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    /** Screens reached, in order, by class name. */
    public final List<String> screens = new ArrayList<>();
    public Activity current;
    /** The controller of the current screen, to take it through the lifecycle (background, foreground). */
    public ActivityController<? extends Activity> controller;

    @Test
    public void start() throws Exception
    {
        launch(10);
        print(current);
        screenshot(new File("target/start/screen.png"));
    }

    /** Starts the stand-in server, launches the launcher activity and follows up to maxScreens starts. */
    public void launch(int maxScreens) throws Exception
    {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        Intent next = main;
        while (next != null && screens.size() < maxScreens)
        {
            current = open(next);
            next = follow(app);
        }
    }

    /** Builds, creates and resumes the activity that the intent names, then prints it. */
    public Activity open(Intent intent) throws Exception
    {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        Activity activity = controller.get();
        screens.add(type.getName());
        print(activity);
        return activity;
    }

    /** The next activity that the app started by itself, from the current one or the application. */
    public Intent follow(Application app) throws Exception
    {
        for (int i = 0; i < 50; i++)
        {
            Intent started = shadowOf(current).getNextStartedActivity();
            if (started == null)
            {
                started = shadowOf(app).getNextStartedActivity();
            }
            if (started != null && started.getComponent() != null)
            {
                return started;
            }
            Thread.sleep(100);
            settle();
        }
        return null;
    }

    /** The number that the device's SIM reports in signIn(). */
    public static final String PHONE_NUMBER = "4255550100";

    /**
     * The first run up to a signed-in state: launch to the splash's consent screen, Continue with the
     * SIM reporting PHONE_NUMBER and the phone permission allowed, then follow the screens the app
     * opens (sign-up, sign-in, sync) until the upsell screen or the dashboard. Returns that screen.
     */
    public Activity signIn() throws Exception
    {
        String[] signedIn = {"com.fenvovel.scout.module.upsell.UpSellOptionsActivity",
                "com.fenvovel.scout.module.dashboard.DashboardFragmentActivity"};
        launch(10);
        if (Arrays.asList(signedIn).contains(current.getClass().getName()))
        {
            // signed in on an earlier start: the splash went on by itself
            return current;
        }
        continueWithPhoneNumber(PHONE_NUMBER);
        return followUntil(signedIn);
    }

    /** On the splash's consent screen: the SIM reports the number, tap Continue, allow the phone permission prompt. */
    public void continueWithPhoneNumber(String number)
    {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(number);
        ShadowSubscriptionManager.setDefaultSubscriptionId(1);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setPhoneNumber(1, number);
        tap(R.id.continueBtn);
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request != null)
        {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // every result PERMISSION_GRANTED (0)
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            settle();
        }
    }

    /** Taps a view of the current screen as the user would. */
    public void tap(int viewId)
    {
        click(current.findViewById(viewId));
        settle();
    }

    /** Taps a view as a user can: only one that is shown with a non-empty rectangle inside its window. */
    public static void click(View view)
    {
        assertSeen(view);
        view.performClick();
    }

    /** Fails unless a user can see the view: shown, with a non-empty rectangle inside its window. */
    public static void assertSeen(View view)
    {
        Rect seen = new Rect();
        assertTrue(view + " can't be seen", view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
    }

    /** Taps a list's row as laid out on the screen. */
    public static void clickRow(AdapterView<?> list, int position)
    {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " of " + list + " is not laid out", row != null);
        assertSeen(row);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Follows the activities that the app starts until one of the named classes opens; null when none does. */
    public Activity followUntil(String... classNames) throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = follow(app)) != null)
        {
            current = open(next);
            if (Arrays.asList(classNames).contains(current.getClass().getName()))
            {
                return current;
            }
        }
        return null;
    }

    /** Runs what the main looper has queued, giving background threads a moment. */
    public static void settle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void print(Activity activity)
    {
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null)
        {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts)
        {
            System.out.println("   " + text);
        }
    }

    /** The visible texts under a view, depth first. */
    public static void texts(View view, List<String> out)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView)
        {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0)
            {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                texts(group.getChildAt(i), out);
            }
        }
    }

    public void screenshot(File file) throws Exception
    {
        View root = current.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getPath());
    }
}
