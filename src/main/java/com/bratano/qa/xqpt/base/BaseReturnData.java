package com.bratano.qa.xqpt.base;

/**
 * The envelope of every answer: code 200 for success, otherwise message says why.
 */
public class BaseReturnData {
    /**
     * Set by Gson; an answer without "code" leaves it at 0.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
