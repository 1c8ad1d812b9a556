package com.ct.auth.communication.request;

/**
 * Asks the carrier's auth service for an auth URL; the reply to that URL is encrypted with secretKey.
 */
public class AuthLoginUrlRequest {

    /**
     * CryptoUtil.decrypt needs this same string to read the reply.
     */
    private String secretKey;
    private String mobile;

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
