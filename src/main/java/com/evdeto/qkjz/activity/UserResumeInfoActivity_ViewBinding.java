/*
 * Connects UserResumeInfoActivity to its layout. The constructor finds each view by id in the
 * source view, stores it in the activity's fields and attaches click listeners that forward to
 * onViewClicked, and unbind undoes all of this. The one-argument constructor uses the activity
 * window's decor view as the source. Binding must happen after the layout is set, because every
 * lookup is required and fails with its description string when the id is absent. Each click view
 * is also kept here so unbind can detach its listener.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class UserResumeInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the binding as already cleared.
   */
  private UserResumeInfoActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove each one; btn_save, img_back
   * and ll_age have no field in the activity, so these are their only references here.
   */
  private View civSex1ClickView;
  private View civSex2ClickView;
  private View ll1ClickView;
  private View ll2ClickView;
  private View ll3ClickView;
  private View tvNextClickView;
  private View btnSaveClickView;
  private View imgBackClickView;
  private View llAgeClickView;

  public UserResumeInfoActivity_ViewBinding(UserResumeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserResumeInfoActivity_ViewBinding(final UserResumeInfoActivity target, View source) {
    this.target = target;

    View view;
    // viewTop is only looked up and gets no listener.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.civ_sex1, "field 'civSex1' and method 'onViewClicked'");
    target.civSex1 = Utils.castView(view, R.id.civ_sex1, "field 'civSex1'", QMUIRadiusImageView.class);
    civSex1ClickView = view;
    // The debouncing listener guards against rapid repeat taps and hands the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_sex2, "field 'civSex2' and method 'onViewClicked'");
    target.civSex2 = Utils.castView(view, R.id.civ_sex2, "field 'civSex2'", QMUIRadiusImageView.class);
    civSex2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAge and titleBar are for display only and are looked up already cast to TextView.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    // btn_save carries only the click method, so no field is assigned; the same holds for img_back
    // and ll_age below.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    llAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserResumeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its methods must not touch them.
    target.viewTop = null;
    target.civSex1 = null;
    target.civSex2 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvAge = null;
    target.tvNext = null;
    target.titleBar = null;

    // Removing each listener breaks the link from the view back to the activity; all nine click
    // views were assigned in the constructor, so none is null here.
    civSex1ClickView.setOnClickListener(null);
    civSex1ClickView = null;
    civSex2ClickView.setOnClickListener(null);
    civSex2ClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    llAgeClickView.setOnClickListener(null);
    llAgeClickView = null;
  }
}
