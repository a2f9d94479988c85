/*
 * Runnable that calls ensureValidSession on the SessionManager it was built with and logs any
 * failure at debug level.
 */
package app.dialog.request;

import app.log.Level;
import app.util.AppUtils;

public class RefreshTokenTask implements Runnable {

    /**
     * Back reference to session manager
     */
    public final SessionManager service;

    /**
     * Constructor
     * @param service reference to SessionManager
     */
    public RefreshTokenTask(SessionManager service) {
        this.service = service;
    }

    @Override
    public void run() {
        SessionManager sm = SessionManager.instance;
        // Catching Throwable means no exception or error ever leaves run().
        try {
            this.service.ensureValidSession();
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.debug, RefreshTokenTask.class, "RefreshTokenService#TimerTask failed.", t);
        }
    }
}
