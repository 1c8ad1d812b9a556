/*
 * Connects ShowAdsDialog to its content view. It stores the ad image in the dialog's field and
 * sends clicks on the image and on the close icon to onViewClicked. unbind clears the field and
 * detaches both listeners.
 */
package com.evdeto.qkjz.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdeto.qkjz.R;

/**
 * Connects ShowAdsDialog's ad image and close icon to its layout.
 */
public class ShowAdsDialog_ViewBinding implements Unbinder {
  private ShowAdsDialog target;

  private View viewImgAds;

  private View viewImgClose;

  public ShowAdsDialog_ViewBinding(ShowAdsDialog target) {
    // Binds against the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShowAdsDialog_ViewBinding(final ShowAdsDialog target, View source) {
    this.target = target;

    View view;
    // The ad image is both a field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.img_ads, "field 'imgAds' and method 'onViewClicked'");
    target.imgAds = Utils.castView(view, R.id.img_ads, "field 'imgAds'", ImageView.class);
    viewImgAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowAdsDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAds = null;

    // Removing both listeners stops clicks on the views from reaching the dialog after unbind.
    viewImgAds.setOnClickListener(null);
    viewImgAds = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
