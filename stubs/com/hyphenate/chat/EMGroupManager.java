/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): the groups of a client's
 * account, kept by the service (EMService).
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The groups the logged-in account belongs to (none when logged out). */
    public List<EMGroup> getAllGroups() {
        List<EMGroup> mine = new ArrayList<>();
        synchronized (EMService.class) {
            for (EMGroup group : EMService.groups) {
                if (group.members.contains(client.getCurrentUser())) {
                    mine.add(group);
                }
            }
        }
        return mine;
    }

    /** Creates a group of the logged-in account and members. */
    public EMGroup createGroup(String groupName, String[] members) throws HyphenateException {
        return EMService.createGroup(client.requireUser(), groupName, members);
    }
}
