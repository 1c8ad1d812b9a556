/*
 * Connects RecMenuActivity to its layout. It stores the title bar, the refresh layout, the list
 * and the loading overlay in the activity's fields, and routes the back button to onViewClicked.
 * unbind clears those fields and detaches the back listener.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

/**
 * Binds RecMenuActivity's list views and its back button.
 */
public class RecMenuActivity_ViewBinding implements Unbinder {
  private RecMenuActivity target;

  private View viewImgBack;

  /**
   * Looks up every id in the window's decor view.
   */
  public RecMenuActivity_ViewBinding(RecMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecMenuActivity_ViewBinding(final RecMenuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, with the field name in
    // the message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // The back view is kept only so unbind can remove its listener. The activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecMenuActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.listView = null;
    target.rlLoading = null;

    // Detaching the listener stops the back view from calling into the activity after unbind.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
