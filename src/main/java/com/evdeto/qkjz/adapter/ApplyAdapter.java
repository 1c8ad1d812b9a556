/*
 * Binds a user's job-application records into list rows and wires two buttons on each row. The
 * stage number given at construction decides which status label and date a row shows. One button
 * opens the feedback screen. The other opens ApplyJobSuccessActivity with the record's contact
 * details, or shows a toast when there are none. The private cancel method sends an order-cancel
 * request for the row at a position. On success it drops that row and redraws the list, with the
 * host activity's loading indicator shown and hidden around the request.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.activity.ApplyJobSuccessActivity;
import com.evdeto.qkjz.activity.FaceBackActivity;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.MyJobListModle;
import com.evdeto.qkjz.util.RDZToast;
import com.evdeto.qkjz.util.ViewUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ApplyAdapter extends BaseQuickAdapter<MyJobListModle, BaseViewHolder> {
    /**
     * Stage selector read in convert. Values 1 to 4 pick which timestamp and status label a row
     * shows; any other value leaves the status blank and the time as a single space.
     */
    private int type = 0;
    private Context context;

    public ApplyAdapter(int type, Context context) {
        super(R.layout.item_apply);
        this.type = type;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyJobListModle item) {
        ViewUtils.setTextView((helper.getView(R.id.tv_name)), item.getJob_title());

        TextView mTvDes = helper.getView(R.id.tv_desc);
        TextView mTvStatus = helper.getView(R.id.tvstatus);
        // Default used when type is outside 1 to 4, so the description becomes the address, three
        // spaces and this blank.
        String time = " ";

        if (type == 1) {
            time = item.getCreate_time();
            ViewUtils.setTextView(mTvStatus, "已报名");
        } else if (type == 2) {
            time = item.getAccept_time();
            ViewUtils.setTextView(mTvStatus, "已录用");
        } else if (type == 3) {
            time = item.getWork_time();
            ViewUtils.setTextView(mTvStatus, "已到岗");
        } else if (type == 4) {
            time = item.getPay_time();
            ViewUtils.setTextView(mTvStatus, "已结算");
        } else {
            ViewUtils.setTextView(mTvStatus, "  ");
        }
        // Example: address "A" and time "T" give "A   T". An empty or null address gives just "T".
        if (TextUtils.isEmpty(item.getJob_address())) {
            ViewUtils.setTextView(mTvDes, time);
        } else {
            ViewUtils.setTextView(mTvDes, item.getJob_address() + "   " + time);
        }


        QMUIRoundButton mBtnTousu = helper.getView(R.id.btn_tousu);

        QMUIRoundButton mBtnCall = helper.getView(R.id.btn_call);

        // Listeners are set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        mBtnTousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FaceBackActivity.class));
            }
        });

        mBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact type text gates the call: without it only a toast appears. The
                // number extra is added only when a link value exists, so the next screen may get
                // no number.
                if (!TextUtils.isEmpty(item.getLink_type_text())) {
                    Intent intent = new Intent(context, ApplyJobSuccessActivity.class);
                    if (!TextUtils.isEmpty(item.getLink_value())) {

                        intent.putExtra("link_number_extra", item.getLink_value());
                    }

                    intent.putExtra("link_type_text_extra", item.getLink_type_text());
                    intent.putExtra("link_type_extra", item.getLink_type());
                    context.startActivity(intent);
                } else {
                    RDZToast.showToastCenter("暂无联系方式!");
                }

            }
        });

    }

    /**
     * pos indexes getData() both when the request is sent and again on success. context must be a
     * BaseActivity, or the cast in onStart throws ClassCastException.
     */
    private void cancel(int pos) {

        CommonInterface.orderCancel(getData().get(pos).getJob_order_id(), new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onStart() {
                super.onStart();
                ((BaseActivity) context).showLoading();
            }

            @Override
            public void onMySuccess(BaseModle response) {
                super.onMySuccess(response);

                if (context != null) {
                    getData().remove(pos);
                    // The whole list is redrawn after the removal rather than notifying a single
                    // removed item.
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (context != null) {
                    ((BaseActivity) context).dismissLoading();
                }
            }
        });
    }
}
