/*
 * Forwards each log call to the shared app.log.Logger holder instance, tagging it with the places
 * module, the trace category and the caller's class name; the second overload also passes a
 * throwable along.
 */
package com.fenvovel.entity.bindings.android.log;

import app.log.Category;
import app.log.Level;
import app.log.Module;

/**
 * detail: log wrapper
 * {@link app.log.Logger}
 * {@link Module}
 * {@link Category}
 * {@link Level}
 */
public class Logger {
    public static void log(Class<?> classObject, Level level, String message) {
        app.log.Logger.Holder.instance.log(Module.places, Category.trace, level, null, classObject.getName(), message);
    }

    public static void log(Class<?> classObject, Level level, String message, Throwable throwable) {
        app.log.Logger.Holder.instance.logThrowable(Module.places, Category.trace, level, null, classObject.getName(), message, throwable);
    }
}
