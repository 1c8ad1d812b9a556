/*
 * Shared key names, URLs and static helpers that persist user-related values through the MyConfig
 * singleton: the token, a base URL assembled from a host, three request values, and a
 * field-by-field copy of UserInfo. The class holds no state of its own; every read and write goes
 * through MyConfig.getInstance(), and each getter returns a default when its key was never set.
 * setUserInfo and getUserInfo form a round trip that depends on both using the same keys.
 * getJobFromat maps a settlement type code to a single display character.
 */
package com.evdeto.qkjz.constant;

import android.text.TextUtils;

import com.evdeto.qkjz.modle.UserInfo;
import com.evdeto.qkjz.util.MyConfig;

public class Constant {


    /**
     * Scheme prefix that setBaseUrk puts in front of the stored host.
     */
    public static final String BASE_Http = "https://";

    /**
     * Preference key under which the token is kept in MyConfig.
     */
    public static final String USER_TOKEN = "user_token";

    public static final String USER_ID = "user_id";

    public static final String USER_NAME = "user_name";

    public static final String USER_TEL = "user_tel";

    public static final String USER_HEARD = "user_heard";

    public static final long CODE_TIME = 60000;

    public static final String BASE_URL = "base_url";

    public final static String IS_OPEN_APP_SHOW = "is_open_app_show";//是否打开app一次

    public final static String SEL_CITY = "sel_city";//选择的城市

    public static final int PROGRESS_MAX = 95;//更新进度

    public static final String USER_YS = "https://site.example/agreement/1.html";//用户隐私

    public static final String USER_FW = "https://site.example/agreement/2.html";//用户服务

    public static final String USER_KF = "http://majchat.yunhujiaozhongxin.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID";//用户客服

    public final static String FRIST_USE = "frist_use";//是否第一次使用

    /**
     * 获取token
     */
    public static String getToken() {
        // Falls back to an empty string when no token was stored, which isEmptyToken reports as
        // empty.
        return MyConfig.getInstance().getString(USER_TOKEN, "");
    }

    /**
     * 设置token
     */
    public static void setToken(String token) {
        MyConfig.getInstance().setString(USER_TOKEN, token);
    }

    /**
     * 判断token空
     */
    public static boolean isEmptyToken() {
        // True both when the key was never written and when it holds an empty string, since the
        // default passed here is also empty.
        return TextUtils.isEmpty(MyConfig.getInstance().getString(USER_TOKEN, ""));
    }

    /**
     * 设置BASEURL
     */
    public static void setBaseUrk(String url){
        String baseUrl = BASE_Http+url+"/api";
        MyConfig.getInstance().setString(BASE_URL, baseUrl);
    }

    /**
     * 获取BASEURL
     */
    public static String getBaseUrk(){
        // Returns the full URL built by setBaseUrk, or an empty string if it was never called.
        return MyConfig.getInstance().getString(BASE_URL, "");
    }

    /**
     * 设置接口请求参数
     */
    public static void setInitData(String initId,String sessionId,String linkToken){
        // The three values are stored under literal keys that have no constant here, so readers
        // must use the same strings.
        MyConfig.getInstance().setString("initId",initId);
        MyConfig.getInstance().setString("sessionId",sessionId);
        MyConfig.getInstance().setString("linkToken",linkToken);
    }

    /**
     * 设置用户数据
     */
    public static void setUserInfo(UserInfo userInfo){
        // Writes each UserInfo field under its own key; the key strings must match those read back
        // in getUserInfo, or the read returns the default. A null userInfo throws
        // NullPointerException at the first getter, and balance is saved as text via
        // String.valueOf.
        MyConfig.getInstance().setString("email",userInfo.getEmail());
        MyConfig.getInstance().setString("birthday",userInfo.getBirthday());
        MyConfig.getInstance().setInt("sex",userInfo.getSex());
        MyConfig.getInstance().setString("mobile",userInfo.getMobile());
        MyConfig.getInstance().setString("real_name",userInfo.getReal_name());
        MyConfig.getInstance().setString("login_name",userInfo.getLogin_name());
        MyConfig.getInstance().setString("account_id",userInfo.getAccount_id());
        MyConfig.getInstance().setString("avatar",userInfo.getAvatar());
        MyConfig.getInstance().setString("first_name",userInfo.getFirst_name());
        MyConfig.getInstance().setString("last_name",userInfo.getLast_name());
        MyConfig.getInstance().setString("seeker_screen_name",userInfo.getSeeker_screen_name());
        MyConfig.getInstance().setString("balance",String.valueOf(userInfo.getBalance()));
        MyConfig.getInstance().setInt("completion_rate",userInfo.getCompletion_rate());
        MyConfig.getInstance().setInt("age",userInfo.getAge());
        MyConfig.getInstance().setInt("profession",userInfo.getProfession());
        MyConfig.getInstance().setBoolean("new_user",userInfo.isNew_user());
        MyConfig.getInstance().setString("link_qq",userInfo.getLink_qq());
        MyConfig.getInstance().setInt("sign_up_state1",userInfo.getSign_up_state1());
        MyConfig.getInstance().setInt("sign_up_state2",userInfo.getSign_up_state2());
        MyConfig.getInstance().setInt("sign_up_state3",userInfo.getSign_up_state3());
        MyConfig.getInstance().setInt("sign_up_state4",userInfo.getSign_up_state4());
        MyConfig.getInstance().setString("alipay_account",userInfo.getAlipay_account());
    }


