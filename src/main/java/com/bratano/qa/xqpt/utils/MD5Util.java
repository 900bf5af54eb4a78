package com.bratano.qa.xqpt.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {
    /** The lower-case hex MD5 of the UTF-8 bytes of str. */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            // %032x puts back the leading zeros that BigInteger drops, so the result is always 32
            // hex characters. Signum 1 keeps the digest positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // A null str also ends up here, as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
