package com.evdeto.qkjz.modle;

/**
 * A job tag of the home page's tag strip. event_value holds the job category as text.
 */
public class ImdexTagGroup {
    private String tag_name;
    /**
     * Text here, while the job list request takes the category as a number, e.g. -1 for all.
     */
    private String event_value;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getEvent_value() {
        return event_value;
    }

    public void setEvent_value(String event_value) {
        this.event_value = event_value;
    }
}
