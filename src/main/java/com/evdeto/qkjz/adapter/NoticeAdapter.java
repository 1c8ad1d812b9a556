/*
 * Binds notices into the item_msg layout that messages also use, filling in the title, content and
 * creation time. The title turns gray when isUnread returns true and black otherwise, and it is
 * set in both branches so recycled rows show the right colour.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.modle.NoticeModle;

public class NoticeAdapter extends BaseQuickAdapter<NoticeModle, BaseViewHolder> {
    private Context context;
    public NoticeAdapter(Context context) {
        super(R.layout.item_msg);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModle item) {
        helper.setText(R.id.tv_title,item.getNotice_title())
                .setText(R.id.tv_msg,item.getNotice_content())
                .setText(R.id.tv_time,item.getCreate_time());

        if(item.isUnread()){
            helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.qmui_config_color_gray_5));
        }else{
            helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.black));
        }
    }
}
