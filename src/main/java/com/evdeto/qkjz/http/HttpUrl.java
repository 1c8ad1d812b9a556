/*
 * Holds the request targets as public static strings: HOST, the absolute GET_API_SERVER address
 * built from it, and a set of relative endpoint names, each a dotted name followed by a slash and
 * a version. None of the fields are final, so any code can reassign them at runtime.
 */
package com.evdeto.qkjz.http;

public class HttpUrl {
    public static String HOST = "https://api.server.example:9901";
    /**
     * Built once when the class initializes, so assigning a new HOST later leaves this value
     * pointing at the old host.
     */
    public static String GET_API_SERVER = HOST + "/getApiServer";

    public static String GET_LOGIN_CODE = "app.user.sendVerifySms/1.0";
    public static String LOGIN_CODE = "app.user.loginBySms/1.0";
    public static String APPLY_UPLOAD_TOKEN = "deploy.file.applyUploadToken/1_0";
    public static String JG_TOKEN = "app.user.loginByJgLoginToken/1.0";
    public static String INDEX_PAGE = "app.indexPage/1.0";
    public static String REC_DATA_PAGE = "app.jobs.listPage/1.0";
    public static String GET_USER_INFO = "app.user.getSelfInfo/1.0";
    public static String GET_JOB_DETAIL = "app.jobs.detail/1.0";
    public static String GET_SEND_NAME = "app.jobs.signUp/1.0";
    public static String ORDER_CANCEL = "app.jobs.orderCancel/1.0";
    public static String JOB_ADD = "app.collects.jobAdd/1.0";
    public static String JOB_REMOVE = "app.collects.jobRemove/1.0";
    public static String MY_JOB_LIST = "app.jobs.myList/1.0";
    /**
     * Holds the same string as SET_SELF_INFO, so either constant names the same endpoint.
     */
    public static String SET_USER_INFO = "app.user.setSelfInfo/1.0";
    public static String FACE_BACK = "app.jobs.complaint/1.0";
    public static String MY_COLLECTION = "app.collects.jobList/1.0";
    public static String MESSAGE_LIST_PAGE="app.message.listPage/1.0";
    public static String NOTICE_LIST_PAGE="app.notice.listPage/1.0";
    public static String READ_ALL="app.message.readAll/1.0";
    public static String MSG_DETAIL="app.message.detail/1.0";
    public static String CITY_LIST="app.cityList/1.0";
    public static String CANCEL_ACCOUNT="app.user.cancelAccount/1.0";
    public static String SET_SELF_INFO="app.user.setSelfInfo/1.0";
    public static String CASH_BALANCE="app.user.cashBalance/1.0";
}
