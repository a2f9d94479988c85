/*
 * Enumerates service response outcomes, each bound to a fixed five-digit code. value() satisfies
 * IntValued by returning that code, so the number a caller sees never depends on declaration
 * order.
 */
package app.model.type;

import app.config.IntValued;

/**
 * Service response codes; the last three digits follow the matching HTTP status where there is one.
 */
public enum ResponseCode implements IntValued {

    OK(13200),

    InvalidRequest(13400),
    NeedAuthentication(13401),
    PaymentRequired(13402),
    Forbidden(13403),
    NotFound(13404),
    BadOperation(13405),
    Timeout(13408),
    Conflict(13409),
    Removed(13410),
    PreconditionFailed(13412),
    UnsupportedFormat(13415),
    UnprocessableRequest(13422),
    Locked(13423),
    UpgradeRequired(13426),
    TooManyRequests(13429),

    InternalError(13500),

    AuthenticationExpired(13801),
    BillingServiceError(13802),
    UserAlreadyExist(13803);

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored code rather than ordinal(), so reordering constants leaves values
     * unchanged.
     */
    @Override
    public int value() {
        return code;
    }
}
