package com.evdeto.qkjz.modle;

/**
 * 主题图片
 */
public class IndexImgModle {
    private String image_url;
    private String image_title;
    /**
     * Kept as raw strings, like the banner's; "1" means a web page.
     */
    private String event_type;
    private String event_value;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public String getEvent_value() {
        return event_value;
    }

    public void setEvent_value(String event_value) {
        this.event_value = event_value;
    }
}
