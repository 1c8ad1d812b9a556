/*
 * Binder for BandAccountActivity that assigns the top view, title and account input, and forwards
 * debounced clicks on the back and confirm buttons to onViewClicked. unbind reverses this and
 * fails if called twice.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

public class BandAccountActivity_ViewBinding implements Unbinder {
  private BandAccountActivity target;

  private View imgBackView;

  private View btnOkView;

  public BandAccountActivity_ViewBinding(BandAccountActivity target) {
    // Uses the decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public BandAccountActivity_ViewBinding(final BandAccountActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    // The quoted name appears in the error thrown if edt_account is absent or not an EditText.
    target.edt_account = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edt_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    // The confirm button goes through the same debouncing, which limits rapid repeat submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BandAccountActivity target = this.target;
    // A null target means the binding was already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.edt_account = null;

    // Listeners are cleared before the view references are dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
