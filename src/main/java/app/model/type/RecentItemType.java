/*
 * Recent item categories with fixed codes: 1 to 3 for the first three, then 10 through 80 in steps
 * of ten, read through value().
 */
package app.model.type;

public enum RecentItemType {
    RECENT_STOP(1),
    HOME(2),
    WORK(3),
    TRASH(10),
    SENT(20),
    RECEIVED(30),
    DASHBOARD(40),
    NAVIGATED(50),
    FAVORITE(60),
    NAVIGATION_SUSPENDED(70),
    TRIP(80);

    public final int code;

    RecentItemType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
