package com.evdeto.qkjz.modle;

/**
 * 主题图片: the same fields as a banner image.
 */
public class IndexImgModle extends IndexBannerModle {
}
