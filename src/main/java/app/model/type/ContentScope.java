/*
 * Names three content scopes, each with a fixed code that value() returns.
 */
package app.model.type;

public enum ContentScope {
    ITEMS(10),
    PROFILE(20),
    MARKERS(30);

    public final int code;

    ContentScope(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
