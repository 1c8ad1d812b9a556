/*
 * Shows the user's saved jobs and lets each row remove its job through CommonInterface.jobRemove.
 * The host activity's loading indicator is shown while the request runs. On success the item is
 * dropped from the adapter data, the list is redrawn and a toast appears. When no items remain,
 * the activity's empty-state hint is set on this adapter.
 */
package com.evdeto.qkjz.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.base.BaseActivity;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.http.CommonInterface;
import com.evdeto.qkjz.http.MyModelRequestCallback;
import com.evdeto.qkjz.modle.BaseModle;
import com.evdeto.qkjz.modle.JobCollectionInfo;
import com.evdeto.qkjz.util.RDZToast;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CollectAdapter extends BaseQuickAdapter<JobCollectionInfo, BaseViewHolder> {
    private BaseActivity baseActivity;
    public CollectAdapter(BaseActivity baseActivity) {
        super(R.layout.item_collect);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCollectionInfo item) {

        // Example: wages 150 give "150/" followed by whatever Constant.getJobFromat returns for
        // the pay type.
        String price = item.getJob_wages()+"/"+ Constant.getJobFromat(item.getPay_type());

        helper.setText(R.id.tv_name,item.getJob_title())
                .setText(R.id.tv_time,item.getCollect_time())
                .setText(R.id.tv_price,price)
                .setText(R.id.tv_desc,item.getJob_address())
                .setText(R.id.tv_addr,item.getArea_name());

        QMUIRoundButton mBtnCancel = helper.getView(R.id.btn_cancel);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonInterface.jobRemove(item.getJob_id(), new MyModelRequestCallback<BaseModle>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each callback skips its UI work when the adapter was built with a null
                        // activity.
                        if(baseActivity!=null){
                            baseActivity.showLoading();
                        }
                    }

                    @Override
                    public void onMySuccess(BaseModle response) {
                        super.onMySuccess(response);
                        if(baseActivity!=null){

                            // Removes by object rather than by position, so the captured item is
                            // still found if rows shifted while the request was in flight. If the
                            // item is no longer in the list, nothing is removed.
                            getData().remove(item);
                            notifyDataSetChanged();
                            RDZToast.showToastCenter("取消成功");
                            // Checked after the removal, so deleting the last row switches the
                            // list to the empty-state message.
                            if(getData().size()==0){
                                baseActivity.setAdapterHint(CollectAdapter.this,true,"暂无相关信息~");
                            }

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(baseActivity!=null){
                            baseActivity.dismissLoading();
                        }
                    }


                });
            }
        });

    }
}
