/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): the messaging service that its
 * clients talk to, held in memory and shared by every EMClient of this process. It keeps the
 * accounts (an account comes into being at its first login, with that password), the contacts,
 * the open invitations, the groups and every account's conversations. An invitation reaches the
 * invited account's client at once when it is logged in, else at its next login. reset() makes it
 * a fresh, empty service, and this device's client (EMClient.getInstance()) a new one, with no
 * session and no listeners.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMService {
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, EMClient> online = new HashMap<>();
    static final Map<String, Set<String>> contacts = new HashMap<>();
    /** Per invited account: who invited it, with the reason. */
    static final Map<String, Map<String, String>> invitations = new HashMap<>();
    /** Invitations not yet handed to the invited account: {to, from, reason}. */
    static final List<String[]> undelivered = new ArrayList<>();
    static final List<EMGroup> groups = new ArrayList<>();
    /** Per account: its conversations by the other account. */
    static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private static long lastTime;

    public static synchronized void reset() {
        passwords.clear();
        online.clear();
        contacts.clear();
        invitations.clear();
        undelivered.clear();
        groups.clear();
        conversations.clear();
        EMClient.instance = null;
    }

    /** Creates a group of owner and members (as the school's backend makes a class's group). */
    public static synchronized EMGroup createGroup(String owner, String groupName, String[] members) {
        List<String> all = new ArrayList<>(Arrays.asList(members));
        all.add(0, owner);
        EMGroup group = new EMGroup(String.valueOf(now()), groupName, all);
        groups.add(group);
        return group;
    }

    static Set<String> contactsOf(String account) {
        return contacts.computeIfAbsent(account, k -> new LinkedHashSet<>());
    }

    static Map<String, String> invitationsTo(String account) {
        return invitations.computeIfAbsent(account, k -> new HashMap<>());
    }

    static Map<String, EMConversation> conversationsOf(String account) {
        return conversations.computeIfAbsent(account, k -> new HashMap<>());
    }

    /** Hands the invitations waiting for account to its client, when it is logged in. */
    static void deliverInvitations(String account) {
        EMClient client = online.get(account);
        for (String[] invitation : new ArrayList<>(undelivered)) {
            if (invitation[0].equals(account) && client != null && client.contactManager().listener != null) {
                undelivered.remove(invitation);
                client.contactManager().listener.onContactInvited(invitation[1], invitation[2]);
            }
        }
    }

    static void contactAdded(String account, String contact) {
        EMClient client = online.get(account);
        if (client != null && client.contactManager().listener != null) {
            client.contactManager().listener.onContactAdded(contact);
        }
    }

    /** The time of a new message: now, and always after the one before. */
    static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
