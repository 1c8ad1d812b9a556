/*
 * Binds messages into item_msg rows with title, content and time. The title is drawn gray when
 * isUnread returns true and black otherwise. Both branches set the colour, so recycled rows never
 * keep a stale one.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.modle.MessageModle;

public class MsgAdapter extends BaseQuickAdapter<MessageModle, BaseViewHolder> {
    private Context context;
    public MsgAdapter(Context context) {
        super(R.layout.item_msg);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModle item) {
        helper.setText(R.id.tv_title,item.getMessage_title())
                .setText(R.id.tv_msg,item.getMessage_content())
                .setText(R.id.tv_time,item.getMessage_time());

        if(item.isUnread()){
            helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.qmui_config_color_gray_5));
        }else{
            helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.black));
        }
    }
}
