/*
 * Sync states stored as integer codes in the status column. value() gives the code that is
 * written, and valueOf(int) maps a stored code back.
 */
package app.cache.db;

public enum RecordStatus {
    RECORD_NEW(10),
    RECORD_UPDATE(20),
    RECORD_UNCHANGED(40);

    private RecordStatus(int code) {
        this.code = code;
    }

    public final int code;

    public int value() {
        return code;
    }

    /**
     * Unknown codes, for example 0 or 30, map to RECORD_UNCHANGED instead of failing.
     */
    public static RecordStatus valueOf(int enumValue) {
        switch (enumValue) {
            case 10:
                return RECORD_NEW;
            case 20:
                return RECORD_UPDATE;
            case 40:
                return RECORD_UNCHANGED;
            default:
                return RECORD_UNCHANGED;
        }
    }
}
