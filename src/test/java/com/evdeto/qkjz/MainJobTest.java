/*
 * Exercises the main screen: its four-page pager and tab buttons, the home tab's lists, ad,
 * search, navigation and city picker, the category tab's paging, and the login gate on tabs and
 * rows. Each main screen is built through startMain, which records its controller so that
 * destroyMain can tear every one down after the test. fragment and title look up a tab's fragment
 * and a laid-out row's title. Tests that need an account call logIn; the others call only
 * openSession, and some edit server.index before a screen or a pull so that the next reply carries
 * the change.
 */
package com.evdeto.qkjz;

import static com.evdeto.qkjz.ListScreenSteps.clickRow;
import static com.evdeto.qkjz.ListScreenSteps.pull;
import static com.evdeto.qkjz.ListScreenSteps.scrollToEnd;
import static com.evdeto.qkjz.ListScreenSteps.settle;
import static com.evdeto.qkjz.ListScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.qkjz.activity.FilechooserActivity;
import com.evdeto.qkjz.activity.JobDetailActivity;
import com.evdeto.qkjz.activity.LoginActivity;
import com.evdeto.qkjz.activity.RecMenuActivity;
import com.evdeto.qkjz.activity.SearchActivity;
import com.evdeto.qkjz.dialog.ShowAdsDialog;
import com.evdeto.qkjz.event.MainActEvent;
import com.evdeto.qkjz.fragment.MainCateFragment;
import com.evdeto.qkjz.fragment.MainIndexFragment;
import com.evdeto.qkjz.stub.StubServer;
import com.evdeto.qkjz.util.MyConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main screen, its home tab and its category tab, and the login gate. */
public class MainJobTest extends AppTestBase {
    /**
     * A page on the server's host, used both as the menu page of the second tab and as the target
     * of a web-type nav entry.
     */
    private static final String GUIDE = "https://" + StubServer.HOST + "/files/guide.html";

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** Main screens are destroyed after the test, so they leave the event bus. */
    @After
    public void destroyMain() {
        for (ActivityController<MainActivity> controller : started) {
            // setup leaves each screen resumed, so teardown runs in lifecycle order, pause then
            // stop then destroy.
            controller.pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        // setup drives the activity through create, start and resume and makes it visible, so the
        // fragments and their views exist on return.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> cls) {
        // Returns the first fragment of the given class. With none, it fails with the class name
        // rather than returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getName());
    }

    private static String title(RecyclerView list, int position) {
        // Rows that are not laid out have no view holder, so the list scrolls to the row and a
        // frame is drawn before the view holder is looked up.
        list.scrollToPosition(position);
        ListScreenSteps.frame();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void mainScreenTabsMenuPageEventAndBack() {
        logIn();
        // Set before the screen starts. With a menu page, tapping the second tab opens that page
        // and the pager stays on page 0; loginGate covers the case without it.
        server.index.addProperty("yx_menu_url", GUIDE);
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.qviewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.layout1).isSelected());
        MainIndexFragment index = fragment(activity, MainIndexFragment.class);
        // Waits for the home reply, so the tab taps below act on loaded data.
        waitUntil(() -> index.getIndexModle() != null);

        tap(activity, R.id.layout2);
        assertEquals(GUIDE, waitForStarted(FilechooserActivity.class).getStringExtra(FilechooserActivity.WEB_URL));
        assertEquals(0, pager.getCurrentItem());
        tap(activity, R.id.layout4);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.layout4).isSelected());
        assertFalse(activity.findViewById(R.id.layout1).isSelected());
        // The screen listens on the default EventBus, and the event's number is the page to show,
        // here index 2.
        EventBus.getDefault().post(new MainActEvent(2));
        assertEquals(2, pager.getCurrentItem());

        // The first back press only shows a toast. The second starts the home intent instead of
        // finishing the activity.
        activity.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeTab() throws Exception {
        logIn();
        MainActivity activity = startMain();
        MainIndexFragment index = fragment(activity, MainIndexFragment.class);
        View root = index.getView();
        RecyclerView jobs = root.findViewById(R.id.listView);
        RecyclerView tags = root.findViewById(R.id.listView0);
        // Home data: banner, five nav entries, topic images, tag strip, hot search; jobs of the first tag.
        waitUntil(() -> rows(jobs) == 10);
        assertEquals(3, ((Banner<?, ?>) root.findViewById(R.id.banner)).getRealCount());
        assertEquals("餐饮", ((TextView) root.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("指南", ((TextView) root.findViewById(R.id.tv_title5)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llRec).getVisibility());
        assertEquals(4, rows(tags));
        EditText search = root.findViewById(R.id.ed_search);
        assertEquals("服务员", search.getHint().toString());
        assertEquals("肯德基餐厅服务员", title(jobs, 0));

        // The popup ad opens the recommended list of its category.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof ShowAdsDialog && ad.isShowing());
        tap(ad.findViewById(R.id.img_ads));
        assertFalse(ad.isShowing());
        // REC_TYPE travels as a string, here "2", the ad's category.
        assertEquals("2", waitForStarted(RecMenuActivity.class).getStringExtra(RecMenuActivity.REC_TYPE));

        // Paging: the rest of category 1 (12 jobs); a row opens the job's detail.
        scrollToEnd(jobs);
        // Scrolling to the end loads the next page: 10 rows plus 2 give the 12 jobs of category 1.
        waitUntil(() -> rows(jobs) == 12);
        clickRow(jobs, 0);
        assertEquals(1, waitForStarted(JobDetailActivity.class).getIntExtra(JobDetailActivity.JOB_DETAIL_ID, 0));

        // Another tag: its jobs, and "more" opens its recommended list.
        clickRow(tags, 2);
        waitUntil(() -> rows(jobs) == 4);
        assertEquals("小学数学家教", title(jobs, 0));
        tap(root.findViewById(R.id.tv_more));
        Intent more = waitForStarted(RecMenuActivity.class);
        assertEquals("3", more.getStringExtra(RecMenuActivity.REC_TYPE));
        assertEquals("家教辅导", more.getStringExtra(RecMenuActivity.REC_TYPE_TITLE));

        // Pull to refresh reloads the home data, keeps the chosen tag, and the ad stays a one-time popup.
        server.index.addProperty("hot_search", "家教");
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeLayout);
        pull(swipe);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals("家教", search.getHint().toString());
        assertEquals(4, rows(jobs));
        // Counts every ShowAdsDialog shown in the whole test; it stays 1 after the refresh.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShowAdsDialog).count());

        // The search box, a nav entry of web type and a topic image.
        search.setText("奶茶");
        tap(root.findViewById(R.id.btn_search));
        assertEquals("奶茶", waitForStarted(SearchActivity.class).getStringExtra(SearchActivity.SREACH_KEY));
        tap(root.findViewById(R.id.ll5));
        assertEquals(GUIDE, waitForStarted(FilechooserActivity.class).getStringExtra(FilechooserActivity.WEB_URL));
        tap(root.findViewById(R.id.img_tag3));
        Intent topic = waitForStarted(RecMenuActivity.class);
        assertEquals("3", topic.getStringExtra(RecMenuActivity.REC_TYPE));
        assertEquals("周末家教", topic.getStringExtra(RecMenuActivity.REC_TYPE_TITLE));

        // The city picker; the choice is remembered by the next main screen.
        tap(root.findViewById(R.id.ll_loction));
        // The third city in the picker, at position 2, is chosen.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("广州", ((TextView) root.findViewById(R.id.tv_city)).getText().toString());
        // The choice is stored under sel_city in MyConfig, which the next main screen reads.
        assertEquals("广州", MyConfig.getInstance().getString("sel_city", ""));
        View next = fragment(startMain(), MainIndexFragment.class).getView();
        assertEquals("广州", ((TextView) next.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Search with an empty box before the home data arrives asks for a term. */
    @Test
    public void searchBeforeHomeDataArrives() {
        openSession();
        // The stand-in answers nothing while the test holds it.
        synchronized (server) {
            View root = fragment(startMain(), MainIndexFragment.class).getView();
            tap(root.findViewById(R.id.btn_search));
            ListScreenSteps.frame();
            assertEquals("请输入搜索内容", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        }
    }

    /**
     * Home data without a body, then short of nav entries and topic images, then without banners:
     * nothing breaks, the short blocks hide and the shown banners keep their targets.
     */
    @Test
    public void shortOrMissingHomeData() throws Exception {
        openSession();
        JsonObject data = server.index;
        // With index set to null, the home reply comes without a body.
        server.index = null;
        MainActivity activity = startMain();
        MainIndexFragment index = fragment(activity, MainIndexFragment.class);
        View root = index.getView();
        // A model still arrives from the empty reply, so the screen survives it.
        waitUntil(() -> index.getIndexModle() != null);

        // The data is put back, cut down to three nav entries and two topic images, before the
        // next pull.
        server.index = data;
        JsonArray nav = data.getAsJsonArray("nav_list");
        JsonArray topics = data.getAsJsonArray("topic_image_list");
        while (nav.size() > 3) nav.remove(3);
        while (topics.size() > 2) topics.remove(2);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeLayout);
        pull(swipe);
        waitUntil(() -> rows(root.findViewById(R.id.listView)) == 10);
        assertEquals(View.GONE, root.findViewById(R.id.rlTop1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llRec).getVisibility());
        // The red bag opens the fourth nav entry, which is not there.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(root.findViewById(R.id.img_red_bag));
        settle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The pull brings an empty banner list, yet the count stays at the 3 banners shown before.
        data.add("banner_image_list", new JsonArray());
        pull(swipe);
        waitUntil(() -> !swipe.isRefreshing());
        Banner<?, ?> banner = root.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // The banner's ViewPager2 holds a RecyclerView as its first child, and its current page is
        // tapped.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ListScreenSteps.frame();
        tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        Intent first = waitForStarted(RecMenuActivity.class);
        assertEquals("餐饮兼职", first.getStringExtra(RecMenuActivity.REC_TYPE_TITLE));
    }

    @Test
    public void categoryTabPagesAllJobs() {
        logIn();
        MainActivity activity = startMain();
        tap(activity, R.id.layout2);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.qviewpager)).getCurrentItem());
        RecyclerView jobs = fragment(activity, MainCateFragment.class).getView().findViewById(R.id.listView);
        // Pages of 10, 10 and 4 rows give the 24 jobs of the category tab.
        waitUntil(() -> rows(jobs) == 10);
        scrollToEnd(jobs);
        waitUntil(() -> rows(jobs) == 20);
        scrollToEnd(jobs);
        waitUntil(() -> rows(jobs) == 24);
        assertEquals("同城配送员", title(jobs, 23));
        // The last page was short, so paging has stopped.
        scrollToEnd(jobs);
        settle();
        assertEquals(24, rows(jobs));
        clickRow(jobs, 23);
        // The last row, at position 23, carries job id 24.
        assertEquals(24, waitForStarted(JobDetailActivity.class).getIntExtra(JobDetailActivity.JOB_DETAIL_ID, 0));
    }

    @Test
    public void loginGate() {
        // Only a session is opened, with no login, so tabs 3 and 4 and job rows lead to the login
        // screen.
        openSession();
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.qviewpager);
        RecyclerView home = fragment(activity, MainIndexFragment.class).getView().findViewById(R.id.listView);
        waitUntil(() -> rows(home) == 10);
        tap(activity, R.id.layout3);
        waitForStarted(LoginActivity.class);
        tap(activity, R.id.layout4);
        waitForStarted(LoginActivity.class);
        // Both gated tabs open login and leave the pager on page 0.
        assertEquals(0, pager.getCurrentItem());
        clickRow(home, 0);
        waitForStarted(LoginActivity.class);
        // Without a menu page, the second tab is the category list, open without login; its rows are not.
        tap(activity, R.id.layout2);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView cate = fragment(activity, MainCateFragment.class).getView().findViewById(R.id.listView);
        waitUntil(() -> rows(cate) == 10);
        clickRow(cate, 0);
        waitForStarted(LoginActivity.class);
    }
}
