/*
 * Holds four mutable integer settings in one lazily created shared instance that callers read and
 * write directly.
 */
package app.billing.subscription;

public class SubscriptionFlags
{
    public static SubscriptionFlags getInstance()
    {
        if (instance == null)
        {
            instance = new SubscriptionFlags();
        }

        return instance;
    }

    public int mode;
    public int dsrTrialLimit;
    public int mapTrafficFreeTrialHours;
    public int level;

    public static SubscriptionFlags instance = null;
}
