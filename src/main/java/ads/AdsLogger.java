package ads;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

/**
 * Base class that writes trace logs of the ads module.
 *
 */
public abstract class AdsLogger {

    /**
     * Entries go under the ads module and the trace category, tagged with the caller's class name.
     * A null caller throws NullPointerException.
     */
    public static void log (Class<?> caller, Level level, String text) {
        Logger.Holder.instance.log(
            Module.ads, Category.trace, level, null, caller.getName(), text);
    }

}
