/*
 * Gets a one-click-login access code in three stages. First it asks the server for an auth URL,
 * sending the mobile number and a fresh 16-character key. Next it brings up a cellular network and
 * POSTs to that URL over it. Last it decrypts the reply's "data" with the key and passes
 * accessCode and number to the listener. Each stage shares state through the public fields
 * secretKey, retryMobile and retryCount, and every failure path calls listener.onGetAccessCodeFail
 * and reportFailure. setListener must run before startLogin, since every outcome dereferences
 * listener.
 */
package com.ct.auth.onekey;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.CountDownTimer;

import com.ct.auth.GetAccessCodeListener;
import com.ct.auth.http.HttpClient;
import com.ct.auth.http.ResponseCallback;
import com.ct.auth.communication.request.AuthLoginUrlRequest;
import com.ct.auth.communication.request.GetAccessCodeDailyRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OneKeyLoginManager {

    /**
     * Holds the one instance; getInstance creates it only while this is null, so a Context passed
     * on later calls is ignored.
     */
    public static OneKeyLoginManager instance;
    public Context context;

    public String tag = "oneKeyLogin";

    public GetAccessCodeListener listener;

    /**
     * Key for the current attempt; parseAccessCode decrypts with this field, not with a parameter,
     * and clears it once decryption succeeds.
     */
    public String secretKey = "";
    public String accessCode = "";
    public String number = "";

    public OneKeyLoginManager(Context context) {
        this.context = context;
    }

    public static synchronized OneKeyLoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new OneKeyLoginManager(context);
        }
        return instance;
    }

    /**
     * showLog switches Logger's debug output on or off for every later step.
     */
    public void setListener(GetAccessCodeListener listener, boolean showLog) {
        this.listener = listener;
        Logger.setDebug(showLog);
    }

    /**
     * Entry point; each call, including the timed retry, overwrites secretKey, so only the newest
     * attempt's key can decrypt a reply.
     */
    public void startLogin(String mobile) {
        Logger.log(tag, "Start logging in with one click");
        secretKey = CryptoUtil.randomString(16);

        //记录重新请求
        retryMobile = mobile;

        requestAuthUrl(secretKey, mobile);
    }

    /**
     * Starts at 1; the first fetch exception raises it to 2 and schedules one retry, and later
     * exceptions fail at once while it stays above 1.
     */
    public int retryCount = 1;//重试次数
    /**
     * Kept so the retry can call startLogin again without the caller.
     */
    public String retryMobile = "";

    /**
     * The reply body must be a JSON string holding responseData.data.authUrl; any other shape ends
     * in the catch branch below.
     */
    public final void requestAuthUrl(final String secretKey, final String mobile) {
        Logger.log(tag, "Start getting the url");
        AuthLoginUrlRequest request = new AuthLoginUrlRequest();
        request.setSecretKey(secretKey);
        request.setMobile(mobile);
        HttpClient.sendRequest(ApiConstants.AUTH_LOGIN_URL, request, new ResponseCallback() {
            @Override
            public void onSuccess(Object body) {
                try {
                    // A missing responseData or data object leaves a null here and throws on the
                    // next call; a missing authUrl makes getString throw; both are reported as
                    // failures.
                    JSONObject json = new JSONObject((String) body);
                    JSONObject dataObj = json.optJSONObject("responseData");
                    JSONObject authLoginObject = dataObj.optJSONObject("data");
                    String authUrl = authLoginObject.getString("authUrl");

                    Logger.log(tag, "Get the URL successfully and proceed to the next step");

                    forceDataNetwork(context, authUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(tag, "Parsing the url Exception:" + StringUtil.describe(e));
                    listener.onGetAccessCodeFail();
                    // AUTH_LOGIN_URL is reported as the URL because no auth URL exists yet at this
                    // stage.
                    reportFailure("获取URL接口请求异常Exception:" + StringUtil.describe(e), ApiConstants.AUTH_LOGIN_URL);
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.log(tag, "get the url fail");
                listener.onGetAccessCodeFail();
                reportFailure("获取URL接口调用失败:" + message, ApiConstants.AUTH_LOGIN_URL);
            }
        });
    }

    /**
     * Asks for a network with internet capability on cellular transport, so the fetch runs over
     * mobile data even while Wi-Fi is connected; it needs mobile data enabled and API 21 or
     * higher.
     */
    public final void forceDataNetwork(Context context, final String authUrl) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (NetworkUtil.isDataEnabled(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            NetworkRequest request = builder.build();
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // This runs on the ConnectivityManager callback thread. The request is released
                    // first, so one attempt makes one fetch and leaves cellular unforced.
                    cm.unregisterNetworkCallback(this);
                    fetchAccessCode(authUrl, network);
                }
            };
            try {
                Logger.log(tag, "Start enforcing the use of data networks");
                cm.requestNetwork(request, callback);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(tag, "Force the use of data network exception : " + StringUtil.describe(e));
                listener.onGetAccessCodeFail();
                reportFailure("强制使用数据网络异常，Exception：" + StringUtil.describe(e), authUrl);
            }
        } else {
            Logger.log(tag, "Network or system environment does not match");
            listener.onGetAccessCodeFail();
            // If the network type reports a SIM with data switched on, the data condition held, so
            // the failure must come from the Android version; otherwise the network type itself is
            // reported.
            if (NetworkUtil.getNetworkType(context).equals("插卡且开启数据开关")) {
                reportFailure("系统环境不符合，手机系统低于安卓5.0", authUrl);
            } else {
                reportFailure("网络环境不符合，" + NetworkUtil.getNetworkType(context), authUrl);
            }
        }
    }

    /**
     * Runs on the network callback thread; network.openConnection binds the request to the
     * cellular network, and it is a bodyless POST with 5-second connect and read timeouts.
     */
    public final void fetchAccessCode(final String authUrl, Network network) {

        Logger.log(tag, "Use the data network to get the accessCode");

        HttpURLConnection connection = null;
        try {
            URL url = new URL(authUrl);
            connection = (HttpURLConnection) network.openConnection(url);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Sends the request; timeouts and IO errors are thrown from here into the catch
            // branch, which may retry.
            int responseStatus = connection.getResponseCode();
            if (responseStatus == HttpURLConnection.HTTP_OK) {
                Logger.log(tag, "AccessCode obtained successfully");
                InputStream is = connection.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                int ch;
                // Copies the body byte by byte; outStream.toString then decodes it with the
                // platform default charset.
                while ((ch = is.read()) != -1) {
                    outStream.write(ch);
                }
                parseAccessCode(outStream.toString(), authUrl);
            } else {
                Logger.log(tag, "AccessCode failed to obtain");
                listener.onGetAccessCodeFail();
                reportFailure("获取AccessCode请求失败，responseCode：" + responseStatus, authUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(tag, "获取AccessCode请求异常Exception：" + StringUtil.describe(e));
            // On the first exception only, waits 2000 ms and restarts the whole flow, with a new
            // key and a new auth URL; the 1000 ms tick does nothing.
            if (retryCount == 1) {
                retryCount++;
                //两秒重试一次
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        startLogin(retryMobile);
                    }
                }.start();

            } else {
                listener.onGetAccessCodeFail();
                reportFailure("获取AccessCode请求异常Exception：" + StringUtil.describe(e), authUrl);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Takes the encrypted "data" string, decrypts it with secretKey, then reads accessCode and
     * number; success needs both to be non-empty.
     */
    public final void parseAccessCode(String data, final String authUrl) {
        Logger.log(tag, "Start parsing the AccessCode");
        try {
            JSONObject responseData = new JSONObject(data);
            String secretData = StringUtil.getString(responseData, "data");
            String plainData = CryptoUtil.decrypt(secretData, secretKey);
            // Cleared only after decrypt returns, so if decryption throws, the key stays set until
            // the next startLogin.
            secretKey = "";
            JSONObject dataObject = new JSONObject(plainData);
            accessCode = StringUtil.getString(dataObject, "accessCode");
            number = StringUtil.getString(dataObject, "number");
            if (!StringUtil.isEmpty(accessCode) && !StringUtil.isEmpty(number)) {
                Logger.log(tag, "The AccessCode was parsed successfully");
                listener.onGetAccessCodeSucc(accessCode, number);
            } else {
                Logger.log(tag, "AccessCode parsing failed");
                listener.onGetAccessCodeFail();
                // The reason carries the decrypted string, so the report shows what came back
                // without the two fields.
                reportFailure("解析AccessCode为空，解密返回的串：" + plainData, authUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(tag, "Parse the AccessCode exception : " + StringUtil.describe(e));
            listener.onGetAccessCodeFail();
            reportFailure("解析AccessCode异常，Exception：" + StringUtil.describe(e), authUrl);
        }
    }

    /**
     * Sends encoded device and app info, the reason and the auth URL to the daily report endpoint;
     * both callbacks are empty, so the report's outcome never reaches the listener.
     */
    public final void reportFailure(String errorReason, String authUrl) {
        Logger.log(tag, "获取accessCode失败上报: " + errorReason);
        GetAccessCodeDailyRequest request = new GetAccessCodeDailyRequest();
        request.setDeviceInfo(EncodeUtil.encode(DeviceInfoUtil.getDeviceInfo(context)));
        request.setAppInfo(EncodeUtil.encode(DeviceInfoUtil.getAppInfo(context)));
        request.setErrorReason(errorReason);
        request.setAuthUrl(authUrl);
        HttpClient.sendRequest(ApiConstants.DAILY_REPORT_URL, request, new ResponseCallback() {
            @Override
            public void onSuccess(Object body) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
