/*
 * Checked exception that only wraps another throwable as its cause.
 */
package app.billing.service.error;

public class BillingException extends Exception {
    
    public BillingException(Throwable causedBy)
    {
        super(causedBy);
    }
}
