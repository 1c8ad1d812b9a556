/*
 * One navigation entry in IndexModle.Index.nav_list, filled by Gson from matching keys. Like
 * IndexBannerModle, it pairs an event_type with an event_value, both plain strings that this class
 * does not check.
 */
package com.evdeto.qkjz.modle;

/**
 * 首页nav
 */
public class IndexNavModle {
    /**
     * An absent nav_id key leaves this at 0, the same as a sent 0.
     */
    private int nav_id;
    private String nav_text;
    private String nav_icon;
    private String event_value;
    private String event_type;


    public int getNav_id() {
        return nav_id;
    }

    public void setNav_id(int nav_id) {
        this.nav_id = nav_id;
    }

    public String getNav_text() {
        return nav_text;
    }

    public void setNav_text(String nav_text) {
        this.nav_text = nav_text;
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    public String getEvent_value() {
        return event_value;
    }

    public void setEvent_value(String event_value) {
        this.event_value = event_value;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }
}
