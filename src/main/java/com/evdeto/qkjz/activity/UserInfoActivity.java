/*
 * Lets the signed-in user edit the cached profile, replace the avatar and delete the account.
 * initMyView fills the form from Constant's cached UserInfo. Saving checks the fields and sends
 * them with submit, which writes the same values back to that cache. A new avatar goes through a
 * source dialog, a permission check, the EasyPhotos camera or album, onActivityResult, Luban
 * compression, an upload-token request and upFile; the URL that comes back is kept in headPath
 * until the next save. Deleting the account calls the server, and then cancelAccount fetches new
 * server settings, clears the token and returns to LoginActivity.
 */
package com.evdeto.qkjz.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.evdeto.qkjz.Application;
import com.evdeto.qkjz.MainActivity;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.HttpUrl;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.http.NetUtil;
import com.evdeto.qkjz.modle.ApiServerModle;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.UpFileModle;
import com.evdeto.qkjz.modle.UpFileSucModle;
import com.evdeto.qkjz.modle.UserInfo;
import com.evdeto.qkjz.util.ActivityCollector;
import com.evdeto.qkjz.util.GlideEngine;
import com.evdeto.qkjz.util.GlideImgManager;
import com.evdeto.qkjz.util.MyLog;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.SoftKeyboardStateHelper;
import com.evdeto.qkjz.util.SystemUtil;
import com.evdeto.qkjz.util.ViewUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.impl.PostRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.json.JSONObject;

