/*
 * Covers withdrawal and Alipay binding. Each test logs in and then sets the account's balance and
 * info directly on StubServer before any screen loads them; the server reads and changes that same
 * Account object. meTab opens MainActivity on the Me tab and waits for the balance to load. The
 * tests then either withdraw a preset amount, refuse typed amounts on the screen or at the server,
 * or bind an account. Balances are in hundredths: 5000 shows as ¥50.0.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.qkjz.activity.BandAccountActivity;
import com.evdeto.qkjz.activity.TakeCashActivity;
import com.evdeto.qkjz.fragment.MainMeFragment;
import com.evdeto.qkjz.stub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Withdraw and bind the Alipay account, reached from the Me tab. */
public class CashJobTest extends AppTestBase {
    private static final String ALIPAY = "pay@example.com";

    /** Clicks, then runs the main looper so ButterKnife's one-click guard lets the next click through. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in, gives the account a balance of 50 yuan (and the Alipay account, if any), and opens the Me tab. */
    private MainActivity meTab(String alipay) {
        logIn();
        // The server keeps this same object, so fields set here are seen by later requests and its
        // changes can be checked afterwards.
        StubServer.Account account = server.accounts.get(MOBILE);
        account.balance = 5000;
        if (alipay != null) {
            account.info.addProperty("alipay_account", alipay);
        }
        MainActivity main = start(MainActivity.class);
        // layout4 selects the Me tab.
        tap(main, R.id.layout4);
        // Waits because the Me fragment loads the balance over HTTP: 5000 hundredths appear as
        // ¥50.0.
        waitUntil(() -> "¥50.0".equals(((TextView) me(main).findViewById(R.id.tv_money)).getText().toString()));
        return main;
    }

    private static View me(MainActivity main) {
        // Finds the Me fragment by type and not by position, and fails if that tab was never
        // created.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMeFragment) return fragment.getView();
        }
        throw new AssertionError("no Me tab");
    }

    private static void tapMe(MainActivity main, int id) {
        // The ids belong to the fragment's view, so the lookup goes through me and not the
        // activity.
        me(main).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void presetAmountIsWithdrawn() {
        MainActivity main = meTab(ALIPAY);
        tapMe(main, R.id.ll_money);
        Intent intent = waitForStarted(TakeCashActivity.class);
        // The balance travels as text, and the preset amounts as a comma-separated list that gives
        // three rows.
        assertEquals("50.0", intent.getStringExtra("money"));
        assertEquals("10,20,50", intent.getStringExtra("moneys"));
        TakeCashActivity activity = start(TakeCashActivity.class, intent);
        RecyclerView presets = activity.findViewById(R.id.rcv);
        assertEquals(3, rows(presets));
        // When presets are given, the withdraw-all link is hidden; the next test passes no moneys
        // extra and sees it shown.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_take_total).getVisibility());
        // The measure and layout pass binds the holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        presets.measure(0, 0);
        presets.layout(0, 0, 1080, 600);
        // Position 1 of 10, 20 and 50 is 20, which goes into the amount field.
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("20", text(activity, R.id.et_money));
        tap(activity, R.id.btn_take);
        waitForToast("提现成功！");
        assertTrue(activity.isFinishing());
        // 5000 minus 20 yuan, which is 2000 hundredths, leaves 3000.
        assertEquals(3000, server.accounts.get(MOBILE).balance);
    }

    /** Typed amounts: not a number and over the shown limit refused on the screen, over the balance refused by the server. */
    @Test
    public void overTheLimitAndOverTheBalanceRefused() {
        logIn();
        StubServer.Account account = server.accounts.get(MOBILE);
        account.info.addProperty("alipay_account", ALIPAY);
        // 30 yuan on the server against 50.0 shown on the screen, so a 50 withdrawal passes the
        // screen's check and only the server refuses it.
        account.balance = 3000;
        TakeCashActivity activity = start(TakeCashActivity.class, new Intent().putExtra("money", "50.0"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_take_total).getVisibility());
        type(activity, R.id.et_money, ".");
        tap(activity, R.id.btn_take);
        // Checked without waiting: refusals on the screen send no request.
        assertEquals("请输入正确的提现金额!", ShadowToast.getTextOfLatestToast());
        // 60 is above the 50.0 limit shown on the screen.
        type(activity, R.id.et_money, "60");
        tap(activity, R.id.btn_take);
        assertEquals("超出了可提现金额范围!", ShadowToast.getTextOfLatestToast());
        // The withdraw-all link fills in the whole shown amount.
        tap(activity, R.id.tv_take_total);
        assertEquals("50.0", text(activity, R.id.et_money));
        tap(activity, R.id.btn_take);
        waitForToast("超出了可提现金额");
        assertFalse(activity.isFinishing());
        // The refused request leaves the screen open and the balance untouched.
        assertEquals(3000, account.balance);
    }

    @Test
    public void boundAccountReachesTheMeTab() {
        // With no alipay_account in info, tapping ll_money shows the bind-first toast and opens
        // BandAccountActivity.
        MainActivity main = meTab(null);
        tapMe(main, R.id.ll_money);
        assertEquals("请先绑定帐号,在提现", ShadowToast.getTextOfLatestToast());
        BandAccountActivity activity = start(BandAccountActivity.class, waitForStarted(BandAccountActivity.class));
        // An empty account field is refused on the screen.
        tap(activity, R.id.btn_ok);
        assertEquals("请输入帐号信息!", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_account, ALIPAY);
        tap(activity, R.id.btn_ok);
        waitForToast("绑定成功!");
        assertTrue(activity.isFinishing());
        // The server stored the bound account in the account's info.
        assertEquals(ALIPAY, server.accounts.get(MOBILE).info.get("alipay_account").getAsString());
        // The Me tab has not reloaded; only the event tells it of the account, so withdrawal now opens.
        tapMe(main, R.id.ll_money);
        waitForStarted(TakeCashActivity.class);
    }
}
