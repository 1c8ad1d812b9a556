/*
 * Renders tag-group tabs and highlights the one whose layout position equals the stored index.
 * Callers change the selection through setIndex and read it back through getIndex.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdeto.qkjz.R;
import com.evdeto.qkjz.modle.ImdexTagGroup;
import com.evdeto.qkjz.util.ViewUtils;

public class HomenIndexSelAdapter extends BaseQuickAdapter<ImdexTagGroup, BaseViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int index = 0;

    public HomenIndexSelAdapter(Context context) {
        super(R.layout.item_index_sel);
        this.context = context;
    }

    public void setIndex(int index) {
        // Redraws only when the index actually changes, so reselecting the current tab triggers no
        // refresh.
        if(this.index!=index){
            this.index = index;
            notifyDataSetChanged();
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImdexTagGroup item) {
        ImageView img1 = helper.getView(R.id.img1);
        TextView textView1 = helper.getView(R.id.tv1);
        ViewUtils.setTextView(textView1,item.getTag_name());
        // Both branches set the text colour and the image visibility, so a recycled row never
        // keeps the previous row's highlight.
        if(index==helper.getLayoutPosition()){
            ViewUtils.setVisible(img1);
            textView1.setTextColor(context.getResources().getColor(R.color.main_color));
        }else{
            textView1.setTextColor(context.getResources().getColor(R.color.qmui_config_color_gray_5));
            ViewUtils.setGone(img1);
        }
    }

}
