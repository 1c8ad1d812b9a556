/*
 * Drives the applications screen against StubServer. Orders are put straight into the server for
 * the logged-in account, then UserApplyActivity is opened. The test checks that its first tab
 * loads ten rows and then the rest, that the second tab shows only the order in the other state,
 * and how the contact and complain buttons work. order must run after logIn, because it reads the
 * account for MOBILE. CollectJobTest also uses row to bind rows.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.qkjz.activity.ApplyJobSuccessActivity;
import com.evdeto.qkjz.activity.FaceBackActivity;
import com.evdeto.qkjz.activity.UserApplyActivity;
import com.evdeto.qkjz.modle.MyJobListModle;
import com.evdeto.qkjz.stub.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** My applications per state, paged, with contact and complain. */
public class ApplyJobTest extends AppTestBase {

    /** Puts an order of the logged-in account into the stand-in, as a sign-up later moved on would be. */
    static void order(StubServer server, int jobId, int state) {
        JsonObject o = new JsonObject();
        // The id is 100 plus the current count, so ids stay unique while orders only grow: the
        // first is 100 and the thirteenth is 112.
        o.addProperty("job_order_id", 100 + server.orders.size());
        o.addProperty("job_id", jobId);
        // Needs logIn first: with no account for MOBILE, get returns null and this line throws.
        o.addProperty("account_id", server.accounts.get(MOBILE).account_id);
        o.addProperty("order_state", state);
        // Each time field gets state appended after a prefix ending in 0, so it is a well-formed
        // two-digit day only for states 1 to 9.
        for (String time : new String[]{"create_time", "accept_time", "work_time", "pay_time"}) {
            o.addProperty(time, "2024-05-0" + state + " 10:00");
        }
        server.orders.add(o);
    }

    static RecyclerView page(UserApplyActivity activity, int index) {
        // Index 0 is the first tab's fragment and 1 the second's, as the test uses them. A tab
        // whose fragment has no view yet would fail on getView.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView().findViewById(R.id.listView);
    }

    /** Lays the list out and binds the row at position, as scrolling to it does. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only records the target. The measure and layout at 480 by 800 make the
        // layout manager bind that row, and without them findViewByPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void ordersPerStatePagedWithContactAndComplain() {
        logIn();
        // Jobs are added from 12 down to 1, so job 1 gets the highest id, 111. The order for job 2
        // added next gets 112 and state 2.
        for (int job = 12; job >= 1; job--) {
            order(server, job, 1);
        }
        order(server, 2, 2);
        UserApplyActivity activity = start(UserApplyActivity.class);
        RecyclerView applied = page(activity, 0);
        // Ten of the twelve state-1 orders form the first page; the state-2 order is not in this
        // tab.
        waitUntil(() -> rows(applied) == 10);
        // Binding row 9, the last one loaded, makes the list ask for the next page, which brings
        // it to 12.
        row(applied, 9);
        waitUntil(() -> rows(applied) == 12);
        Set<String> jobs = new HashSet<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) applied.getAdapter()).getData()) {
            jobs.add(((MyJobListModle) item).getJob_title());
        }
        // Twelve distinct titles show that the second page did not repeat rows from the first.
        assertEquals(12, jobs.size());

        // The newest order comes first: job 1, contact by phone.
        row(applied, 0).findViewById(R.id.btn_call).performClick();
        // waitForStarted takes the intent off the queue, and the activity is built from it so its
        // extras arrive.
        ApplyJobSuccessActivity contact = start(ApplyJobSuccessActivity.class, waitForStarted(ApplyJobSuccessActivity.class));
        click(contact, R.id.ll1);
        // Read without waiting, because the click together with its idle has already started the
        // dial.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        idleFor(10);
        // ll2 switches to the second tab, whose list holds only the state-2 order for job 2.
        click(activity, R.id.ll2);
        RecyclerView hired = page(activity, 1);
        waitUntil(() -> rows(hired) == 1);
        View row = row(hired, 0);
        assertEquals("已录用", ((TextView) row.findViewById(R.id.tvstatus)).getText().toString());
        row.findViewById(R.id.btn_tousu).performClick();
        waitForStarted(FaceBackActivity.class);
        row.findViewById(R.id.btn_call).performClick();
        contact = start(ApplyJobSuccessActivity.class, waitForStarted(ApplyJobSuccessActivity.class));
        // For job 2 the same ll1 button copies an id to the clipboard and opens the WeChat
        // launcher instead of dialling, so the contact action follows the job's data.
        click(contact, R.id.ll1);
        waitForToast("已复制到粘贴板");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("naicha001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", weChat.getComponent().getClassName());
    }
}
