/*
 * Loads images from URLs into ImageViews with Glide, each method building its own RequestOptions
 * with placeholder and error drawables before starting an asynchronous load. CacheFile instead
 * blocks its caller until the image file is in Glide's disk cache.
 */
package com.evdeto.qkjz.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.evdeto.qkjz.R;

import java.io.File;

public class GlideImgManager {
    // placeholder 请求过程中显示的图片
    // error 请求错误时

    public static void LoadHeadImage(Context context, String url, ImageView iv_img){
        // With no context nothing is requested and the view keeps whatever it already shows.
        if (context == null){
            return;
        }
        // dontAnimate turns off Glide's fade-in, and DiskCacheStrategy.ALL keeps both the
        // downloaded data and the decoded result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_head)
                .dontAnimate()
                .error(R.drawable.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(iv_img);
    }

    public static void LoadImage(Context context, String url, ImageView iv_img){
        if (context == null){
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_loading)
                .dontAnimate()
                .error(R.drawable.img_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(iv_img);

    }

    /**
     * res is used both while loading and on failure, so the caller picks one drawable for both
     * states.
     */
    public static void LoadImage(Context context, String url, ImageView iv_img, int res){
        if (context == null){
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(res)
                .dontAnimate()
                .error(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(iv_img);
    }

    public static void LoadLogoImage(Context context, String url, ImageView iv_img){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(iv_img);

    }
    public static void LoadCirleImage(Context context, String url, int radius, ImageView iv_img) {
        // RoundedCorners takes its radius in pixels, so a radius of 0 gives square corners.
        MultiTransformation multiTransformation = new MultiTransformation<>(new RoundedCorners(radius));
        /*RoundedCorners --圆角*/
        RequestOptions placeholder = new RequestOptions()
                .placeholder(R.drawable.img_loading)
                .dontAnimate()
                .error(R.drawable.img_loading);
        // The second diskCacheStrategy call replaces the first, so NONE applies and this image is
        // neither read from nor written to the disk cache.
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(iv_img);

    }

    public static void LoadCirleImage(Context context,String url,ImageView iv_img) {
        if (context == null){
            return;
        }
        // As above, NONE wins over ALL, so every call fetches the URL again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_loading)
                .dontAnimate()
                .error(R.drawable.img_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(iv_img);

    }

    /**
     * Returns null when the context is null or the download fails.
     */
    public static File CacheFile(Context context,String url){
        if(context==null){
            return null;
        }
        //如果本地有缓存就返回缓存地址，如果没缓存就开始缓存并返回缓存地址
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(500, 500);

        try {
            // get waits on the calling thread until Glide finishes or fails.
            return future.get();

        } catch (Exception e) {
            // Any exception, interruption included, is printed and turned into a null result.
            e.printStackTrace();
        }
        return null;
    }
}
