/*
 * Binder for ApplyJobSuccessActivity that assigns viewTop and tvPhone and routes debounced clicks
 * on the back button and the contact row to onViewClicked. unbind nulls the fields and listeners
 * and may run only once.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class ApplyJobSuccessActivity_ViewBinding implements Unbinder {
  private ApplyJobSuccessActivity target;

  private View imgBackView;

  private View ll1View;

  public ApplyJobSuccessActivity_ViewBinding(ApplyJobSuccessActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyJobSuccessActivity_ViewBinding(final ApplyJobSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Throws if tv_phone is missing or is not a TextView.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJobSuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvPhone = null;

    // Detaching the listeners keeps the views from holding the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
  }
}
