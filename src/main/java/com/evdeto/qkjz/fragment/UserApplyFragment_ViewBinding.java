/*
 * ButterKnife binding for UserApplyFragment. The constructor looks up the swipe layout, the
 * loading overlay and the list by id inside the given root view and assigns them to the fragment's
 * fields. unbind nulls those three fields and drops its reference to the fragment.
 */
package com.evdeto.qkjz.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class UserApplyFragment_ViewBinding implements Unbinder {
  private UserApplyFragment target;

  public UserApplyFragment_ViewBinding(UserApplyFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserApplyFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlLoading = null;
    target.listView = null;
  }
}
