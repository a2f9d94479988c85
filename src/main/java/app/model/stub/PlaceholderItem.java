/*
 * Stub type whose toString throws a NullPointerException whenever it is called.
 */
package app.model.stub;

public class PlaceholderItem {
    @Override
    public String toString() {
        throw null;
    }
}
