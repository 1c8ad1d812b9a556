package com.evdeto.qkjz;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;

/** User steps on the list screens that the job tests of LoginJobTest, MainJobTest and ListJobTest share. */
final class ListScreenSteps {
    private ListScreenSteps() {
    }

    /** Clicks after idling, so ButterKnife's one-click-per-frame guard lets the click through. */
    static void tap(View view) {
        // This idles before the click, unlike AppTestBase.click, which idles after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view);
        view.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Lets a frame pass, so the lists lay out and bind their rows. */
    static void frame() {
        // Advances looper time only; rows bound by this are there for the next
        // findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls to the last row; binding it makes the adapter ask for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // Needs an adapter that is set. With no rows, the position is -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
    }

    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits a while for answers that should not come. */
    static void settle() {
        // Ten rounds of 50 ms real sleep, about half a second, running the looper between them so
        // any answer would be handled.
        for (int i = 0; i < 10; i++) {
            frame();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        frame();
    }

    /** The user's pull-down gesture: the layout shows its spinner and calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public call that fires its listener, so the private field
        // mListener is read by reflection. A rename in the library breaks this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) alone does not call the listener, so both steps are done, spinner
        // first, as a real pull does.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
