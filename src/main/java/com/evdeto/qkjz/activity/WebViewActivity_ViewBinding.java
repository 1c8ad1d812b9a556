/*
 * Wires WebViewActivity to its layout. The constructor looks up six required views by id in the
 * source view and stores them in the activity's fields, and unbind clears them again. The source
 * is the window's decor view when only the activity is given. img_back is the only view that gets
 * a click listener, which forwards to onViewClicked.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.view.X5WebViewWrapper;
import com.evdeto.qkjz.widget.BoldTextView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so unbind can detach the only listener this binding adds.
   */
  private View imgBackClickView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webX5ViewWrapper = Utils.findRequiredViewAsType(source, R.id.webX5ViewWrapper, "field 'webX5ViewWrapper'", X5WebViewWrapper.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleView'", BoldTextView.class);
    // img_back is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.top, "field 'viewBar'");
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw; afterwards the activity's view fields are
    // null and the back button no longer calls into it.
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webX5ViewWrapper = null;
    target.viewTop = null;
    target.rlTop = null;
    target.titleView = null;
    target.imgBack = null;
    target.viewBar = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
