/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): what the service tells a
 * logged-in client about the messages sent to its account.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Messages have reached the account. */
    void onMessageReceived(List<EMMessage> messages);
}
