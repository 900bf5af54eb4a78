/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): a refusal of the service, with
 * the reason as its message.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
