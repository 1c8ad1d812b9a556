/*
 * Connects FaceBackActivity's annotated fields and click handler to the views under a root view.
 * The constructor looks up each required view by id and casts it. It routes clicks on the submit
 * and back views to onViewClicked through debouncing listeners. unbind nulls the fields and
 * detaches both listeners, and calling it a second time throws.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FaceBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FaceBackActivity target;

  /**
   * Kept only so that unbind can detach the click listeners it attached.
   */
  private View submitBtnView;
  private View imgBackView;

  public FaceBackActivity_ViewBinding(FaceBackActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FaceBackActivity_ViewBinding(final FaceBackActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'etMsg'", EditText.class);
    View view;
    // A single lookup serves both the submitBtn field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", QMUIRoundButton.class);
    submitBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The back image has a click binding only and no field, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceBackActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.editMobile = null;
    target.etMsg = null;
    target.submitBtn = null;
    target.tvNum = null;

    // Detaching the listeners drops their references to the activity after unbind.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
