/*
 * Forwards a message to the shared Logger as a debug-level trace entry for the unknown module,
 * tagged with this class's name.
 */
package app.notification;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

public class NotificationLogger {
    public static void log(String log) {
        Logger.Holder.instance.log(Module.unknown, Category.trace, Level.debug, null, NotificationLogger.class.getName(), log);
    }
}
