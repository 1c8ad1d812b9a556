/*
 * Connects MainCateFragment's four view fields to the views with matching ids under the given
 * root, and nulls them again on unbind. Each lookup throws, naming the field, when its id is
 * absent or the view has another type.
 */
package com.evdeto.qkjz.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

/**
 * Binds MainCateFragment's four required views by id.
 */
public class MainCateFragment_ViewBinding implements Unbinder {
  private MainCateFragment target;

  public MainCateFragment_ViewBinding(MainCateFragment target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainCateFragment target = this.target;
    // unbind works once: this.target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.mSwipeRefreshLayout = null;
    target.listView = null;
    target.rlLoading = null;
  }
}
