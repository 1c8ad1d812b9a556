/*
 * Connects TakeCashActivity's bound fields and its onViewClicked handler to views in a layout. The
 * constructor looks up each view by id, assigns it to the activity, and gives the three clickable
 * views listeners that forward to onViewClicked. unbind reverses this exactly once, clearing the
 * activity's fields and detaching the listeners through the references kept here.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class TakeCashActivity_ViewBinding implements Unbinder {
  private TakeCashActivity target;

  /**
   * Kept only so that unbind can remove the listener; the same holds for the two view fields
   * below.
   */
  private View tvTakeTotalView;

  private View imgBackView;

  private View btnTakeView;

  public TakeCashActivity_ViewBinding(TakeCashActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TakeCashActivity_ViewBinding(final TakeCashActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the id is missing
    // from the layout.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.tv_can_take_total = Utils.findRequiredViewAsType(source, R.id.tv_can_take_total, "field 'tv_can_take_total'", TextView.class);
    // tv_take_total is both a bound field and a click target, so it is fetched once, cast to
    // TextView, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_take_total, "field 'tv_take_total' and method 'onViewClicked'");
    target.tv_take_total = Utils.castView(view, R.id.tv_take_total, "field 'tv_take_total'", TextView.class);
    tvTakeTotalView = view;
    // The debouncing listener drops taps that arrive in quick succession, which limits repeated
    // submissions from the withdraw button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take, "method 'onViewClicked'");
    btnTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeCashActivity target = this.target;
    // Clearing target below makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.tv_can_take_total = null;
    target.tv_take_total = null;
    target.et_money = null;
    target.rcv = null;

    tvTakeTotalView.setOnClickListener(null);
    tvTakeTotalView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnTakeView.setOnClickListener(null);
    btnTakeView = null;
  }
}
