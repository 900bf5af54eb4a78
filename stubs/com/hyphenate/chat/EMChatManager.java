/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): a client's messages; the
 * service (EMService) files each one in the conversations of both accounts.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void sendMessage(EMMessage message) throws HyphenateException {
        String me = client.requireUser();
        synchronized (EMService.class) {
            message.time = EMService.now();
            EMService.conversationsOf(me).computeIfAbsent(message.to, EMConversation::new).messages.add(message);
            EMService.conversationsOf(message.to).computeIfAbsent(me, EMConversation::new).messages.add(message);
        }
    }

    /** The logged-in account's conversations by the other account (none when logged out). */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMService.class) {
            String me = client.getCurrentUser();
            return me == null ? new HashMap<String, EMConversation>() : new HashMap<>(EMService.conversationsOf(me));
        }
    }
}
