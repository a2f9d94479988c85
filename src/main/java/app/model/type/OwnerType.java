/*
 * Two owner kinds, system and user, carrying codes 10 and 20.
 */
package app.model.type;

public enum OwnerType {
    SYSTEM(10),
    USER(20);

    public final int code;

    OwnerType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
