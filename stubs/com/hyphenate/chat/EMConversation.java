/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): the messages between an
 * account and one other account.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The other account. */
    public String conversationId() {
        return conversationId;
    }

    public EMMessage getLastMessage() {
        return messages.get(messages.size() - 1);
    }
}
