/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): a text message.
 */
package com.hyphenate.chat;

public class EMMessage {
    final String to;
    final String text;
    long time;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    public long getMsgTime() {
        return time;
    }

    public String getText() {
        return text;
    }
}
