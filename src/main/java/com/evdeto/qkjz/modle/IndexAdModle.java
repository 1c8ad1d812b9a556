package com.evdeto.qkjz.modle;

/**
 * The home page's popup ad. Unlike the banner, event_type is an int: 1 opens event_value as a web
 * page, anything else opens the recommendation list of that type.
 */
public class IndexAdModle {
    private String image_url;
    /**
     * Unset it stays 0. Only exactly 1 opens a web page, so 0 leads to the recommendation list.
     */
    private int event_type;
    private String event_value;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getEvent_value() {
        return event_value;
    }

    public void setEvent_value(String event_value) {
        this.event_value = event_value;
    }
}
