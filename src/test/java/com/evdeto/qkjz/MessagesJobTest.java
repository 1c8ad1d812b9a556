/*
 * Checks the messages tab, the notice and message lists, a notice's detail and the customer
 * service link, against the account data and notices on the test server. Tests seed or read
 * account.messages, account.readNotices and server.notices directly, so each assertion compares
 * screen state with server state. tab finds a tab fragment's view in a main screen, and MeJobTest
 * also uses it.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.qkjz.activity.SystemMsgDetailActivity;
import com.evdeto.qkjz.activity.SystemMsgListActivity;
import com.evdeto.qkjz.activity.WebViewActivity;
import com.evdeto.qkjz.fragment.MainMsgFragment;
import com.evdeto.qkjz.stub.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The messages tab, the notice and message lists, a message's detail, customer service. */
public class MessagesJobTest extends AppTestBase {

    /** The view of a tab's fragment in the main screen's pager. */
    static View tab(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment of the given class. With none, it throws
        // AssertionError naming the class rather than returning null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(cls);
    }

    @Test
    public void tabListsDetailAndService() {
        logIn();
        StubServer.Account account = server.accounts.get(MOBILE);
        for (int id = 1001; id <= 1010; id++) {
            // Ten copies of the first message, with ids 1001 to 1010, are added, so the tab's list
            // fills a first page of 10 rows and pages to 12.
            JsonObject message = account.messages.get(0).deepCopy();
            message.addProperty("message_id", id);
            account.messages.add(message);
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layout3);
        View tab = tab(main, MainMsgFragment.class);
        RecyclerView tabList = tab.findViewById(R.id.listView);
        waitUntil(() -> rows(tabList) == 10);
        ListScreenSteps.scrollToEnd(tabList);
        waitUntil(() -> rows(tabList) == 12);

        tab.findViewById(R.id.tv_kefu).performClick();
        Intent service = waitForStarted(WebViewActivity.class);
        // Customer service opens a web view, checked through its web_title extra.
        assertEquals("客服", service.getStringExtra("web_title"));

        tab.findViewById(R.id.rl1).performClick();
        Intent notices = waitForStarted(SystemMsgListActivity.class);
        SystemMsgListActivity list = start(SystemMsgListActivity.class, notices);
        assertEquals("系统公告", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView listView = list.findViewById(R.id.listView);
        // Waits both for every notice to be bound and for a child view to exist, because the click
        // needs a laid-out row.
        waitUntil(() -> rows(listView) == server.notices.size() && listView.getChildCount() > 0);
        listView.getChildAt(0).performClick();
        Intent open = waitForStarted(SystemMsgDetailActivity.class);
        int newest = server.notices.size();
        // The first row is the newest notice, whose id equals the number of notices.
        assertEquals(newest, open.getIntExtra(SystemMsgDetailActivity.SYSTEM_MSG_ID, 0));

        SystemMsgDetailActivity detail = start(SystemMsgDetailActivity.class, open);
        // Notices are held oldest first, so the newest is at index size minus one.
        String content = server.notices.get(newest - 1).get("notice_content").getAsString();
        assertEquals(content, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // Opening the detail records the notice as read on the account.
        waitUntil(() -> account.readNotices.contains(newest));
    }

    /** "Read all" marks what its list shows: the notices on the notices list, the messages on the other. */
    @Test
    public void readAllMarksItsOwnList() {
        logIn();
        StubServer.Account account = server.accounts.get(MOBILE);
        // SYSTEM_MSG_TYPE 0 selects the notices list; the second screen uses 1 for the message
        // list.
        SystemMsgListActivity notices = start(SystemMsgListActivity.class, new Intent().putExtra(SystemMsgListActivity.SYSTEM_MSG_TYPE, 0));
        click(notices, R.id.tv_node);
        waitForToast("操作成功");
        assertEquals(server.notices.size(), account.readNotices.size());
        assertTrue(account.messages.stream().noneMatch(m -> m.get("unread").getAsBoolean()));

        SystemMsgListActivity messages = start(SystemMsgListActivity.class, new Intent().putExtra(SystemMsgListActivity.SYSTEM_MSG_TYPE, 1));
        click(messages, R.id.tv_node);
        waitUntil(() -> account.messages.stream().allMatch(m -> m.get("unread").getAsBoolean()));
    }
}
