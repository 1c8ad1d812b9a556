/*
 * Plain holder of one notice with its id, title, content, creation time and unread flag, each with
 * a getter and setter.
 */
package com.evdeto.qkjz.modle;

/**
 * One notice. The unread flag works as in MessageModle.
 */
public class NoticeModle {
    private int notice_id;
    private String notice_title;
    private String notice_content;
    /**
     * This field is named create_time here but message_time in MessageModle, so code shared
     * between the two lists has to read each one by its own getter.
     */
    private String create_time;
    private boolean unread;

    public int getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
