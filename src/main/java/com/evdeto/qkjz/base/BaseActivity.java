/*
 * Base for screens: onCreate registers the activity with ActivityCollector, makes the status bar
 * translucent with dark icons, sets the subclass layout, binds ButterKnife fields, then calls the
 * initMyView, initMyData and setMyListener hooks in that order, and onDestroy unregisters it. A
 * single LoadingDialog, created on first use, is shared by the showLoading and showMsgLoading
 * variants and closed by dismissLoading.
 */
package com.evdeto.qkjz.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.dialog.LoadingDialog;
import com.evdeto.qkjz.util.ActivityCollector;
import com.evdeto.qkjz.util.ViewUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(provideContentViewId());
        // Binding must follow setContentView, since the bound views are looked up in that layout;
        // the hooks called after it can then use the bound fields.
        ButterKnife.bind(this);
        initMyView();
        initMyData();
        setMyListener();
    }


    /**
     * Layout resource id that onCreate passes to setContentView; each subclass must supply it.
     */
    protected abstract int provideContentViewId();



    /**
     * Sets the view's height to the status-bar height, falling back to ViewUtils when
     * QMUIDisplayHelper reports 0; the view must already have layout params, because
     * getLayoutParams returns null for a view that has none.
     */
    public void setbar(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = QMUIDisplayHelper.getStatusBarHeight(this);
        if (params.height == 0) {
            params.height = ViewUtils.getActivityStatusBarHeight(this);
        }
        view.setLayoutParams(params);
    }




    public void initMyView() {
    }



    public void initMyData() {
    }

    public void showLoading(boolean cancle) {

        showMsgLoading("正在加载", cancle);
    }


    /**
     * Creates the dialog once with the given cancelability, and on later calls only setCancelable
     * changes it; the message is applied only when the dialog was not already showing, so a call
     * while it is visible keeps the old text.
     */
    public void showMsgLoading(String msg, boolean cancle) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, cancle);
        }
        if (loadingDialog.isShowing() == false) {
            loadingDialog.show();
            loadingDialog.setTitle(msg);
        }
        loadingDialog.setCancelable(cancle);
    }

    public void showLoading() {

        showMsgLoading("正在加载");
    }



    public void showMsgLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, true);
        }
        if (loadingDialog.isShowing() == false) {
            // show() must come before setLoadingMsg: the dialog's onCreate, which assigns its
            // title view, runs during the first show().
            loadingDialog.show();
            loadingDialog.setLoadingMsg(msg);
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }




    /**
     * Clears the adapter's list before setting the empty view, so the hint always replaces current
     * rows. noData selects the no-data image; false selects the error image.
     */
    public void setAdapterHint(BaseQuickAdapter adapter, boolean noData, String hint) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        View noMessage = getLayoutInflater().inflate(R.layout.app_no_message_img, null);
        ConstraintLayout layoutMessage = noMessage.findViewById(R.id.cl_no_message);
        TextView tvTitle = noMessage.findViewById(R.id.app_title);

        ImageView imageView2 = noMessage.findViewById(R.id.app_imageview2);
        if (noData) {
            imageView2.setImageResource(R.drawable.no_message);
        } else {
            imageView2.setImageResource(R.drawable.icon_unusual);
        }

        tvTitle.setText(hint);
        layoutMessage.setVisibility(View.VISIBLE);
        adapter.setEmptyView(noMessage);

    }


    public void setMyListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }
}
