/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): a client's messages; the
 * service (EMService) files each one in the conversations of both accounts and tells the listeners
 * of the receiving account's client.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void sendMessage(EMMessage message) throws HyphenateException {
        String me = client.requireUser();
        EMClient receiver;
        synchronized (EMService.class) {
            message.time = EMService.now();
            EMService.conversationsOf(me).computeIfAbsent(message.to, EMConversation::new).messages.add(message);
            EMService.conversationsOf(message.to).computeIfAbsent(me, EMConversation::new).messages.add(message);
            receiver = EMService.online.get(message.to);
        }
        if (receiver != null) {
            // Listeners run on the sender's thread before this returns; the SDK calls them on a
            // thread of its own.
            for (EMMessageListener listener : new ArrayList<>(receiver.chatManager().listeners)) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in account's conversations by the other account (none when logged out). */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMService.class) {
            String me = client.getCurrentUser();
            return me == null ? new HashMap<String, EMConversation>() : new HashMap<>(EMService.conversationsOf(me));
        }
    }
}
