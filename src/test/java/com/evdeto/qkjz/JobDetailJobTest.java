/*
 * Tests JobDetailActivity against StubServer. The test collects the job, signs up, and complains
 * through FaceBackActivity with the job id passed on. It then checks the CollectionEvent that the
 * detail posts on EventBus for the list it was opened from. openDetail opens a job with a list
 * index and waits until the job name has loaded. A second test shows that a repeated sign-up is
 * refused without a new order.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evdeto.qkjz.activity.FaceBackActivity;
import com.evdeto.qkjz.activity.JobDetailActivity;
import com.evdeto.qkjz.event.CollectionEvent;
import com.evdeto.qkjz.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The job detail, collect, sign up, complain, and the collect state reported to the list. */
public class JobDetailJobTest extends AppTestBase {

    /** Collects the CollectionEvents that the detail posts. */
    public static class Events {
        /**
         * Filled on the posting thread while registered on the default EventBus; the test
         * unregisters it so it does not receive events from other tests.
         */
        public final List<CollectionEvent> got = new ArrayList<>();

        @Subscribe
        public void on(CollectionEvent event) {
            got.add(event);
        }
    }

    static ActivityController<JobDetailActivity> openDetail(int jobId, int index) {
        // JOB_CLICK_INDEX is the row index in the opening list; the tests pass -1 when no list is
        // involved.
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_DETAIL_ID, jobId).putExtra(JobDetailActivity.JOB_CLICK_INDEX, index);
        ActivityController<JobDetailActivity> detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup();
        // A non-empty job name shows that the detail's request has answered.
        waitUntil(() -> ((TextView) detail.get().findViewById(R.id.tv_job_name)).getText().length() > 0);
        return detail;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCollectsSignsUpAndComplains() {
        logIn();
        Events events = new Events();
        // Registered before the detail opens, so no post is missed.
        EventBus.getDefault().register(events);
        ActivityController<JobDetailActivity> detail = openDetail(1, 3);
        JobDetailActivity activity = detail.get();
        assertEquals("肯德基餐厅服务员", text(activity, R.id.tv_job_name));
        assertEquals("(0人已报名)", text(activity, R.id.tv_num));
        StubServer.Account account = server.accounts.get(MOBILE);

        click(activity, R.id.ll1);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(activity, R.id.tv_collect));
        assertTrue(account.collects.containsKey(1));

        // Signing up creates an order on the server and raises the count text from 0 to 1.
        click(activity, R.id.ll2);
        waitForToast("报名成功");
        assertEquals("已报名", text(activity, R.id.tv_status));
        assertEquals("(1人已报名)", text(activity, R.id.tv_num));
        assertEquals(1, server.orders.size());
        assertEquals(1, server.orders.get(0).get("job_id").getAsInt());

        click(activity, R.id.btn_tousu);
        Intent complain = waitForStarted(FaceBackActivity.class);
        // The job id reaches FaceBackActivity, so the complaint sent from there carries job_id 1.
        assertEquals(1, complain.getIntExtra(FaceBackActivity.FACE_BACK_JOB_ID, -1));
        FaceBackActivity faceBack = start(FaceBackActivity.class, complain);
        type(faceBack, R.id.edit_mobile, MOBILE);
        type(faceBack, R.id.edit_msg, "收取押金");
        click(faceBack, R.id.btn_submit);
        waitForToast("提交成功");
        assertEquals(1, server.complaints.get(0).get("job_id").getAsInt());

        detail.pause().stop().destroy();
        EventBus.getDefault().unregister(events);
        // Checked after destroy: exactly one event, carrying the index 3 given to openDetail and
        // the collected state.
        assertEquals(1, events.got.size());
        assertEquals(3, events.got.get(0).getIndex());
        assertTrue(events.got.get(0).isCollection());
    }

    /** A job already signed up for shows so, and a second sign-up is refused with a text. */
    @Test
    public void secondSignUpRefused() {
        logIn();
        JobDetailActivity first = openDetail(2, -1).get();
        click(first, R.id.ll2);
        waitForToast("报名成功");

        JobDetailActivity again = openDetail(2, -1).get();
        // A fresh detail reads the earlier sign-up from the server.
        assertEquals("已报名", text(again, R.id.tv_status));
        // Clears the latest toast, so only one shown after this click counts.
        ShadowToast.reset();
        click(again, R.id.ll2);
        waitForToast("您已报名");
        // Waits so that a second sign-up request, if sent, would land; the order count must stay
        // at 1.
        idleFor(500);
        assertEquals(1, server.orders.size());
    }
}
