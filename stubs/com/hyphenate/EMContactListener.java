/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): what the service tells a
 * logged-in client about its contacts.
 */
package com.hyphenate;

public interface EMContactListener {
    /** Another account asks to become a contact. */
    void onContactInvited(String username, String reason);

    /** username has become a contact (an invitation was accepted). */
    void onContactAdded(String username);
}
