package com.ct.auth;

/**
 * Result of one-key login: the access code and the number, or failure.
 */
public interface GetAccessCodeListener {

    /**
     * Carries the access code together with the number it goes with.
     */
    void onGetAccessCodeSucc(String accessCode, String number);

    /**
     * No reason is passed, so the caller cannot tell failures apart.
     */
    void onGetAccessCodeFail();
}
