package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import app.log.Level;

/**
 * Small string helpers: builders started from given parts, plain concatenation, a formatted
 * resource string appended to a builder, and an elapsed-time log line.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static StringBuilder newBuilder(Object first) {
        return new StringBuilder(String.valueOf(first));
    }

    public static StringBuilder newBuilder(Object first, Object second) {
        return new StringBuilder(String.valueOf(first)).append(second);
    }

    public static String concat(Object first, Object second) {
        return newBuilder(first, second).toString();
    }

    public static String concat(Object first, Object second, Object third) {
        return newBuilder(first, second).append(third).toString();
    }

    /**
     * Appends the resource string formatted with args to builder and returns the whole text.
     */
    public static String appendString(Context context, int resId, Object[] args, StringBuilder builder) {
        return builder.append(context.getString(resId, args)).toString();
    }

    /**
     * Appends value and suffix to builder and returns the whole text.
     */
    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Completes message with the milliseconds since start and logs it for cls at level.
     */
    public static void logElapsed(long start, StringBuilder message, Class<?> cls, Level level) {
        message.append(System.currentTimeMillis() - start).append(" ms");
        Log.println(level.value() >= Level.warn.value() ? Log.WARN : Log.DEBUG, cls.getSimpleName(), message.toString());
    }

    /**
     * Scales the text between start and end by size.
     */
    public static void setRelativeSize(float size, Spannable spannable, int start, int end, int flags) {
        spannable.setSpan(new RelativeSizeSpan(size), start, end, flags);
    }
}
