package ads;

/**
 * this class is designed to manage the exceptions to be threw.
 *
 */
public class AdsException extends Exception {

    //========================================
    // constructors
    //========================================

    public AdsException (Throwable casue) {
        // AdsClient wraps every Throwable raised during a request in this exception.
        super (casue);
    }
}
