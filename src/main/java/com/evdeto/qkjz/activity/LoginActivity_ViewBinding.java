/*
 * Connects LoginActivity's annotated fields and its onViewClicked handler to the views of a given
 * root. Construction looks up each id, assigns the fields and attaches click listeners to the five
 * clickable views. unbind reverses this: it nulls the fields and detaches those listeners, and it
 * may be called only once.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These hold the clickable views so that unbind can remove their listeners after the target's
   * own fields are nulled. Three of them have no field on the target.
   */
  private View viewLoginBtn;
  private View viewImgCheck;
  private View viewImgBack;
  private View viewRlLogin;
  private View viewTvLogin;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the activity's whole
   * content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a layout missing any of these ids fails at bind time rather
    // than later with a null field.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_auto_login, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.btn_auto_login, "field 'loginBtn'", QMUIRoundButton.class);
    viewLoginBtn = view;
    // DebouncingOnClickListener drops a second click that arrives in rapid succession, which
    // limits double starts of login or navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onViewClicked'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    viewImgCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back, rl_login and tv_login are bound only for clicks; LoginActivity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onViewClicked'");
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewBg = null;
    target.progressbar = null;
    target.titleBar = null;
    target.tvAgree = null;
    target.loginBtn = null;
    target.imgCheck = null;

    // Removes the listeners so the views no longer call into the activity after the bindings are
    // cleared.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewImgCheck.setOnClickListener(null);
    viewImgCheck = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
