/*
 * Three store kinds with codes 10, 20 and 30, read through value().
 */
package app.model.type;

public enum StoreType {
    APPLE_APPSTORE(10),
    GOOGLE_PLAY(20),
    FENVOVEL(30);

    public final int code;

    StoreType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
