/*
 * Connects JobDetailActivity to its layout. The constructor looks up each view by resource id and
 * assigns it to the matching field of the activity. It also attaches debounced click listeners to
 * four views, and each forwards to onViewClicked, which switches on the view id. The four
 * view-holding fields keep those clickable views so that unbind can detach their listeners. unbind
 * clears every bound field and listener and may run only once per binding.
 */
package com.evdeto.qkjz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which any further unbind call fails.
   */
  private JobDetailActivity target;

  private View view2131231057;

  private View view2131230985;

  private View view2131231056;

  private View view2131230835;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception with this description when the id is absent from
    // the layout, so the layout must contain every id bound here.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'tvJobPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvReleaseTime'", TextView.class);
    // ll2 is both a bound field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    view2131231057 = view;
    // A DebouncingOnClickListener ignores further clicks that arrive before the first one is
    // handled. This limits duplicate requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.llTop1, "field 'llTop1'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.jobRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_yq, "field 'jobRequire'", TextView.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.llTop2, "field 'llTop2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWorkDetail = Utils.findRequiredViewAsType(source, R.id.tv_work_detail, "field 'tvWorkDetail'", TextView.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.llTop3, "field 'llTop3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.llTop4 = Utils.findRequiredViewAsType(source, R.id.llTop4, "field 'llTop4'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_work_addr, "field 'tvAddr'", TextView.class);
    target.llTop5 = Utils.findRequiredViewAsType(source, R.id.llTop5, "field 'llTop5'", LinearLayout.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvCompanyDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_msg, "field 'tvCompanyDetail'", TextView.class);
    target.btnTags = Utils.findRequiredViewAsType(source, R.id.btn_tags, "field 'btnTags'", QMUIRoundButton.class);
    // img_back, ll1 and btn_tousu are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tousu, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call throws IllegalStateException instead of
   * clearing the fields twice.
   */
  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind. Any later use of
    // these fields would then find null.
    target.viewTop = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.tvStatus = null;
    target.tvNum = null;
    target.titleBar = null;
    target.tvTip = null;
    target.tvJobName = null;
    target.tvJobPrice = null;
    target.tvDesc = null;
    target.tvReleaseTime = null;
    target.ll2 = null;
    target.llBtn = null;
    target.llParent = null;
    target.rlLoading = null;
    target.llTop1 = null;
    target.view1 = null;
    target.jobRequire = null;
    target.llTop2 = null;
    target.view2 = null;
    target.tvWorkDetail = null;
    target.llTop3 = null;
    target.view3 = null;
    target.tvWorkTime = null;
    target.llTop4 = null;
    target.view4 = null;
    target.tvAddr = null;
    target.llTop5 = null;
    target.view5 = null;
    target.tvCompanyDetail = null;
    target.btnTags = null;

    // Removing the listeners breaks the reference from each view back to the activity through
    // onViewClicked.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
