/*
 * Media kinds with fixed numeric codes, 100 to 300, and UNKNOWN as 999.
 */
package app.types;

public enum MediaType
{
    IMAGE(100),
    TEXT(200),
    VIDEO(300),
    UNKNOWN(999),
    ;

    public final int code;

    MediaType(int code)
    {
        this.code = code;
    }

    public int value()
    {
        return code;
    }
}
