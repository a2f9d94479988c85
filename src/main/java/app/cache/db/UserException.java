/*
 * Checked exception that wraps a cause, declared by every UserService call.
 */
package app.cache.db;

public class UserException extends Exception {

    public UserException(Throwable t) {
        super(t);
    }
}
