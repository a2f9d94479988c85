/*
 * Login methods, each bound to a fixed code that value() returns, so codes stay independent of
 * declaration order.
 */
package app.model.type;

public enum LoginType {
    EMAIL_PASSWORD(10),
    EXTERNAL_ACCESS_TOKEN(20),
    SCOUT_PTN(30),
    ANONYMOUS(40),
    FENVOVEL_SSO_TOKEN(50),
    FACEBOOK_ACCESS_TOKEN(60),
    GOOGLEPLUS_ACCESS_TOKEN(70),
    ATT_PTN(80),
    USCC_PTN(90),

    /**
     * From here the codes run 100, 101, 102 in steps of one, not ten.
     */
    SGL_EMAIL_PASSWORD(100),

    SGL_FACEBOOK_ACCESS_TOKEN(101),

    SGL_GOOGLEPLUS_ACCESS_TOKEN(102);

    public final int code;

    LoginType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
