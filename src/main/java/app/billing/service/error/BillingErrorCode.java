package app.billing.service.error;

import app.config.IntValued;

/**
 * Each constant carries a fixed numeric code exposed through value(), which is what status.status
 * holds, as in the timeout path of BillingService. Codes do not follow declaration order, so never
 * derive them from ordinal().
 */
public enum BillingErrorCode implements IntValued {

    OK(16200), InvalidRequest(16400), NeedAuthentication(16401 ),

    GeneralInternalError(16500), JsonSerialization(16405),
    Timeout(160451),

    DataBaseError(160401),
    CommonBillingException(160400),
    ExternalSecurityError(160452),
    ExternalSystemError(160456),
    AccountNofFound(163301),
    InvalidFinancialEvent(163302),
    InvalidChargeAccount(163315),
    InvalidOfferCode(163316),
    NoActiveProduct(163317),
    PaymentError(163318),
    InvalidOderItemId(163322),
    ItemStatusNotFound(163323),

    DuplicateRequest(163400),
    
    DuplicatePurchase(163401),
    
    PurchaseError(163402),
    
    BizRuleException(163402),
    
    ClientProfileMismatch(163340);

    public final int code;

    private BillingErrorCode(int code) {
        this.code = code;
    }

    @Override
    public int value() {
        return this.code;
    }
}
