package com.ct.auth.onekey;

/**
 * Addresses of the carrier's auth service. Not final, so a run can point them elsewhere.
 */
public class ApiConstants {

    /**
     * A static field, so a reassignment holds for the whole process.
     */
    public static String AUTH_LOGIN_URL = "https://auth.carrier.example:9901/carrier/authUrl";

    public static String DAILY_REPORT_URL = "https://auth.carrier.example:9901/carrier/report";
}
