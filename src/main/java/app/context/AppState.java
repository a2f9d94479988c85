/*
 * Holds process-wide application state (the Application, a session key, screen size and version
 * parts) and checks the manifest's debuggable flag.
 */
package app.context;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/** An AppState represent the state of the current application.*/
public class AppState {
    public Application application;
    public String sessionKey;
    public int widthPixels;
    public int heightPixels;

    public String versionPrefix;
    public String versionSuffix;

    public boolean isDebuggable() {
        // False whenever the application or its info is missing.
        return application != null && application.getApplicationInfo() != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
