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
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder newBuilder(Object first) {
        return new StringBuilder(String.valueOf(first));
    }

    public static StringBuilder newBuilder(Object first, Object second) {
        return new StringBuilder(String.valueOf(first)).append(second);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatPair(Object first, Object second) {
        return concat(first, second);
    }

    public static String concatTriple(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /**
     * first, separator and second joined, e.g. ("a", "/", "b") gives "a/b".
     */
    public static String concatWithSeparator(Object first, Object separator, Object second) {
        return concat(first, separator, second);
    }

    public static String join(Object first, Object separator, Object second) {
        return concat(first, separator, second);
    }

    public static StringBuilder startBuilder(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder startBuilder(Object first, Object second) {
        return newBuilder(first, second);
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
