/*
 * Binds job summaries into item_categroy rows. Each row gets a title, tags, a pay string and the
 * job image, which is loaded through GlideImgManager with the stored context. The pay string is
 * the wages, a slash, and the text Constant.getJobFromat returns for the pay type.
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

public class CategroyAdapter extends BaseQuickAdapter<JobModle, BaseViewHolder> {
    private Context context;
    public CategroyAdapter(Context context) {
        super(R.layout.item_categroy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobModle item) {
        helper.setText(R.id.tv_title,item.getJob_title())
                .setText(R.id.tv_tip,item.getJob_tags())
                .setText(R.id.tv_money,item.getJob_wages()+"/"+ Constant.getJobFromat(item.getPay_type()));

        ImageView imageView = helper.getView(R.id.civ_tag);
        GlideImgManager.LoadImage(context, item.getJob_image(), imageView);
    }
}
