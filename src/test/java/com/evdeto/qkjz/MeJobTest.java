/*
 * Covers the me tab and the screens it leads to, against accounts held by the test server. logIn
 * creates the account stored under MOBILE, and each test edits it or reads it back after a save, a
 * cancellation or a refusal. Clicks go through click, or through tap and button, which also idle
 * the main looper 10 ms after the click. The avatar test builds the photo picker by hand from the
 * intent the info screen sent and returns the picker's result to the info screen.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.activity.UserApplyActivity;
import com.evdeto.qkjz.activity.UserCollectActivity;
import com.evdeto.qkjz.activity.UserInfoActivity;
import com.evdeto.qkjz.activity.UserResumeInfoActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.fragment.MainMeFragment;
import com.evdeto.qkjz.stub.StubServer;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.PhotoPickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The me tab, my info (fields, avatar, account cancellation) and the resume. */
public class MeJobTest extends AppTestBase {

    @Test
    public void meTabShowsProfileCountsBalanceAndLinks() {
        logIn();
        StubServer.Account account = server.accounts.get(MOBILE);
        // Balance is held in cents: 1234 is shown as ¥12.34 on the tab.
        account.balance = 1234;
        account.info.addProperty("seeker_screen_name", "小王");
        ApplyJobTest.order(server, 3, 2);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layout4);
        View tab = MessagesJobTest.tab(main, MainMeFragment.class);
        waitUntil(() -> "¥12.34".equals(text(tab, R.id.tv_money)));
        assertEquals("小王", text(tab, R.id.tv_name));
        assertEquals("12%", text(tab, R.id.tv_num));
        assertEquals("0", text(tab, R.id.tv_num1));
        assertEquals("1", text(tab, R.id.tv_num2));

        tab.findViewById(R.id.ll2).performClick();
        // The ll2 entry opens the apply list at index 1.
        assertEquals(1, waitForStarted(UserApplyActivity.class).getIntExtra(UserApplyActivity.APPLY_INDEX_EXTRA, -1));
        tab.findViewById(R.id.rl_collection).performClick();
        waitForStarted(UserCollectActivity.class);
        tab.findViewById(R.id.tv_info).performClick();
        // Opened from the me tab, the resume form gets FORM_USER true, unlike the false set after
        // a new account's login.
        assertTrue(waitForStarted(UserResumeInfoActivity.class).getBooleanExtra(UserResumeInfoActivity.FORM_USER, false));
    }

    @Test
    public void userInfoAvatarSaveAndCancellation() throws Exception {
        logIn();
        UserInfoActivity activity = start(UserInfoActivity.class);
        // The storage permission is granted before the avatar row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, R.id.rlHeard);
        // The negative button of the dialog starts PhotoPickActivity, as the next two lines check.
        button(DialogInterface.BUTTON_NEGATIVE);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The album: the platform picker that PhotoPickActivity starts answers with a picture file.
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick.intent).setup().get();
        Intent platform = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, platform.getAction());
        File png = new File(activity.getCacheDir(), "album.png");
        // A real 1600 by 1200 PNG is written into the cache so the picker has an image file to
        // read.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(picker).receiveResult(platform, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(picker.isFinishing());
        // File count before the upload, so exactly one new file can be checked after it.
        int files = server.files.size();
        // The picker's result code and intent are handed back to the info screen, which then
        // uploads the picture.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("上传成功！");
        assertEquals(files + 1, server.files.size());

        type(activity, R.id.edit_name, "小李");
        type(activity, R.id.edit_email, "li@example.com");
        type(activity, R.id.edit_qq, "10001");
        type(activity, R.id.edit_account, "li@alipay.example");
        click(activity, R.id.btn_save);
        waitForToast("操作成功");
        JsonObject info = server.accounts.get(MOBILE).info;
        assertEquals("小李", info.get("seeker_screen_name").getAsString());
        assertEquals("li@example.com", info.get("email").getAsString());
        assertEquals("10001", info.get("link_qq").getAsString());
        assertEquals("li@alipay.example", info.get("alipay_account").getAsString());
        String avatar = info.get("avatar").getAsString();
        // The avatar URL's last path segment is the key of the uploaded file on the server.
        assertTrue(server.files.containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
        assertTrue(activity.isFinishing());

        // Drops the earlier starts, so the LoginActivity wait below sees the start made by the
        // cancellation.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        UserInfoActivity again = start(UserInfoActivity.class);
        assertEquals("小李", ((TextView) again.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("li@alipay.example", ((TextView) again.findViewById(R.id.edit_account)).getText().toString());
        click(again, R.id.btn_exit);
        button(DialogInterface.BUTTON_NEGATIVE);
        waitForStarted(LoginActivity.class);
        // Cancellation clears the token, finishes the screen and removes the account from the
        // server.
        assertEquals("", Constant.getToken());
        assertTrue(again.isFinishing());
        assertFalse(server.accounts.containsKey(MOBILE));
    }

    /** An empty session reply on cancellation shows the failure and keeps the screen. */
    @Test
    public void emptySessionReplyOnCancellation() {
        logIn();
        UserInfoActivity activity = start(UserInfoActivity.class);
        // The server answers this path with an empty reply, which drives the failure toast.
        server.emptyReplies.add("/getApiServer");
        click(activity, R.id.btn_exit);
        button(DialogInterface.BUTTON_NEGATIVE);
        waitForToast("请求失败，请退出重试！");
        assertFalse(activity.isFinishing());
    }

    /** Saving refuses each empty field with its text and sends nothing. */
    @Test
    public void emptyFieldsRefused() {
        logIn();
        UserInfoActivity activity = start(UserInfoActivity.class);
        click(activity, R.id.btn_save);
        waitForToast("请填写用户昵称!");
        type(activity, R.id.edit_name, "小李");
        click(activity, R.id.btn_save);
        waitForToast("请绑定支付宝账号!");
        type(activity, R.id.edit_account, "li@alipay.example");
        type(activity, R.id.edit_qq, "10001");
        click(activity, R.id.btn_save);
        waitForToast("请填写邮箱!");
        // Gives any request time to land; the name on the server is still empty, so nothing was
        // saved.
        idleFor(500);
        assertEquals("", server.accounts.get(MOBILE).info.get("seeker_screen_name").getAsString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeSaved() {
        logIn();
        UserResumeInfoActivity activity = start(UserResumeInfoActivity.class, new Intent().putExtra(UserResumeInfoActivity.FORM_USER, true));
        tap(activity, R.id.civ_sex2);
        tap(activity, R.id.ll2);
        tap(activity, R.id.ll_age);
        AlertDialog ages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 7 of the age list is picked, which the form shows as 25.
        ages.getListView().performItemClick(null, 7, 7);
        assertEquals("25岁", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        click(activity, R.id.btn_save);
        waitForToast("保存成功");
        JsonObject info = server.accounts.get(MOBILE).info;
        // civ_sex2 is stored as sex 1 and the ll2 choice as profession 2.
        assertEquals(1, info.get("sex").getAsInt());
        assertEquals(2, info.get("profession").getAsInt());
        assertEquals(25, info.get("age").getAsInt());
        assertTrue(activity.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets ButterKnife's click debouncing open again (it does so on the main looper). */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        idleFor(10);
    }

    /**
     * Presses a button of the latest AlertDialog, then idles 10 ms for the same click debouncing
     * as tap.
     */
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idleFor(10);
    }
}
