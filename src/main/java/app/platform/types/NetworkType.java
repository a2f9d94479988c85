/*
 * Network kinds with integer codes 0 to 2, returned by value().
 */
package app.platform.types;

public enum NetworkType
{
    UNKNOWN(0),
    CDMA(1),
    GSM(2);

    public int value;

    NetworkType(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }
}
