package com.ct.auth.onekey;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes report fields as Base64 of their UTF-8 bytes.
 */
public class EncodeUtil {

    public static String encode(String s) {
        // NO_WRAP keeps the result on one line. A null string throws.
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
