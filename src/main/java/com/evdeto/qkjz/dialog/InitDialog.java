/*
 * Full-width, non-cancelable consent dialog whose text holds two clickable links that open
 * WebViewActivity with the service-agreement and privacy URLs from Constant. The constructor keeps
 * the hosting activity, used to start those screens, and a listener; onCreate inflates the layout,
 * binds views, sizes the window and then builds the styled text. The cancel and confirm buttons
 * both close the dialog and report to the listener through dismiss() or onClick().
 */
package com.evdeto.qkjz.dialog;

import static com.evdeto.qkjz.constant.Constant.USER_FW;
import static com.evdeto.qkjz.constant.Constant.USER_YS;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.qkjz.R;
import com.evdeto.qkjz.activity.WebViewActivity;
import com.evdeto.qkjz.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class InitDialog extends Dialog {

    private BaseActivity baseActivity;
    private OnMyClickListener onMyClickListener;

    public InitDialog(BaseActivity context, OnMyClickListener onMyClickListener) {
        super(context, R.style.CustomDialog);
        this.baseActivity = context;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_init, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Horizontal 20dp padding on the decor view keeps the match-parent window away from the
        // screen edges.
        padding(QMUIDisplayHelper.dp2px(getContext(), 20), 0, QMUIDisplayHelper.dp2px(getContext(), 20), 0);
        // Neither the back key nor an outside tap closes the dialog, leaving the two buttons to
        // end it.
        setCancelable(false);
        // initData runs after ButterKnife.bind because it writes into the bound tvContent.
        initData();
    }

    /**
     * Applies padding to the window's decor view and returns this so calls can be chained.
     */
    public InitDialog padding(int left, int top, int right, int bottom) {
        //设置Dialog的padding值
        getWindow().getDecorView().setPadding(left, top, right, bottom);
        return this;
    }

    @BindView(R.id.tv_content)
    TextView tvContent;


    private void initData() {


        SpannableString spanString = new SpannableString("        请你务必审慎阅读、充分理解里面“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供服务，我们需要收集您的设备信息、操作日志等信息用于分析、优化应用性能。\n        你可阅读" +
                "《服务协议》" + "和" +
                "《隐私政策》" +
                "了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。" );

        // Color spans set the link text color, since the clickable spans below replace
        // updateDrawState without calling super and so do not apply the default link color.
        ForegroundColorSpan xieYiColor = new ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.main_color));
        ForegroundColorSpan yinSiColor = new ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.main_color));
        ClickableSpan xieYi = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(baseActivity, WebViewActivity.class);
                intent.putExtra("web_title", "服务协议");
                intent.putExtra("web_url", USER_FW);
                baseActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only removes the underline; the text color comes from xieYiColor.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan yinSi = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(baseActivity, WebViewActivity.class);
                intent.putExtra("web_title", "隐私政策");
                intent.putExtra("web_url", USER_YS);
                baseActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);

            }
        };
        // 《服务协议》 occupies [101, 107), 《隐私政策》 occupies [108, 114)
        spanString.setSpan(xieYi, 101, 107, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(xieYiColor, 101, 107, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(yinSi, 108, 114, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(yinSiColor, 108, 114, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spanString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }




    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the dialog before notifying the listener, while confirm below
                // notifies first and closes afterwards; a null listener is skipped in both cases.
                dismiss();
                if (onMyClickListener != null) {
                    onMyClickListener.dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (onMyClickListener != null) {
                    onMyClickListener.onClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the two buttons: onClick for confirm, dismiss for cancel.
     */
    public interface OnMyClickListener {
        void onClick();

        void dismiss();
    }
}
