/*
 * Impact levels whose codes run -2, -1, then 1 to 4, with no 0.
 */
package app.route.guidance;

public enum ImpactLevel {

    NONE(-2),
    BLOCKER(-1),
    CRITICAL(1),
    MAJOR(2),
    MINOR(3),
    LOW_IMPACT(4);

    public final int code;

    ImpactLevel(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Linear scan; valueOf(0) and other unused codes return null.
     */
    public static ImpactLevel valueOf(int code) {
        ImpactLevel ret = null;
        for (ImpactLevel item : values()) {
            if (item.value() == code) {
                ret = item;
                break;
            }
        }
        return ret;
    }
}
