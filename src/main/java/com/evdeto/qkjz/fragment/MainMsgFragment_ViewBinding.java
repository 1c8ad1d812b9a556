/*
 * Connects MainMsgFragment to its layout. The constructor fills the three view fields by id and
 * routes taps on tv_kefu, rl1 and rl2 to onViewClicked through debounced listeners, keeping those
 * views so unbind can detach them. unbind clears the fields and listeners once; a repeat call
 * throws.
 */
package com.evdeto.qkjz.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class MainMsgFragment_ViewBinding implements Unbinder {
  private MainMsgFragment target;

  private View tvKefuView;

  private View rl1View;

  private View rl2View;

  public MainMsgFragment_ViewBinding(final MainMsgFragment target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // These click targets have no field in the fragment, so each is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMsgFragment target = this.target;
    // Checking target for null after reading it makes a second unbind fail fast instead of
    // dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.listView = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are detached before the references are dropped, so the rows stop calling into the
    // fragment.
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
