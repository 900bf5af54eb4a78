/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): a client's contacts and
 * invitations, kept by the service (EMService).
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one client's contacts and open invitations in the shared in-memory EMService, under its
 * class lock. The real SDK's calls here are blocking server requests that may fail on the network;
 * every call here finishes at once and throws only for the refusals below.
 */
public class EMContactManager {
    private final EMClient client;
    EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        synchronized (EMService.class) {
            return new ArrayList<>(EMService.contactsOf(client.requireUser()));
        }
    }

    /** Sends username an invitation to become contacts. */
    public void addContact(String username, String reason) throws HyphenateException {
        String me = client.requireUser();
        synchronized (EMService.class) {
            if (!EMService.passwords.containsKey(username)) {
                throw new HyphenateException("用户不存在");
            }
            if (username.equals(me)) {
                throw new HyphenateException("不能添加自己");
            }
            if (EMService.contactsOf(me).contains(username)) {
                throw new HyphenateException("对方已是你的好友");
            }
            EMService.invitationsTo(username).put(me, reason);
            EMService.undelivered.add(new String[]{username, me, reason});
        }
        EMService.deliverInvitations(username);
    }

    /** Accepts the invitation of username: both become contacts, and both clients are told. */
    public void acceptInvitation(String username) throws HyphenateException {
        String me = client.requireUser();
        synchronized (EMService.class) {
            if (EMService.invitationsTo(me).remove(username) == null) {
                throw new HyphenateException("没有该用户的好友申请");
            }
            EMService.contactsOf(me).add(username);
            EMService.contactsOf(username).add(me);
        }
        EMService.contactAdded(me, username);
        EMService.contactAdded(username, me);
    }

    public void declineInvitation(String username) throws HyphenateException {
        String me = client.requireUser();
        synchronized (EMService.class) {
            EMService.invitationsTo(me).remove(username);
        }
    }
}
