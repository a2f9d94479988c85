/*
 * Network connection states, each with a fixed integer code returned by value().
 */
package app.constants;

public enum NetworkType {
    Offline(10),
    Cellular(11),
    Wifi(12);

    public final int code;

    NetworkType(int value)
    {
        code = value;
    }

    public int value() {
        return code;
    }
}
