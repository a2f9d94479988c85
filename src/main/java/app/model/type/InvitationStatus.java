/*
 * Six invitation states, from active through the three accepted variants.
 */
package app.model.type;

public enum InvitationStatus {
    ACTIVE,
    EXPIRED,
    DELETED,
    ACCEPTED,
    MULTIPLE_ACCEPTED,
    ALTERNATE_ACCEPTED
}
