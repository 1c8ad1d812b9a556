/*
 * Exercises the collection list. Twelve collects with rising times are put into the account. The
 * list must load newest first, ten at a time, and drop a row cancelled from the list. A job
 * cancelled from JobDetailActivity must also leave the list, which stays open meanwhile. Rows are
 * bound through ApplyJobTest.row.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.qkjz.activity.JobDetailActivity;
import com.evdeto.qkjz.activity.UserCollectActivity;
import com.evdeto.qkjz.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My collection, cancel a collection, open a job (and uncollect it there). */
public class CollectJobTest extends AppTestBase {

    private static String title(RecyclerView list, int position) {
        return ((TextView) ApplyJobTest.row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    private String jobTitle(int job) {
        return server.jobs.get(job).get("job_title").getAsString();
    }

    @Test
    public void pagedListCancelAndOpenJob() {
        logIn();
        StubServer.Account account = server.accounts.get(MOBILE);
        for (int job = 1; job <= 12; job++) {
            // Collect times rise with the job id, so job 12 is the newest and comes first.
            account.collects.put(job, String.format("2024-05-%02d 10:00", job));
        }
        UserCollectActivity activity = start(UserCollectActivity.class);
        RecyclerView list = activity.findViewById(R.id.listView);
        waitUntil(() -> rows(list) == 10);
        assertEquals(jobTitle(12), title(list, 0));
        ApplyJobTest.row(list, 9);
        waitUntil(() -> rows(list) == 12);

        // Cancelling row 0 removes job 12 without a reload, leaving 11 rows with job 11 on top.
        ApplyJobTest.row(list, 0).findViewById(R.id.btn_cancel).performClick();
        waitForToast("取消成功");
        assertFalse(account.collects.containsKey(12));
        assertEquals(11, rows(list));
        assertEquals(jobTitle(11), title(list, 0));

        // After that removal, row 10 is job 1, the oldest, so the intent carries id 1 and index
        // 10.
        ApplyJobTest.row(list, 10).performClick();
        Intent open = waitForStarted(JobDetailActivity.class);
        assertEquals(1, open.getIntExtra(JobDetailActivity.JOB_DETAIL_ID, 0));
        assertEquals(10, open.getIntExtra(JobDetailActivity.JOB_CLICK_INDEX, -1));
        ActivityController<JobDetailActivity> detail = Robolectric.buildActivity(JobDetailActivity.class, open).setup();
        // Waits until the detail has loaded the job's collect state from the server.
        waitUntil(() -> "已收藏".equals(((TextView) detail.get().findViewById(R.id.tv_collect)).getText().toString()));
        // Clears the earlier cancel toast, so only the one from this click can satisfy the wait.
        ShadowToast.reset();
        click(detail.get(), R.id.ll1);
        waitForToast("取消成功");
        assertFalse(account.collects.containsKey(1));
        detail.pause().stop().destroy();

        // Once the detail is destroyed and the looper has run, the list has dropped job 1: 10 rows
        // remain and job 2 is last.
        idleFor(100);
        assertEquals(10, rows(list));
        assertEquals(jobTitle(2), title(list, 9));
    }
}
