/*
 * Feeds banner image records to the youth banner library. Each page is a full-size, centre-cropped
 * ImageView created in code and filled from the record's image URL through GlideImgManager.
 */
package com.evdeto.qkjz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdeto.qkjz.modle.IndexBannerModle;
import com.evdeto.qkjz.util.GlideImgManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<IndexBannerModle, ImageHolder> {
    private Context context;
    public ImageAdapter(Context context,List<IndexBannerModle> datas) {
        super(datas);
        this.context = context;
    }

    //更新数据
    public void updateData(List<IndexBannerModle> data) {
        // Replaces the contents of the library's own list in place rather than swapping the
        // reference, then redraws all pages.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ImageHolder casts its view to ImageView, so the holder must be built from this
        // ImageView.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, IndexBannerModle data, int position, int size) {
        GlideImgManager.LoadImage(context,data.getImage_url(),holder.imageView);
    }
}