/**
 * 用户资料设置界面
 *
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * The camera launch and the album launch both use this request code, so onActivityResult
     * handles a photo from either source in the same way.
     */
    public static final int SELECTIOR_IMG_CODE = 167;

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.civ_user_avatar)
    QMUIRadiusImageView imgAvatar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    TextView tvPhone;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_qq)
    EditText editQq;

    /**
     * Loaded in initMyView. submit changes this same object and stores it back with
     * Constant.setUserInfo.
     */
    private UserInfo userInfo;
    /**
     * Holds the URL of the last avatar that uploaded successfully. It stays null until upFile
     * succeeds; submit then leaves the stored avatar alone because of its isEmpty check.
     */
    private String headPath;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_user_info;
    }

    @Override
    public void initMyView() {
        super.initMyView();

        setbar(viewTop);

        ViewUtils.setTextView(titleBar, "我的信息");

        // Every line after this one dereferences userInfo, so Constant must already hold a user
        // when this screen opens.
        userInfo = Constant.getUserInfo();
        GlideImgManager.LoadHeadImage(UserInfoActivity.this, userInfo.getAvatar(), imgAvatar);
        ViewUtils.setTextView(editName, userInfo.getSeeker_screen_name());
        // Moves the cursor to the end of the filled-in name. An empty name is skipped because it
        // has nothing to move past.
        if (!TextUtils.isEmpty(userInfo.getSeeker_screen_name())) {
            editName.setSelection(userInfo.getSeeker_screen_name().length());
        }
        ViewUtils.setTextView(tvPhone, userInfo.getMobile());
        ViewUtils.setTextView(editEmail, userInfo.getEmail());
        ViewUtils.setTextView(editQq, userInfo.getLink_qq());
        ViewUtils.setTextView(editAccount, userInfo.getAlipay_account());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker that is cancelled returns a result other than RESULT_OK and is ignored here, so
        // the current avatar and headPath stay as they were.
        if (RESULT_OK == resultCode) {
            if (requestCode == SELECTIOR_IMG_CODE) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(
                        EasyPhotos.RESULT_PHOTOS);
                // 获取图片处理
                String path = photos.get(0).path;
                // The album is opened with setCount(1), so only the first returned photo is used.
                // Its local path goes straight into compression.
                File file = new File(path);
                copess(file);

            }
        }
    }

    /**
     * 开始压缩
     */
    private void copess(File file) {
        // Compression runs asynchronously. When it succeeds, it requests an upload token and then
        // calls upFile. The loading text changes from compressing to uploading without being
        // dismissed in between.
        Luban.compress(this, file).putGear(Luban.THIRD_GEAR).launch(new OnCompressListener() {
            @Override
            public void onStart() {
                showMsgLoading("正在压缩...");
            }

            @Override
            public void onSuccess(File compressedFile) {
                // Asks the server for a token and a target file server for the compressed file;
                // the file itself is sent later, in upFile.
                CommonInterface.getApplyUploadToken(compressedFile, new MyModelRequestCallback<UpFileModle>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showMsgLoading("正在上传...");
                    }

                    @Override
                    public void onMySuccess(UpFileModle model) {
                        super.onMySuccess(model);
                        // If the activity is closing when the token arrives, this return skips the
                        // upload entirely.
                        if (isFinishing()) return;

                        if (null != model.getData()) {
                            // The compressed file, not the original photo, is passed on as the
                            // part to upload.
                            upFile(model.getData(), compressedFile);
                        }


                    }

                    @Override
                    public void onMyErrorStatus(int errorStatus, String msg) {
                        super.onMyErrorStatus(errorStatus, msg);

                        if (isFinishing()) return;

                        dismissLoading();
                        // Shows the server's message when there is one; otherwise it shows a
                        // generic message saying the upload signature could not be obtained.
                        if (!TextUtils.isEmpty(msg)) {
                            RDZToast.showToastCenter(msg);
                        } else {
                            RDZToast.showToastCenter("获取上传签名失败");
                        }
                    }
                });
                Log.i("TAG", "压缩后的图片路径：" + compressedFile.getPath());
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure ends the chain here. No upload is attempted, and headPath
                // keeps its previous value.
                if (isFinishing()) return;

                dismissLoading();

                RDZToast.showToast("压缩失败或图片显示失败,请重试!");
            }
        });
    }

    /**
     * 上传文件
     */
    private void upFile(final UpFileModle.UpFile upFileInfo, final File file) {
        PostRequest request = new PostRequest();
        request.setBaseUrl("https://" + upFileInfo.getFile_server());
        request.addPart("upload_file", file);
        request.getParams().put("upload_token", upFileInfo.getUpload_token());
        request.execute(new ModelRequestCallback<String>() {
            @Override
            protected String parseToModel(String content, Type bodyType) {
                // Returns the raw body without parsing it; onSuccess then turns the body into an
                // UpFileSucModle with Gson.
                return content;
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                e.printStackTrace();
                // The message depends on whether any network is available: with none it reports no
                // network, otherwise it asks the user to leave the screen and try again.
                if (!NetUtil.isNetworkAvalible(Application.getApplication())) {
                    RDZToast.showToast("无网络!");
                } else {
                    RDZToast.showToastCenter("请求失败，请退出重试！");
                }
            }

            @Override
            public void onSuccess() {
                // The body is parsed before the isFinishing check, but the result is used only
                // while the screen is still alive.
                UpFileSucModle modle = new Gson().fromJson(getActModel(), UpFileSucModle.class);
                if (isFinishing()) return;

                // Only a non-empty file_url is kept for the next save. The preview loads from the
                // local compressed file rather than from the returned URL, so it appears without
                // another download.
                if (modle != null && !TextUtils.isEmpty(modle.getFile_url())) {
                    headPath = modle.getFile_url();
                    RDZToast.showToastCenter("上传成功！");
                    GlideImgManager.LoadImage(UserInfoActivity.this, file.getPath(), imgAvatar);
                } else {
                    RDZToast.showToastCenter("上传返回地址为空，请重试！");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the loading message that began with compression, unless the activity is
                // already finishing.
                if (isFinishing()) return;

                dismissLoading();
            }
        });

    }

    /**
     * 弹出选择头像途径的Dialog
     */
    private void showImgDialog() {
        // The positive button goes to the camera route and the negative button to the album route.
        // Each route checks its own permission before it launches.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(UserInfoActivity.this);
        alertDialog.setMessage("请选择：");
        alertDialog.setPositiveButton("拍照", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toTakePhoto();
            }
        });
        alertDialog.setNegativeButton("相册", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toChoosePhoto();
            }
        });
        alertDialog.create().show();
    }

    /**
     * 待申请的权限
     */
    List<String> permissionsList = new ArrayList<>();

    /**
     * 拍照
     */
    protected void toTakePhoto() {
        //配置权限
        permissionsList.clear();
        // permissionsList was just cleared, so it holds only what this call finds missing. Runtime
        // permissions exist only from API 23 (M); on older versions the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);// 相机权限
            }
            if (permissionsList.size() == 0) {//未授予的权限为0，表示都可用
                toTackImg();

            } else {
                //请求权限方法
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        UserInfoActivity.this);
                alertDialog.setMessage(R.string.permisson_content_camer_file);
                alertDialog.setTitle(R.string.permisson_title_camer_file);
                alertDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the shared list when the button is pressed and requests it
                                // with code 126. onRequestPermissionsResult maps that code back to
                                // toTackImg.
                                String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);

                                requestPermissions(permissions, 126);
                            }
                        });
                alertDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Refusing here only shows a message, and the camera is not
                                // opened.
                                RDZToast.showToastCenter(getResources().getString(R.string.permisson_no_camer_file));
                            }
                        });

                alertDialog.create().show();
            }
        } else {
            toTackImg();
        }
    }

    /**
     * 拍照
     */
    private void toTackImg() {
        // Builds the FileProvider authority from the package name plus ".fileprovider", which the
        // camera capture uses to share its output file. The photo comes back through
        // SELECTIOR_IMG_CODE.
        EasyPhotos.createCamera(UserInfoActivity.this, false)
                .setFileProviderAuthority(getApplicationContext().getPackageName() + ".fileprovider")
                .start(SELECTIOR_IMG_CODE);
    }

    /**
     * 从相册中选择照片
     */
    protected void toChoosePhoto() {
        //配置权限
        permissionsList.clear();
        // Same flow as toTakePhoto, but for storage read access. Request code 123 leads to toPHone
        // after the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);// 读内存卡权限
            }
            if (permissionsList.size() == 0) {//未授予的权限为0，表示都可用
                toPHone();
            } else {
                //请求权限方法
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        UserInfoActivity.this);
                alertDialog.setMessage(R.string.permisson_content_camer);
                alertDialog.setTitle(R.string.permisson_title_camer);
                alertDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list holds only READ_EXTERNAL_STORAGE here, because the
                                // clear at the top of this method removed any camera entry left by
                                // an earlier call.
                                String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);

                                requestPermissions(permissions, 123);
                            }
                        });
                alertDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RDZToast.showToastCenter(getResources().getString(R.string.permisson_no_camer));
                            }
                        });

                alertDialog.create().show();
            }
        } else {
            toPHone();
        }
    }

    /**
     * 选择相册
     */
    private void toPHone() {
        // Opens the album with Glide as its image loader and a limit of one photo. The choice
        // returns to onActivityResult.
        EasyPhotos.createAlbum(UserInfoActivity.this, false, false, GlideEngine.getInstance())
                .setCount(1)
                .start(SELECTIOR_IMG_CODE);
    }

    /**
     * 回调函数，对应Activity请求码requestCode
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Any denied entry blocks the action, and so does an empty grantResults (a cancelled
        // request).
        boolean canPass = grantResults.length > 0;
        // Each case requires every entry to be granted. For example, grantResults of {GRANTED,
        // DENIED} sets canPass to false and shows the refusal message. Codes other than 123 and
        // 126 go to the superclass.
        switch (requestCode) {
            case 123:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        canPass = false;
                    }
                }
                if (canPass) {
                    toPHone();
                } else {// 没有获取到权限，做特殊处理
                    RDZToast.showToastCenter(getResources().getString(R.string.permisson_no_camer));
                }
                break;
            case 126:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        canPass = false;
                    }
                }
                if (canPass) {
                    toTackImg();
                } else {// 没有获取到权限，做特殊处理
                    RDZToast.showToastCenter(getResources().getString(R.string.permisson_no_camer_file));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @OnClick({R.id.rlHeard, R.id.img_back, R.id.btn_save, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any action, so it does not stay on screen over the dialog
        // or the next screen.
        SoftKeyboardStateHelper.hideInput(this);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_save:
                // The fields are checked in this order: name, Alipay account, email, QQ. The first
                // empty one stops the save with its own message. Text made only of spaces passes,
                // because TextUtils.isEmpty checks only the length.
                String name = editName.getText().toString();
                String email = editEmail.getText().toString();
                String qq = editQq.getText().toString();
                String account = editAccount.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    RDZToast.showToast("请填写用户昵称!");
                    return;
                }

                if (TextUtils.isEmpty(account)) {
                    RDZToast.showToast("请绑定支付宝账号!");
                    return;
                }

                if (TextUtils.isEmpty(email)) {
                    RDZToast.showToast("请填写邮箱!");
                    return;
                }

                if (TextUtils.isEmpty(qq)) {
                    RDZToast.showToast("请填写QQ!");
                    return;
                }

                // headPath is null when no new avatar was uploaded on this screen; submit passes
                // it on unchanged.
                submit(headPath, name, email, qq, account);
                break;
            case R.id.btn_exit:
                AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
                builder.setMessage("你正在进行账号注销操作，确定注销该用户吗？");
                // The positive button is labelled cancel and has an empty handler, so it only
                // closes the dialog. The confirming action is on the negative button.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a successful server reply continues to cancelAccount; this handler
                        // changes no local state when the request fails.
                        CommonInterface.cancelAccount(new MyModelRequestCallback<BaseModle>() {
                            @Override
                            public void onMySuccess(BaseModle model) {
                                super.onMySuccess(model);
                                cancelAccount();
                            }
                        });

                    }
                });
                builder.create().show();
                break;
            case R.id.rlHeard:
                showImgDialog();
                break;
        }
    }

    /**
     * 注销用户
     */
    private void cancelAccount() {
        // After deletion, requests new server settings so the app can continue logged out. It
        // posts a fixed code together with a JSON string of device details: brand:model, the
        // result of getIMEI used as both android_id and imei, and the brand again as idfa.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_API_SERVER);
        request.getParams().put("code", "com.evdeto.qkjz");
        Map map = new HashMap();
        map.put("phone_model", SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel());
        map.put("android_id", SystemUtil.getIMEI(Application.getApplication()));
        map.put("idfa", SystemUtil.getDeviceBrand());
        map.put("imei", SystemUtil.getIMEI(Application.getApplication()));
        JSONObject jsonObject = new JSONObject(map);

        request.getParams().put("data", jsonObject.toString());
        request.execute(new ModelRequestCallback<String>() {

            @Override
            protected String parseToModel(String content, Type bodyType) {
                MyLog.i("TAG", "服务器返回数据：" + content);
                return content;
            }

            @Override
            public void onSuccess() {
                // The screen check comes before parsing, so a reply that arrives after the screen
                // closes changes nothing.
                if (isFinishing()) return;

                ApiServerModle model = new Gson().fromJson(getActModel(), ApiServerModle.class);

                // A null model (an empty reply) falls to the else branch as a failed request.
                if (model != null && TextUtils.isEmpty(model.getError())) {//成功
                    // Stores the new init, session and link data and the server URL, then clears
                    // the cached pre-login token and blanks the app token, so the next screen
                    // starts signed out.
                    Constant.setInitData(model.getInit_id(), model.getSession_id(), model.getLink_token());
                    Constant.setBaseUrk(model.getServer_url());
                    JVerificationInterface.clearPreLoginCache();//清除缓存的Token

                    Constant.setToken("");

                    // Starts the login screen first, then closes MainActivity through
                    // ActivityCollector and finally closes this screen.
                    startActivity(new Intent(UserInfoActivity.this, LoginActivity.class));

                    ActivityCollector.getInstance().finishActivity(MainActivity.class);//关闭主页
                    finish();


                } else {
                    // When the model is null, the generic failure text is used, because there is
                    // no error field to read.
                    RDZToast.showToastCenter(model != null ? model.getError() : "请求失败，请退出重试！");

                }

            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                e.printStackTrace();
                // Same network-based choice of message as in upFile's error handler.
                if (!NetUtil.isNetworkAvalible(Application.getApplication())) {
                    RDZToast.showToast("无网络!");
                } else {
                    RDZToast.showToastCenter("请求失败，请退出重试！");
                }
            }
        });
    }

    /**
     * 设置用户信息
     */
    private void submit(final String headPath, final String screenName, final String email, final String linkQq, final String alipayAccount) {

        // Sends the edited fields and the avatar URL, which may be empty. The loading dialog is
        // shown in onStart and dismissed in onFinish.
        CommonInterface.setUserInfo(headPath, screenName, email, linkQq, alipayAccount, new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(BaseModle model) {
                super.onMySuccess(model);
                // The cached user is updated before the isFinishing check, so local data stays in
                // step with the server even if the screen closes.
                userInfo.setSeeker_screen_name(screenName);
                userInfo.setAlipay_account(alipayAccount);
                userInfo.setEmail(email);
                userInfo.setLink_qq(linkQq);
                // An empty headPath keeps the cached avatar as it is, so saving without a new
                // upload does not clear the picture.
                if (!TextUtils.isEmpty(headPath))
                    userInfo.setAvatar(headPath);

                // Saves the updated object back, so other screens that read Constant.getUserInfo
                // see the new values.
                Constant.setUserInfo(userInfo);

                if (isFinishing()) return;
                RDZToast.showToastCenter("操作成功");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