    /**
     * 获取用户数据
     */
    public static UserInfo getUserInfo(){
        // Builds a new UserInfo from the stored entries each time; entries never written come back
        // as empty strings, 0 or false.
        UserInfo  userInfo = new UserInfo();
        String  email  = MyConfig.getInstance().getString("email","");
        String  birthday  = MyConfig.getInstance().getString("birthday","");
        int  sexInt  = MyConfig.getInstance().getInt("sex",0);
        String  mobile  = MyConfig.getInstance().getString("mobile","");
        String  realName  = MyConfig.getInstance().getString("real_name","");
        String  loginName  = MyConfig.getInstance().getString("login_name","");
        String  accountId  = MyConfig.getInstance().getString("account_id","");
        String  avatar  = MyConfig.getInstance().getString("avatar","");
        String  firstName  = MyConfig.getInstance().getString("first_name","");
        String  lastName  = MyConfig.getInstance().getString("last_name","");
        String  seekerScreenName  = MyConfig.getInstance().getString("seeker_screen_name","");
        int  completionRateInt  = MyConfig.getInstance().getInt("completion_rate",0);
        int  ageInt  = MyConfig.getInstance().getInt("age",0);
        int  professionInt  = MyConfig.getInstance().getInt("profession",0);
        boolean  newUser  = MyConfig.getInstance().getBoolean("new_user",false);
        String  linkQq  = MyConfig.getInstance().getString("link_qq","");
        int  signUpState1Int  = MyConfig.getInstance().getInt("sign_up_state1",0);
        int  signUpState2Int  = MyConfig.getInstance().getInt("sign_up_state2",0);
        int  signUpState3Int  = MyConfig.getInstance().getInt("sign_up_state3",0);
        int  signUpState4Int  = MyConfig.getInstance().getInt("sign_up_state4",0);
        String  alipayAccount  = MyConfig.getInstance().getString("alipay_account","");
        // Balance defaults to "0" so a missing entry parses to 0 below.
        String  balanceText  = MyConfig.getInstance().getString("balance","0");

        userInfo.setEmail(email);
        userInfo.setBirthday(birthday);
        userInfo.setSex(sexInt);
        userInfo.setMobile(mobile);
        userInfo.setReal_name(realName);
        userInfo.setLogin_name(loginName);
        userInfo.setAccount_id(accountId);
        userInfo.setAvatar(avatar);
        userInfo.setFirst_name(firstName);
        userInfo.setLast_name(lastName);
        userInfo.setSeeker_screen_name(seekerScreenName);

        userInfo.setCompletion_rate(completionRateInt);
        userInfo.setAge(ageInt);
        userInfo.setProfession(professionInt);
        userInfo.setNew_user(newUser);
        userInfo.setLink_qq(linkQq);
        userInfo.setSign_up_state1(signUpState1Int);
        userInfo.setSign_up_state2(signUpState2Int);
        userInfo.setSign_up_state3(signUpState3Int);
        userInfo.setSign_up_state4(signUpState4Int);
        userInfo.setAlipay_account(alipayAccount);
        // Integer.valueOf throws NumberFormatException if the stored text is not a plain integer,
        // such as a value with a decimal point.
        userInfo.setBalance(Integer.valueOf(balanceText));
        return userInfo;
    }
    //1:日结,2:周结，3：月结
  public static String getJobFromat(int type){
        // Any type other than 1, 2 or 3, e.g. 0, falls through to an empty string.
        if(type==1){
            return "日";
        }else if(type ==2){
            return "周";
        }else if(type ==3){
            return "月";
        }
        return "";
  }
}
