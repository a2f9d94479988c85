/*
 * Activity with no presenter that serves as the launch entry point and reads two static flags that
 * ScoutApplication sets. It exits early on a brought-to-front relaunch once the splash has been
 * shown, and otherwise shows either a library-load error dialog or the splash.
 */
package com.fenvovel.scout.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.lifecycle2.CloseClickListener;
import app.lifecycle2.CrashHandler;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.splash.SplashActivity;

/*
 * Empty Activity for using as system launch Activity
 */
public class ScoutActivity extends BaseActivity
{
    /**
     * Launcher entry: it either starts the splash screen and finishes, or shows a load error that
     * stays open until its OK button closes the app.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Check if already running
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            // A brought-to-front launch finishes here only after the splash has run once in this
            // process; before that it falls through and runs the normal path.
            if (ScoutApplication.splashShown)
            {
                finish();
                return;
            }
        }
        setContentView(R.layout.scout);

        // libraryLoaded is false only when the engine class probe in ScoutApplication.initialize
        // failed.
        if (!ScoutApplication.libraryLoaded)
        {
            AlertDialog.Builder abuilder = new AlertDialog.Builder(this);

            abuilder.setTitle(getString(R.string.commonTitleLoadLibraryError));
            abuilder.setMessage(getString(R.string.commonErrorMessageLoadLibrary));
            abuilder.setPositiveButton(getString(R.string.commonRecordOK), new CloseClickListener(this));

            AlertDialog alert = abuilder.create();
            alert.show();
        }
        else
        {
            SplashActivity.launchFastLaunch(this);
            // Setting this flag makes later brought-to-front launches take the early exit above.
            ScoutApplication.splashShown = true;
            finish();
        }

        // Add crash handler
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);

        if (ScoutApplication.libraryLoaded)
        {
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter()
    {
        // Returning null means the activity has no presenter.
        return null;
    }

    @Override
    public void handleFragmentEvent(String eventContent)
    {

    }

    @Override
    public boolean handleUnknownRequest(String serviceName)
    {
        // Returning true reports every unknown service request as handled.
        return true;
    }

    @Override
    public void onUnhandledClick(View view)
    {

    }
}
