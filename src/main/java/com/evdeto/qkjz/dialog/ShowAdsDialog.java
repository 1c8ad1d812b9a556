/*
 * A dialog that shows a popup ad image. It takes the ad model and an optional listener when it is
 * built. onCreate inflates the layout, binds it, sizes the window and loads the image. Tapping the
 * image runs the listener and then dismisses the dialog. Tapping the close icon only dismisses it.
 */
package com.evdeto.qkjz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.modle.IndexAdModle;
import com.evdeto.qkjz.util.GlideImgManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Home popup ad. Tapping the image runs the listener and closes the dialog; the close icon only
 * closes it.
 */
public class ShowAdsDialog extends Dialog {

    /**
     * Its image URL is read once, in onCreate.
     */
    private IndexAdModle adModle;
    private OnMyClickListener onMyClickListener;

    @BindView(R.id.img_ads)
    ImageView imgAds;

    public ShowAdsDialog(Context context, IndexAdModle adModle, OnMyClickListener onMyClickListener) {
        // Uses the CustomDialog style for the window's look.
        super(context, R.style.CustomDialog);
        this.adModle = adModle;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_show_ads, null);
        setContentView(view);
        // Binding must come before any use of imgAds, because the field is empty until this call.
        ButterKnife.bind(this, view);
        getWindow().setGravity(Gravity.CENTER);
        // The width matches the screen and the height fits the content. The decor padding then
        // leaves a 40 dp margin on each side, converted to pixels for the device's screen density.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 40);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        // The image loads after the view is bound and sized, so it goes into the ImageView that is
        // on screen.
        GlideImgManager.LoadImage(getContext(), adModle.getImage_url(), imgAds);
    }

    @OnClick({R.id.img_ads, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ads:
                // The listener may be null. In that case a tap on the image only closes the
                // dialog.
                if (onMyClickListener != null) {
                    onMyClickListener.onClick();
                }
                // The dialog is dismissed after the listener runs.
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Called once per tap on the ad image, before the dialog closes.
     */
    public interface OnMyClickListener {
        void onClick();
    }
}
