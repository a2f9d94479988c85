/*
 * Table and column names used by the repository's SQL updates, such as the status reset.
 */
package app.cache.db;

public final class DbConstants {

    public DbConstants() {
    }

    public static final String ITEM_TABLE = "Item";

    public static final String STATUS = "status";
    public static final String TYPE = "type";

    public static final String MARKER_TABLE = "Marker";

}
