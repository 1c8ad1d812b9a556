/*
 * Connects an InitDialog to its layout: the constructor fills tvContent and routes taps on
 * tv_cancel and tv_confirm to onViewClicked through DebouncingOnClickListener, keeping both views
 * so unbind can detach the listeners and clear every reference.
 */
package com.evdeto.qkjz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class InitDialog_ViewBinding implements Unbinder {
  private InitDialog target;

  private View view7f0800b6;

  private View view7f0800cd;

  @UiThread
  public InitDialog_ViewBinding(InitDialog target) {
    // Uses the dialog window's decor view as the source for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitDialog_ViewBinding(final InitDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the source, so the layout must contain
    // all three views.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitDialog target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
  }
}
