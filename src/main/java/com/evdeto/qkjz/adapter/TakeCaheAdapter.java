/*
 * Shows a list of string amounts and marks at most one as selected by swapping its background
 * drawable.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;

public class TakeCaheAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no layout position, so no row is selected until setSelIndex is called.
     */
    private int selIndex = -1;
    public TakeCaheAdapter(Context context) {
        super(R.layout.item_take_cahe);
        this.context = context;

    }

    /**
     * Always redraws the whole list, even when the index is unchanged.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_num,item);
        if(selIndex==helper.getLayoutPosition()){
            helper.setBackgroundRes(R.id.tv_num,R.drawable.resume_bg_s);
        }else{
            helper.setBackgroundRes(R.id.tv_num,R.drawable.resume_bg_n);
        }
    }
}
