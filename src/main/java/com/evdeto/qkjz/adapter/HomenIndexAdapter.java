/*
 * Binds home-page job entries into item_index rows. The image is loaded by GlideImgManager with
 * the stored context, then the title, pay text and tags are written through ViewUtils.setTextView.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.constant.Constant;
import com.evdeto.qkjz.modle.JobModle;
import com.evdeto.qkjz.util.GlideImgManager;
import com.evdeto.qkjz.util.ViewUtils;

public class HomenIndexAdapter extends BaseQuickAdapter<JobModle, BaseViewHolder> {
    private Context context;
    private  int index;

    public HomenIndexAdapter( Context context) {
        super(R.layout.item_index);
        this.context = context;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobModle item) {

        ImageView imageView = helper.getView(R.id.civ_tag);
        GlideImgManager.LoadImage(context, item.getJob_image(), imageView);

        ViewUtils.setTextView(helper.getView(R.id.tv_title),item.getJob_title());
        // Pay text is the wages, a slash, then the label Constant.getJobFromat gives for the pay
        // type. For example, wages 80 yield "80/" plus that label.
        ViewUtils.setTextView(helper.getView(R.id.tv_money),item.getJob_wages()+"/"+ Constant.getJobFromat(item.getPay_type()));
        ViewUtils.setTextView(helper.getView(R.id.tv_tip),item.getJob_tags());
    }
}
