/*
 * Enumerates three account identifier kinds, carrying no numeric codes.
 */
package app.model.type;

public enum AccountType {
    PTN,
    EMAIL,
    FACEBOOK_USER_ID
}
