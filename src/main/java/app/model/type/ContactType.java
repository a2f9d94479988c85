/*
 * Enumerates four contact channel kinds; the constants carry no numeric codes.
 */
package app.model.type;

public enum ContactType {
    PHONE,
    EMAIL,
    FACEBOOK_USER_ID,
    GOOGLEPLUS_USER_ID
}
