/*
 * Device platforms numbered 0 to 11 in declaration order; the code is held in a public field and
 * is also returned by value().
 */
package app.platform.types;

public enum DeviceType
{
    UNKNOWN(0),
    ANDROID(1),
    BREW(2),
    IPHONE(3),
    J2ME(4),
    RIM(5),
    SYMBIAN(6),
    WEBOS(7),
    WIN_MOBILE(8),
    LINUX(9),
    DANGER(10),
    CELLTOP(11);

    public int value;

    DeviceType(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }
}
