/*
 * Event kinds whose toString returns the string each constant was built with, not the constant's
 * name.
 */
package events;

public enum EventType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public String value;

    EventType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
