package app.model.type;

/**
 * Each constant has a fixed int code, stepping by ten from 10 to 90. value() returns the same
 * number as the public code field.
 */
public enum SyncDataType {

    /**
     * User PROFILE of Sync Data
     */
    USER_PROFILE(10),

    /**
     * User PREFERENCE of Sync Data
     */
    USER_PREFERENCE(20),

    /**
     * Home ADDRESS of Sync Data
     */
    HOME_ADDRESS(30),

    /**
     * Work ADDRESS of Sync Data
     */
    WORK_ADDRESS(40),

    /**
     * FAVORITE ITEM of Sync Data
     */
    FAVORITE(50),

    /**
     * RECENT ITEM of Sync Data
     */
    RECENT(60),

    /**
     * NAV RESUME TRIP  of Sync Data
     */
    RESUME_TRIP(70),

    /**
     * Auto suggestion of Sync Data
     */
    AUTO_SUGGESTION(80),

    /**
     * Receipt from Apple AppStore
     */
    APPSTORE_RECEIPT(90);

    public final int code;

    SyncDataType(int code) {
        this.code = code;
    }


    public int value() {
        return this.code;
    }
}
