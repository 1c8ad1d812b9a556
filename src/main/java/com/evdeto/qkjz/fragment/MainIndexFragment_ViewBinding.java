/*
 * Connects MainIndexFragment to its layout by filling 27 view fields by id and routing clicks on
 * 13 views to the fragment's single onViewClicked method. The constructor does every lookup at
 * once, and a missing id or wrong view type throws there, naming the field or method from the
 * description string. Each clicked view is also kept in a private field, so unbind can remove its
 * listener after the fragment's fields are cleared. unbind may run only once, and target doubles
 * as the marker that the bindings are still live.
 */
package com.evdeto.qkjz.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.view.HomeIndexView;
import com.evdeto.qkjz.widget.MyRoundLinesIndicator;
import com.youth.banner.Banner;

/**
 * Binds MainIndexFragment's fields and click handlers to views in its layout, and clears them
 * again on unbind.
 */
public class MainIndexFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from the constructor until unbind, which checks it to refuse a second call.
   */
  private MainIndexFragment target;

  /**
   * Each of these 13 fields holds a view that has a click listener. Eight of them (llLoction,
   * btnSearch, imgRedBag and ll1 to ll5) have no field on the fragment, so these are the only
   * references unbind can use to detach them.
   */
  private View tvMoreView;

  private View imgTag1View;

  private View imgTag2View;

  private View imgTag3View;

  private View imgTag4View;

  private View llLoctionView;

  private View btnSearchView;

  private View imgRedBagView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View ll5View;

  public MainIndexFragment_ViewBinding(final MainIndexFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener, from its lookup through the cast to the
    // listener setup.
    View view;
    // findRequired fails at bind time if the id is missing from the layout.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // The class argument is checked against the found view, so changing a view's type in the
    // layout without changing it here throws at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyRoundLinesIndicator.class);
    target.indeView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indeView'", HomeIndexView.class);
    target.rlTop1 = Utils.findRequiredView(source, R.id.rlTop1, "field 'rlTop1'");
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.imgTop1 = Utils.findRequiredViewAsType(source, R.id.imgTop1, "field 'imgTop1'", ImageView.class);
    target.imgTop2 = Utils.findRequiredViewAsType(source, R.id.imgTop2, "field 'imgTop2'", ImageView.class);
    target.imgTop3 = Utils.findRequiredViewAsType(source, R.id.imgTop3, "field 'imgTop3'", ImageView.class);
    target.imgTop4 = Utils.findRequiredViewAsType(source, R.id.imgTop4, "field 'imgTop4'", ImageView.class);
    target.imgTop5 = Utils.findRequiredViewAsType(source, R.id.imgTop5, "field 'imgTop5'", ImageView.class);
    target.listView0 = Utils.findRequiredViewAsType(source, R.id.listView0, "field 'listView0'", RecyclerView.class);
    // The description names both the field and the method, so a missing tv_more reports that both
    // depend on it.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    // castView reuses the view already found and only checks its type, so the view is looked up
    // once for both the field and the listener.
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // been posted, so a fast double tap calls onViewClicked once. The anonymous listener captures
    // target, so the view keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onViewClicked has to tell the 13 views apart
        // by that argument.
        target.onViewClicked(p0);
      }
    });
    // llRec is bound between the click views but gets no listener.
    target.llRec = Utils.findRequiredViewAsType(source, R.id.llRec, "field 'llRec'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tag1, "field 'imgTag1' and method 'onViewClicked'");
    target.imgTag1 = Utils.castView(view, R.id.img_tag1, "field 'imgTag1'", ImageView.class);
    imgTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tag2, "field 'imgTag2' and method 'onViewClicked'");
    target.imgTag2 = Utils.castView(view, R.id.img_tag2, "field 'imgTag2'", ImageView.class);
    imgTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tag3, "field 'imgTag3' and method 'onViewClicked'");
    target.imgTag3 = Utils.castView(view, R.id.img_tag3, "field 'imgTag3'", ImageView.class);
    imgTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tag4, "field 'imgTag4' and method 'onViewClicked'");
    target.imgTag4 = Utils.castView(view, R.id.img_tag4, "field 'imgTag4'", ImageView.class);
    imgTag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have only a listener and no fragment field, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_loction, "method 'onViewClicked'");
    llLoctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_red_bag, "method 'onViewClicked'");
    imgRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll1 to ll5 each get their own listener object, and all of them end in the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onViewClicked'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onViewClicked'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainIndexFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the bound views.
    target.viewTop = null;
    target.tvCity = null;
    target.edSearch = null;
    target.listView = null;
    target.mSwipeRefreshLayout = null;
    target.rlLoading = null;
    target.banner = null;
    target.indicator = null;
    target.indeView = null;
    target.rlTop1 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.imgTop1 = null;
    target.imgTop2 = null;
    target.imgTop3 = null;
    target.imgTop4 = null;
    target.imgTop5 = null;
    target.listView0 = null;
    target.tvMore = null;
    target.llRec = null;
    target.imgTag1 = null;
    target.imgTag2 = null;
    target.imgTag3 = null;
    target.imgTag4 = null;

    // Listeners are removed here because, once these fields are cleared, no reference to the views
    // is left in this class. Without this step each view would still hold a listener that captures
    // the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    imgTag1View.setOnClickListener(null);
    imgTag1View = null;
    imgTag2View.setOnClickListener(null);
    imgTag2View = null;
    imgTag3View.setOnClickListener(null);
    imgTag3View = null;
    imgTag4View.setOnClickListener(null);
    imgTag4View = null;
    llLoctionView.setOnClickListener(null);
    llLoctionView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    imgRedBagView.setOnClickListener(null);
    imgRedBagView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
  }
}
