/*
 * Runs once at app start. It sets a default TLS socket factory for HttpsURLConnection, installs
 * MultiDex and stores the instance for getApplication. It then sets up config, the JVerification
 * one-click-login SDK, the HTTP cookie store and request interceptor, the X5 web view, and Bugly
 * crash reporting. verifyEnable is static and set during startup for other code to read.
 */
package com.evdeto.qkjz;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.evdeto.qkjz.http.AppRequestInterceptor;
import com.evdeto.qkjz.util.ActivityCollector;
import com.evdeto.qkjz.util.MyConfig;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.X5WebViewUtil;
import com.sd.lib.http.RequestManager;
import com.sd.lib.http.cookie.SerializableCookieStore;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class Application extends android.app.Application {
    private static Application instance;

    /**
     * Returns null until onCreate has run.
     */
    public static Application getApplication() {
        return instance;
    }

    public boolean isOPPO = false; //是否为OPPO手机

    public static boolean verifyEnable = false;

    public List<String> hide_web_titles; //不要显示标题的网址栏

    public String web_top_color; //web顶部标题栏背景色

    /**
     * Time at which initAutoLogin began; the init callback logs the elapsed milliseconds from it.
     */
    private long start;


    @Override
    public void onCreate() {
        super.onCreate();

        // Done first, so every later HttpsURLConnection created without its own factory uses this
        // one.
        handleSSLHandshake();

        MultiDex.install(this);
        instance = this;

        MyConfig.getInstance().init(this);

        initAutoLogin();

        //设置Cookie存储
        RequestManager.getInstance().setCookieStore(new SerializableCookieStore(getApplicationContext()));

        //共同参数
        RequestManager.getInstance().setRequestInterceptor(new AppRequestInterceptor());

        //初始化X5内核
        X5WebViewUtil.init(this);

        initBugly();
    }

    private void initBugly() {
        Context context = getApplicationContext();

        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads only from the main process, whose name equals the package name; a name that
        // can't be read counts as the main process too.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline ends in NUL padding rather than a newline; readLine returns the whole
            // content, and trim strips the trailing NULs because they are below space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading failed.
        return null;
    }

    public void initAutoLogin() {
        start = System.currentTimeMillis();

        //设置调试模式
        JVerificationInterface.setDebugMode(BuildConfig.DEBUG);

        // 初始化接口回调
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            /**
             ** @param code 返回码， 8000代表初始化成功，其他返回码失败
             ** @param message 失败原因
             */
            public void onResult(int code, String message) {
                if (code == 8000) {
                    MyLog.d("TAG", "初始化认证服务成功，耗时:" + (System.currentTimeMillis() - start));
                } else {
                    MyLog.d("TAG", "初始化认证服务失败：" + message + "，耗时:" + (System.currentTimeMillis() - start));
                }
            }
        });

        //检测是否支持一键登录服务
        verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        MyLog.d("TAG", "检查是否支持认证服务:" + verifyEnable);
    }

    /**
     * 退出应用程序
     *
     * @param isBackstage 是否转入后台运行
     */
    public void exitApp(Boolean isBackstage) {
        // A true isBackstage only finishes the activities and keeps the process alive; a false
        // value kills it; a null Boolean throws on unboxing.
        ActivityCollector.getInstance().finishAllActivity();
        if (!isBackstage) {
            System.exit(0);
        }
    }


    public static void handleSSLHandshake() {
        try {
            // 使用系统默认的证书校验与主机名校验
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; on an
            // exception the previous default factory stays.
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception ignored) {
        }
    }
}
