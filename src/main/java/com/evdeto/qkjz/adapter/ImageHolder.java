/*
 * Holds one banner page whose root view must be an ImageView; any other view makes the
 * constructor's cast throw.
 */
package com.evdeto.qkjz.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
