/*
 * Splash screen that, on first launch, shows a consent dialog and then registers the device with a
 * server to decide where the user goes next. Once the dialog is accepted, a stored flag
 * "is_open_app_show" set to 1 skips the dialog on later launches. Either path reaches next(),
 * which waits 1.5 s and then posts device identifiers. The reply carries init ids and a base URL
 * that are stored in Constant, and then MainActivity or LoginActivity opens. Failed requests are
 * retried through the shared tatoal counter, so there are at most three attempts in all.
 */
package com.evdeto.qkjz;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.dialog.InitDialog;
import com.evdeto.qkjz.http.HttpUrl;
import com.evdeto.qkjz.http.NetUtil;
import com.evdeto.qkjz.modle.ApiServerModle;
import com.evdeto.qkjz.util.MyConfig;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.SystemUtil;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.impl.PostRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {

    private InitDialog initDialog;
    /**
     * Counts failed requests, not counting no-network failures, and is never reset. Trace: first
     * error gives 1, which retries; second gives 2, which retries; third gives 3, which stops with
     * a toast.
     */
    private int tatoal=0;//统计请求次数 控制只能请求3次
    @Override
    protected int provideContentViewId() {
        return R.layout.act_welcome;
    }
    @Override
    public void initMyData() {
        super.initMyData();
        // Defaults to 0 when unset, so only a stored 1 (written after the dialog is accepted)
        // skips the dialog.
        if(MyConfig.getInstance().getInt("is_open_app_show",0)==1){
            next();
        }else {
            showDialog();

        }
    }
    private void getPermissionForImageSelection() {

        // Both outcomes call next(), so startup continues whether or not the permissions are
        // granted.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                MyLog.i("TAG","权限已申请~！");
                next();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                MyLog.i("TAG","权限申请不通过~！");
                next();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.INTERNET,  Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();

    }
    private void showDialog(){
        // Accepting persists the flag before continuing; dismissing finishes the activity, so no
        // request is sent.
        initDialog=new InitDialog(this,  new InitDialog.OnMyClickListener() {
            @Override
            public void onClick() {
                MyConfig.getInstance().setInt("is_open_app_show",1);
                next();
            }

            @Override
            public void dismiss() {
                finish();
            }
        });
        initDialog.show();

    }
    private void next(){
        // The Handler binds to the calling thread's looper, and the request starts 1500 ms later.
        new Handler().postDelayed( () -> getNetData(), 1500);
    }

    private void getNetData() {
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_API_SERVER);
        request.getParams().put("code","com.evdeto.qkjz");
        MyLog.i("TAG","安卓id:"+ SystemUtil.getIMEI(Application.getApplication()));
        Map<String,String> map_data=new HashMap<>();
        // The data field is a JSON object of four strings: phone_model as "brand:model",
        // android_id and imei both from getIMEI, and idfa holding the device brand.
        map_data.put("phone_model",SystemUtil.getDeviceBrand()+":"+SystemUtil.getSystemModel());//手机型号
        map_data.put("android_id",SystemUtil.getIMEI(Application.getApplication()));
        map_data.put("idfa",SystemUtil.getDeviceBrand());
        map_data.put("imei",SystemUtil.getIMEI(Application.getApplication()));
        request.getParams().put("data",new JSONObject(map_data).toString());
        request.execute(new ModelRequestCallback<String>() {
            @Override
            protected String parseToModel(String content, Type type) {
                MyLog.i("TAG","欢迎界面服务器返回数据："+content);
                return content;
            }

            @Override
            public void onSuccess() {
                // Skips handling if the activity is already closing when the reply arrives.
                if (isFinishing()) {
                    return;
                }
                ApiServerModle modle = new Gson().fromJson(getActModel(), ApiServerModle.class);
                // Success means a parsed model with an empty error; a non-null model with an error
                // only shows a toast and stays on this screen.
                if(modle!=null&& TextUtils.isEmpty(modle.getError())
                ){
                    Constant.setInitData(modle.getInit_id(),modle.getSession_id(),modle.getLink_token());
                    Constant.setBaseUrk(modle.getServer_url());
                    // MainActivity opens only when the server sent an account id and a token is
                    // already stored; the stored token is then replaced by that account id.
                    // Otherwise LoginActivity opens.
                    if(!TextUtils.isEmpty(modle.getAccount_id())&&!TextUtils.isEmpty(Constant.getToken())){
                        //登录有全部数据
                        Constant.setToken(modle.getAccount_id());
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    }else{
                        //登录没有全部数据
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    }
                    // Finishing removes the splash from the back stack after routing.
                    finish();
                }else if(modle!=null){
                    //发生错误
                    RDZToast.showToastCenter(modle.getError());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                e.printStackTrace();
                // Without a network the failure is not counted and no retry happens.
                if(!NetUtil.isNetworkAvalible(Application.getApplication())){
                    RDZToast.showToast("无网络!");
                    return;
                }
                tatoal++;
                if(tatoal<3){
                    //移除 验证数据
                    MyConfig.getInstance().setString("initId", "");
                    MyConfig.getInstance().setString("sessionId", "");
                    MyConfig.getInstance().setString("linkToken", "");
                    getNetData();
                }else {
                    RDZToast.showToastCenter("网络异常，请退出重试！");
                }

            }
        });
    }


}
