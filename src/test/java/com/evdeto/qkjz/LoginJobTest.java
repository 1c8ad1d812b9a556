/*
 * Drives the login screens through Robolectric against the test server and checks where each path
 * lands and what it leaves behind. phone gives one-tap login a number to read, and completeAccount
 * seeds an account with its profile filled in so that SMS login goes to the main screen instead of
 * the resume form. Every test opens a session first. session then reads back the first session the
 * server holds, so a test can check which account it is bound to, and each success also checks the
 * stored token.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.evdeto.qkjz.ListScreenSteps.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.activity.LoginCodeActivity;
import com.evdeto.qkjz.activity.UserResumeInfoActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.stub.StubServer;
import com.evdeto.qkjz.util.RDZToast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One-tap login and SMS-code login, with their routing and refusals. */
public class LoginJobTest extends AppTestBase {

    /** Lets the phone hand its number to the one-tap sign-in service. */
    private static void phone(String number) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the number is set. refusalsAndErrorTexts passes an
        // empty string here to drive the failure branch of one-tap login.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /** The account of MOBILE exists with sex, profession and age filled in. */
    private void completeAccount() {
        StubServer.Account a = new StubServer.Account();
        a.account_id = "1";
        a.mobile = MOBILE;
        // deepCopy keeps the server's new_account template unchanged while the three profile
        // fields are added below, so other tests that read it still see the defaults.
        a.info = server.data.getAsJsonObject("new_account").getAsJsonObject("info").deepCopy();
        a.info.addProperty("sex", 1);
        a.info.addProperty("profession", 2);
        a.info.addProperty("age", 20);
        // Keyed by MOBILE, the same key the tests later use with server.accounts.get to compare
        // against the session's account.
        server.accounts.put(MOBILE, a);
    }

    private StubServer.Session session() {
        // Takes the first value of the map; with no session open the iterator throws
        // NoSuchElementException, which is why each test calls openSession first.
        return server.sessions.values().iterator().next();
    }

    @Test
    public void oneTapLoginOpensResumeForNewUser() {
        openSession();
        phone(MOBILE);
        LoginActivity activity = start(LoginActivity.class);
        // The agreement box must be ticked first; otherwise the button only shows a toast, as
        // refusalsAndErrorTexts checks.
        tap(activity, R.id.img_check);
        tap(activity, R.id.btn_auto_login);
        Intent next = waitForStarted(UserResumeInfoActivity.class);
        // The default of true makes this fail if the extra is missing, so the new account must
        // reach the resume form with FORM_USER explicitly false.
        assertFalse(next.getBooleanExtra(UserResumeInfoActivity.FORM_USER, true));
        assertTrue(activity.isFinishing());
        // assertSame checks that the session holds the very account object the server stored under
        // MOBILE, not an equal copy.
        assertSame(server.accounts.get(MOBILE), session().account);
        assertEquals("login", Constant.getToken());
    }

    @Test
    public void smsLoginWithCountdownOpensMainForCompleteProfile() {
        openSession();
        completeAccount();
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.rl_login);
        waitForStarted(LoginCodeActivity.class);
        // waitForStarted only yields the intent, and Robolectric does not launch started
        // activities, so the code screen is built here with start.
        LoginCodeActivity activity = start(LoginCodeActivity.class);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        type(activity, R.id.edit_mobile, MOBILE);
        tap(activity, R.id.tv_get_code);
        waitForToast("验证码已发送");
        assertFalse(getCode.isEnabled());
        // After half of CODE_TIME the label reads 30 s; the second half ends the countdown and
        // restores the label and the enabled state.
        idleFor(Constant.CODE_TIME / 2);
        assertEquals("30 s", getCode.getText().toString());
        idleFor(Constant.CODE_TIME / 2);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // The code the server issued for MOBILE is typed, so this login is accepted, unlike the
        // wrong code in refusalsAndErrorTexts.
        type(activity, R.id.edit_code, server.smsCode(MOBILE));
        tap(activity, R.id.btn_login);
        waitForStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
        // Both screens finish, so the code login also closes the login screen that opened it.
        assertTrue(login.isFinishing());
        assertSame(server.accounts.get(MOBILE), session().account);
        assertEquals("login", Constant.getToken());
    }

    @Test
    public void refusalsAndErrorTexts() throws InterruptedException {
        openSession();
        // Without the agreement tick one-tap login only asks for it.
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.btn_auto_login);
        assertEquals("请认真阅读并勾选《用户协议》和《隐私政策》后登陆", ShadowToast.getTextOfLatestToast());
        // A null next started activity shows that the refusal did not open any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // One-tap on a phone without a number: the service's failure code is shown, the button freed.
        phone("");
        tap(login, R.id.img_check);
        tap(login, R.id.btn_auto_login);
        waitForToast("获取签名失败!");
        assertTrue(login.findViewById(R.id.btn_auto_login).isClickable());
        assertEquals(View.GONE, login.findViewById(R.id.progressbar).getVisibility());
        // The real service answers off the main thread, where the failure text is still shown.
        Thread service = new Thread(() -> RDZToast.showToastCenter("一键登录失败，请稍后重试"));
        service.start();
        // join returns only after the toast call has run on the other thread, so waitForToast
        // cannot miss it.
        service.join();
        waitForToast("一键登录失败，请稍后重试");

        // SMS login: empty fields refused, a wrong code shows the server's text.
        LoginCodeActivity activity = start(LoginCodeActivity.class);
        tap(activity, R.id.tv_get_code);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_mobile, MOBILE);
        tap(activity, R.id.tv_get_code);
        waitForToast("验证码已发送");
        tap(activity, R.id.btn_login);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        // Picks a code that differs from the issued one: if the server's code is 000000 it types
        // 111111, otherwise 000000.
        type(activity, R.id.edit_code, "000000".equals(server.smsCode(MOBILE)) ? "111111" : "000000");
        tap(activity, R.id.btn_login);
        waitForToast("验证码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The session's account stays null, so a rejected code does not bind the session.
        assertNull(session().account);
    }
}
