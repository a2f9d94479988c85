package app.text;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

/**
 * String helpers: joining parts and sizing part of a label.
 */
public class StringUtils {

    /**
     * Joins the parts in order; a null part is written as "null", as StringBuilder does.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends the value and then the unit to the builder, e.g. "1hr " + 5 + "min" gives "1hr 5min".
     */
    public static String appendToString(StringBuilder builder, int value, String unit) {
        builder.append(value);
        builder.append(unit);
        return builder.toString();
    }

    /**
     * Draws the text from start to end at the given proportion of its size.
     */
    public static void setRelativeSize(float proportion, Spannable spannable, int start, int end, int flags) {
        spannable.setSpan(new RelativeSizeSpan(proportion), start, end, flags);
    }
}
