/*
 * Properties with ${key} substitution and an optional parent fallback: getProperty looks a key up
 * locally, falls back to the parent, then expands placeholders in the result, and expansion itself
 * calls getProperty, so references can chain through both levels.
 */
package app.config;

import java.util.Properties;

public class PlaceholderProperties extends Properties {

    public PlaceholderProperties parent;

    // Replaces each ${key} with the value of that property, recursively
    public final String resolvePlaceholders(String value) {
        int start = value.indexOf("${");
        if (start != -1) {
            String prefix = start == 0 ? "" : value.substring(0, start);

            String propRef = value.substring(start + 2);
            int end = propRef.indexOf("}");
            String key = propRef.substring(0, end);
            String resolvedValue = getProperty(key);
            if (resolvedValue == null) {
                throw new IllegalArgumentException("Undefined property referenced in placeholder: " + key);
            }

            value = prefix + resolvedValue + propRef.substring(end + 1, propRef.length());
            return resolvePlaceholders(value);
        }
        return value;
    }

    @Override
    public String getProperty(String key) {
        String value = super.getProperty(key);

        // An empty local value counts as unset when a parent exists.
        if ((value == null || value.isEmpty()) && parent != null) {
            value = parent.getProperty(key);
        }

        if (value == null) return null;
        return resolvePlaceholders(value);
    }

    @Override
    public String getProperty(String key, String defaultValue) {
        String value = getProperty(key);
        // The default is used only for a null result, not for an empty one.
        return (value != null) ? value : defaultValue;
    }
}
