/*
 * Abstract application base that keeps the application context in a static field and installs
 * MultiDex during attachBaseContext on devices below Lollipop. In onCreate it logs, stores the
 * context and runs the subclass's initialize(), logging any Throwable rather than rethrowing it.
 * Because onCreate and onTerminate are final, subclasses add startup work only through initialize.
 */
package app.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.log.Level;
import app.util.AppUtils;

import java.io.File;

public abstract class BaseApplication extends Application
{
    /**
     * Assigned in onCreate, so it stays null during attachBaseContext and until onCreate runs.
     */
    public static Context appContext;
    public String appName;
    public static String processName;

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);

        // install MultiDex if required
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            try
            {
                // 启动配置信息
                ApplicationInfo app_info = null;

                try
                {
                    // A RuntimeException here is swallowed, which leaves app_info null so the
                    // MultiDex install below is skipped.
                    app_info = getApplicationInfo();
                }
                catch(RuntimeException ex)
                {
                    // ignored, no application info available
                }

                if(app_info != null)
                {
                    // 安装MultiDex
                    androidx.multidex.MultiDex.install(this);
                }
            }
            catch(Exception exception)
            {
                // Any install failure is rethrown unchecked with only its message, not its cause,
                // so application startup fails.
                throw new RuntimeException("MultiDex installation failed (" + exception.getMessage() + ").");
            }
    }

    /**
     * 应用启动配置
     */
    @Override public final void onCreate()
    {
        // call super implement
        super.onCreate();

        // log event
        AppUtils.logErrorEvent(Level.info, getClass(), "application init()");

        appContext = getApplicationContext();

        try
        {
            // Errors from the subclass are caught and logged at info level, so onCreate still
            // completes.
            initialize();
        }
        catch (Throwable e)
        {
            // log error event with cause
            AppUtils.logErrorEventWithCause(Level.info, getClass(), "application init error.", e);
        }
    }

    @Override public final void onTerminate()
    {
        // call super

        super.onTerminate();

        // log event
        AppUtils.logErrorEvent(Level.info, getClass(), "application terminate()");
    }

    public abstract void initialize();
}
