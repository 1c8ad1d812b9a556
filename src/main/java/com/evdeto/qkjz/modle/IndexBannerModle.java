/*
 * One banner entry in IndexModle.Index.banner_image_list. It does not extend BaseModle, so it is
 * only read as part of a larger response, and each field name must match its JSON key exactly for
 * Gson to fill it.
 */
package com.evdeto.qkjz.modle;

/**
 * 轮播图
 */
public class IndexBannerModle {
    /**
     * image_id and image_type are ints, so a key missing from the JSON leaves them at 0, which
     * cannot be told apart from a 0 that was actually sent.
     */
    private int image_id;
    private String image_url;
    private String event_type;
    private String event_value;
    private int image_type;
    private String image_title;

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getEvent_value() {
        return event_value;
    }

    public void setEvent_value(String event_value) {
        this.event_value = event_value;
    }

    public int getImage_type() {
        return image_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public String getImage_title() {
        return image_title;
    }

    public void setImage_title(String image_title) {
        this.image_title = image_title;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }
}
