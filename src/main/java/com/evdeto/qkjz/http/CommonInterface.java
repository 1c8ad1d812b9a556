/*
 * Builds the requests the app sends to its backend, one static method per call. Each method
 * optionally sets the callback's error-status and network-type flags. It then creates a
 * PostRequest against Constant.getBaseUrk() and puts the endpoint code from HttpUrl under "code".
 * The arguments are collected into a map, serialized with org.json into the "data" parameter, and
 * the request is executed with the caller's callback. Methods differ only in which flags they set,
 * which keys they send and which keys they drop for sentinel values. cancelAccount is the only
 * method that also changes stored settings, clearing the saved session id.
 */
package com.evdeto.qkjz.http;

import android.text.TextUtils;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.HomeCitylModle;
import com.evdeto.qkjz.modle.ImdexRecGroup;
import com.evdeto.qkjz.modle.IndexModle;
import com.evdeto.qkjz.modle.JobCollectionListModle;
import com.evdeto.qkjz.modle.JobCollectionModle;
import com.evdeto.qkjz.modle.JobDetailModle;
import com.evdeto.qkjz.modle.JobOrderApplyModle;
import com.evdeto.qkjz.modle.JobSignUpModle;
import com.evdeto.qkjz.modle.LoginCodeModle;
import com.evdeto.qkjz.modle.SysMsgModle;
import com.evdeto.qkjz.modle.UpFileModle;
import com.evdeto.qkjz.modle.UserInfoModle;
import com.evdeto.qkjz.util.FileUtil;
import com.evdeto.qkjz.util.MyConfig;
import com.evdeto.qkjz.util.SystemUtil;
import com.sd.lib.http.impl.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonInterface {

    public static String deploy_app_id="YOUR_DEPLOY_APP_ID";



    //获取头像token
    public static void getApplyUploadToken(File file, MyModelRequestCallback<UpFileModle> callback){
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest postRequest = new PostRequest();
        // The base URL is read from Constant on each call rather than kept in a field.
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.APPLY_UPLOAD_TOKEN);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("ignore_second_pass",1);
        // Size comes from File.length(), which returns 0 for a file that does not exist, so such a
        // file is sent with size 0 instead of failing here.
        dataMap.put("size",file.length());
        dataMap.put("folder_path","headimg");
        // Extension and source name are both derived from the file name alone, and the folder path
        // is fixed to headimg.
        dataMap.put("file_type",FileUtil.getExtensionName(file.getName()));
        dataMap.put("source_name",file.getName());
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //发送验证码
    public static void getLoginCode(String mobile,String type,MyModelRequestCallback<LoginCodeModle> callback){
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.GET_LOGIN_CODE);
        Map<String, Object> dataMap = new HashMap<>();
        // type must be a decimal integer string; Integer.valueOf throws NumberFormatException on
        // anything else before the request is executed.
        dataMap.put("verify_type",Integer.valueOf(type));
        dataMap.put("mobile",mobile);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //验证码登录
    public static void toLoginCode(String mobile,String code,String verifyCodeId,MyModelRequestCallback<UserInfoModle> callback){
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.LOGIN_CODE);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("mobile",mobile);
        dataMap.put("verify_code_id",verifyCodeId);
        dataMap.put("verify_code_text",code);

        // phone_model joins brand and model with a colon; for brand "X" and model "Y" it sends
        // "X:Y".
        dataMap.put("phone_model", SystemUtil.getDeviceBrand()+":"+SystemUtil.getSystemModel());
        dataMap.put("imei",SystemUtil.getIMEI(Application.getApplication()));
        dataMap.put("android_id",SystemUtil.getIMEI(Application.getApplication()));
        dataMap.put("idfa",SystemUtil.getDeviceBrand());
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //极光登录
    public static void toLoginJp(String token,MyModelRequestCallback<UserInfoModle> callback){
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.JG_TOKEN);
        Map<String, Object> dataMap = new HashMap<>();
        // Logs in with the caller's token alone, without a mobile number or code. The device
        // fields are built the same way as in toLoginCode.
        dataMap.put("jg_login_token",token);
        dataMap.put("phone_model", SystemUtil.getDeviceBrand()+":"+SystemUtil.getSystemModel());
        dataMap.put("imei",SystemUtil.getIMEI(Application.getApplication()));
        dataMap.put("android_id",SystemUtil.getIMEI(Application.getApplication()));
        dataMap.put("idfa",SystemUtil.getDeviceBrand());
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    public static void getIndexData(MyModelRequestCallback<IndexModle> callback){
        // Sets only the network flag; setShowErrorStatus is not called for the index page.
        callback.setShowNetworkType(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.INDEX_PAGE);
        Map<String, Object> dataMap = new HashMap<>();
        // An empty map still yields a data parameter, the string {}.
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    /**
     * A categoryId of -1 means no category filter, while 0 or any other value is sent as
     * job_category. An empty or null key likewise drops keywords. Example: (-1, "", 2) sends only
     * page 2 and limit 10.
     */
    public static void getJobsData(int categoryId,String key,int page,MyModelRequestCallback<ImdexRecGroup> callback){
        callback.setShowNetworkType(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.REC_DATA_PAGE);
        Map<String, Object> dataMap = new HashMap<>();
        if(categoryId!=-1){
            dataMap.put("job_category",categoryId);
        }
        if(!TextUtils.isEmpty(key)){
            dataMap.put("keywords",key);
        }
        dataMap.put("page",page);
        // Page size is fixed at 10 here, while getMyList and jobCollection take it from the
        // caller.
        dataMap.put("limit",10);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }


    //获取用户信息
    public static void getUserInfo(MyModelRequestCallback<UserInfoModle> callback){
        // Neither feedback flag is set on the callback for this call.
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.GET_USER_INFO);
        Map<String, Object> dataMap = new HashMap<>();
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    /**
     * Looks up one job by id with both feedback flags set.
     */
    public static void getJobDetail(int jokId,MyModelRequestCallback<JobDetailModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.GET_JOB_DETAIL);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("job_id",jokId);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    public static void jobAdd(int jokId,MyModelRequestCallback<JobCollectionModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.JOB_ADD);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("job_id",jokId);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    /**
     * Takes the collection record id, not a job id: jobAdd sends job_id, while this sends
     * job_collect_id.
     */
    public static void jobRemove(int id,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.JOB_REMOVE);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("job_collect_id",id);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }
    public static void getSignUp(int jokId,MyModelRequestCallback<JobSignUpModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.GET_SEND_NAME);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("job_id",jokId);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }
    //订单列表
    public static void getMyList(int orderState,int page,int limit,MyModelRequestCallback<JobOrderApplyModle> callback){
        // No feedback flags are set, so UserApplyFragment shows errors itself through its own
        // hint.
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.MY_JOB_LIST);
        Map<String, Object> dataMap = new HashMap<>();
        // orderState is sent unchanged; UserApplyFragment passes its tab index plus one.
        dataMap.put("order_state",orderState);
        dataMap.put("page",page);
        dataMap.put("limit",limit);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    public static void orderCancel(int jobOrderId ,MyModelRequestCallback<BaseModle> callback){
        // Only the error flag is set for cancelling an order; the network flag is left untouched.
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.ORDER_CANCEL);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("job_order_id",jobOrderId);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    public static void setUserInfo(String avatar,String nickname,String email,String qq,String alipayAccount,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.SET_USER_INFO);
        Map<String, Object> dataMap = new HashMap<>();
        // avatar is put only when non-empty, so an empty value omits the key. The other four
        // fields are put whatever their value.
        if(!TextUtils.isEmpty(avatar)){
            dataMap.put("avatar",avatar);
        }
        dataMap.put("alipay_account",alipayAccount);
        dataMap.put("screen_name",nickname);
        dataMap.put("email",email);
        dataMap.put("link_qq",qq);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //简历个人信息
    public static void setUserResume(int sex,int profession,int age,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        // Uses the same endpoint code as setUserInfo, but sends only sex, profession and age.
        postRequest.getParams().put("code", HttpUrl.SET_USER_INFO);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("sex",sex);
        dataMap.put("profession",profession);
        dataMap.put("age",age);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //反馈
    public static void faceBack(int jobId,String mobile,String content,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.FACE_BACK);
        Map<String, Object> dataMap = new HashMap<>();
        // -1 marks feedback not tied to a job and omits job_id.
        if(jobId!=-1){
            dataMap.put("job_id",jobId);
        }
        dataMap.put("complaint_type",1);//投诉类型 固定1
        dataMap.put("mobile",mobile);
        dataMap.put("complaint_content",content);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //收藏列表
    public static void jobCollection(int page,int limit,MyModelRequestCallback<JobCollectionListModle> callback){
        // Paging values come from the caller, and no feedback flags are set.
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.MY_COLLECTION);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("page",page);
        dataMap.put("limit",limit);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //消息列表  type==0 公告列表 其他为消息列表
    public static void getSystemMsg(int type,int page,int limit,MyModelRequestCallback<SysMsgModle> callback){
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        // type 0 selects the notice-list endpoint and any other value the message list. The page
        // and limit map is the same either way.
        if(type==0){
            postRequest.getParams().put("code", HttpUrl.NOTICE_LIST_PAGE);
        }else {
            postRequest.getParams().put("code", HttpUrl.MESSAGE_LIST_PAGE);
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("page",page);
        dataMap.put("limit",limit);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }


    //全部已读
    public static void getMsgReadAll(int type,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.READ_ALL);
        Map<String, Object> dataMap = new HashMap<>();
        // The numbering is not the caller's: type 0 sends message_type 2, and any other type sends
        // 1.
        if(type==0){
            dataMap.put("message_type",2);
        }else {
            dataMap.put("message_type",1);
        }

        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }
    //消息详情
    public static void getMsgDetail(int msgId, MyModelRequestCallback<BaseModle> callback){
        // The response is read as BaseModle, and no feedback flags are set.
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.MSG_DETAIL);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("message_id",msgId);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }


    //获取城市
    public static void getCityList(MyModelRequestCallback<HomeCitylModle> callback){
        // Takes no arguments, so data is always {}.
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.CITY_LIST);
        Map<String, Object> dataMap = new HashMap<>();
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //设置支付宝账号
    public static void setSelfInfo(String alipayAccount,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.SET_SELF_INFO);
        Map<String, Object> dataMap = new HashMap<>();
        // Sends only alipay_account; setUserInfo sends the same key together with the profile
        // fields.
        dataMap.put("alipay_account",alipayAccount);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //提现
    public static void cashBalance(String prince ,MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.CASH_BALANCE);
        Map<String, Object> dataMap = new HashMap<>();
        // The amount goes out as the caller's string and is not converted to a number here.
        dataMap.put("amount",prince);
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }

    //注销账号
    public static void cancelAccount(MyModelRequestCallback<BaseModle> callback){
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest postRequest = new PostRequest();
        postRequest.setBaseUrl(Constant.getBaseUrk());
        postRequest.getParams().put("code", HttpUrl.CANCEL_ACCOUNT);
        // The saved session id is set to an empty string before the request is executed, so it is
        // cleared whatever the outcome of the call.
        MyConfig.getInstance().setString("sessionId","");
        Map<String, Object> dataMap = new HashMap<>();
        postRequest.getParams().put("data",new JSONObject(dataMap).toString());
        postRequest.execute(callback);
    }
}
