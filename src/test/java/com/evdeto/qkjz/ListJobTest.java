/*
 * Tests RecMenuActivity and SearchActivity against the server's job data. Lists load ten rows and
 * ask for the next page when the last row is bound through scrollToEnd. Each row opens
 * JobDetailActivity with its job id. A pull-down reloads the first page, a short page ends paging,
 * and a search with no match shows a single hint row. The ListScreenSteps helpers drive these user
 * steps and let frames pass.
 */
package com.evdeto.qkjz;

import static com.evdeto.qkjz.ListScreenSteps.clickRow;
import static com.evdeto.qkjz.ListScreenSteps.frame;
import static com.evdeto.qkjz.ListScreenSteps.pull;
import static com.evdeto.qkjz.ListScreenSteps.scrollToEnd;
import static com.evdeto.qkjz.ListScreenSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdeto.qkjz.activity.JobDetailActivity;
import com.evdeto.qkjz.activity.RecMenuActivity;
import com.evdeto.qkjz.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The recommended list and the search results. */
public class ListJobTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Scrolling and then letting a frame pass binds the holder;
        // findViewHolderForAdapterPosition returns null for an unbound position.
        list.scrollToPosition(position);
        frame();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent search(String key) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra(SearchActivity.SREACH_KEY, key);
    }

    @Test
    public void recommendedListPagesJobsOfCategory() {
        logIn();
        // REC_TYPE picks the category, and REC_TYPE_TITLE is shown in the title bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecMenuActivity.class)
                .putExtra(RecMenuActivity.REC_TYPE, "1")
                .putExtra(RecMenuActivity.REC_TYPE_TITLE, "餐饮");
        RecMenuActivity activity = start(RecMenuActivity.class, intent);
        assertEquals("餐饮", text(activity, R.id.title_bar));
        RecyclerView jobs = activity.findViewById(R.id.listView);
        waitUntil(() -> rows(jobs) == 10);
        assertEquals("肯德基餐厅服务员", rowText(jobs, 0, R.id.tv_title));
        scrollToEnd(jobs);
        // This category has 12 jobs: a page of 10, then 2.
        waitUntil(() -> rows(jobs) == 12);
        assertEquals("甜品店店员", rowText(jobs, 11, R.id.tv_title));
        clickRow(jobs, 11);
        // Row 11 is job 12.
        assertEquals(12, waitForStarted(JobDetailActivity.class).getIntExtra(JobDetailActivity.JOB_DETAIL_ID, 0));
    }

    @Test
    public void searchPagesMatchingJobs() throws Exception {
        logIn();
        SearchActivity activity = start(SearchActivity.class, search("日结"));
        assertEquals("以下为“日结”搜索结果", text(activity, R.id.title_bar));
        RecyclerView jobs = activity.findViewById(R.id.listView);
        waitUntil(() -> rows(jobs) == 10);
        scrollToEnd(jobs);
        // Fourteen jobs match the key: 10, then 4.
        waitUntil(() -> rows(jobs) == 14);
        for (int i = 0; i < 14; i++) {
            String title = rowText(jobs, i, R.id.tv_title);
            String tags = rowText(jobs, i, R.id.tv_tip);
            // A job matches through its title or its tags; the message shows both if it fails.
            assertTrue(title + " " + tags, (title + tags).contains("日结"));
        }
        clickRow(jobs, 13);
        // Row 13 opens job 22, so the results are not consecutive ids.
        assertEquals(22, waitForStarted(JobDetailActivity.class).getIntExtra(JobDetailActivity.JOB_DETAIL_ID, 0));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        pull(swipe);
        // A refresh reloads only the first page: the list returns to 10 rows and the spinner
        // stops.
        waitUntil(() -> rows(jobs) == 10 && !swipe.isRefreshing());
    }

    @Test
    public void shortPageStopsPagingAndNoMatchShowsHint() {
        // Only openSession: search works without logging in.
        openSession();
        RecyclerView jobs = start(SearchActivity.class, search("服务员")).findViewById(R.id.listView);
        waitUntil(() -> rows(jobs) == 3);
        // Three rows are fewer than a page of 10, so binding the last one asks for nothing more;
        // settle gives any stray answer time to land.
        scrollToEnd(jobs);
        settle();
        assertEquals(3, rows(jobs));

        RecyclerView none = start(SearchActivity.class, search("宇航员")).findViewById(R.id.listView);
        // No match gives one hint row, which rows counts as 1.
        waitUntil(() -> rows(none) == 1);
        assertEquals("暂无信息，请重新搜索", rowText(none, 0, R.id.app_title));
    }
}
