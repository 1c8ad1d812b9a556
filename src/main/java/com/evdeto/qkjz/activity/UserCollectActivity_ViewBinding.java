/*
 * Connects the collection-list screen's views to fields of a UserCollectActivity and sends taps on
 * the back image to its onViewClicked method. The constructor searches the layout for each id and
 * stores the views in the activity's fields. It also keeps the back view in a field of its own, so
 * unbind can later clear the activity fields and remove that view's listener.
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

/**
 * 我的收藏
 *
 */
public class UserCollectActivity_ViewBinding implements Unbinder {
  private UserCollectActivity target;

  private View viewImgBack;

  /**
   * Searches from the activity window's decor view, so every id below must already be present in
   * the layout when this runs.
   */
  public UserCollectActivity_ViewBinding(UserCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCollectActivity_ViewBinding(final UserCollectActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top,"field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'titleBar'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    // The view is also stored in viewImgBack so that unbind can remove the listener. The
    // debouncing wrapper ignores repeated taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.img_back,"method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCollectActivity target = this.target;
    // The target is set to null on the first call, so a second unbind fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.viewTop = null;
    target.titleBar = null;
    target.listView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
