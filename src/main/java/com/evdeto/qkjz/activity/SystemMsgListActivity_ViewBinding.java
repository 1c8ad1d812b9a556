/*
 * Connects SystemMsgListActivity's refresh layout, top view, title and list to its fields. It
 * attaches click listeners to two views, the back button and tv_node, and both forward to the same
 * onViewClicked, which tells them apart by id. unbind clears the fields and removes both
 * listeners. The single-argument constructor searches the activity window's decor view. Each
 * required lookup throws if its id or type is missing from the layout.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class SystemMsgListActivity_ViewBinding implements Unbinder {
  private SystemMsgListActivity target;

  /**
   * Back button kept so that unbind can remove its listener.
   */
  private View view2131230985;

  /**
   * The tv_node view kept so that unbind can remove its listener.
   */
  private View view2131231363;

  public SystemMsgListActivity_ViewBinding(SystemMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgListActivity_ViewBinding(final SystemMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for the second clickable view after the first reference
    // has been stored in its field.
    view = Utils.findRequiredView(source, R.id.tv_node, "method 'onViewClicked'");
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgListActivity target = this.target;
    // A second call to unbind fails here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.viewTop = null;
    target.titleView = null;
    target.listView = null;

    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
  }
}
