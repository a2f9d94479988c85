/*
 * App kinds, each carrying an explicit integer code equal to its position, read through value() or
 * the public field.
 */
package app.platform.types;

public enum AppType
{
    UNKNOWN_APP(0),
    EVO(1),
    MAPS(2),
    NAVIGATOR(3),
    ON_MY_WAY(4),
    TNT(5),
    TRACKING_ENGINE(6),
    WHEREBOUTZ(7);

    public int value;

    AppType(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }
}
