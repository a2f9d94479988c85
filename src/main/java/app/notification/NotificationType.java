/*
 * Notification kinds, each carrying a lowercase label that toString returns instead of the
 * constant name and that fromString matches.
 */
package app.notification;

public enum NotificationType {
    UNKNOWN("unknown"),
    PEOPLE_ACCEPT("people_accept"),
    GROUP_ADD("group_add"),
    GROUP_REMOVE("group_remove"),
    CHAT_RECEIVE("chat_receive"),
    MEMBER_UPDATE("member_update"),
    MEETUP_INVITE("meetup_invite"),
    MEETUP_REMINDER("meetup_reminder"),
    MEETUP_UPDATE("meetup_update"),
    MEETUP_CANCEL("meetup_cancel"),
    MEETUP_START("meetup_start"),
    MEETUP_ACCEPT("meetup_accept"),
    MEETUP_REJECT("meetup_reject"),
    MEETUP_DRIVE("meetup_drive"),
    MEETUP_LEFT("meetup_left"),
    MEETUP_ARRIVE("meetup_arrive"),
    GROUP_UPDATE("group_update"),
    SHARE_LOCATION("share_location");
    
    public final String label;

    private NotificationType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }

    /**
     * Compares case-insensitively against the labels, not the constant names, so "Chat_Receive"
     * gives CHAT_RECEIVE. Null or unmatched input returns null rather than UNKNOWN.
     */
    public static NotificationType fromString(String label) {
        if (label != null) {
            for (NotificationType des : values()) {
                if (label.equalsIgnoreCase(des.label)) {
                    return des;
                }
            }
            return null;
        }
        return null;
    }
}
