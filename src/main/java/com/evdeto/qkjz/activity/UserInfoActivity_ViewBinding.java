/*
 * Connects UserInfoActivity's eight view fields to the layout and sends taps on the save,
 * delete-account, back and avatar-row views to the activity's onViewClicked method, which tells
 * them apart by view id. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind also clears the activity fields and may run only once.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 用户资料设置界面
 *
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewBtnSave;
  private View viewBtnExit;
  private View viewImgBack;
  private View viewRlHeard;

  /**
   * Searches from the window's decor view, so the content layout must already be set before this
   * constructor runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail if an id is missing or has the wrong class,
    // and the message names the field. The classes given here must match the activity's field
    // types; for example, edit_phone is bound as a TextView.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top,"field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'titleBar'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar,"field 'imgAvatar'", QMUIRadiusImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name,"field 'editName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone,"field 'tvPhone'", TextView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email,"field 'editEmail'", EditText.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account,"field 'editAccount'", EditText.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq,"field 'editQq'", EditText.class);
    // Every listener is debounced and passes the tapped view on, which lets onViewClicked tell the
    // four views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_save,"method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit,"method 'onViewClicked'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back,"method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHeard,"method 'onViewClicked'");
    viewRlHeard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is set to null on the first call, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.imgAvatar = null;
    target.editName = null;
    target.tvPhone = null;
    target.editEmail = null;
    target.editAccount = null;
    target.editQq = null;

    // Removing the listeners drops the anonymous listeners' references to the activity that this
    // binding captured.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlHeard.setOnClickListener(null);
    viewRlHeard = null;
  }
}
