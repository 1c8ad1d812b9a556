/*
 * A data holder for one failure report of one-key login, with device facts, app facts, the error
 * reason and the auth URL involved.
 */
package com.ct.auth.communication.request;

/**
 * Failure report of one-key login.
 */
public class GetAccessCodeDailyRequest {

    /**
     * Each field is a plain string that getters and setters read and write. When the object is
     * passed to HttpClient.sendRequest, Gson writes each field as a JSON key of the same name.
     * Gson leaves out fields that are still null, as it does by default.
     */
    private String deviceInfo;
    private String appInfo;
    private String errorReason;
    private String authUrl;

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }
}
