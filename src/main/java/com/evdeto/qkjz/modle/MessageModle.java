/*
 * Plain holder of one message with its id, title, content, time and unread flag, each with a
 * getter and setter.
 */
package com.evdeto.qkjz.modle;

/**
 * One message. The app greys a row whose unread flag is true and sets it itself once the message
 * was opened.
 */
public class MessageModle {
    /**
     * Integer id of the message, separate from NoticeModle's notice_id.
     */
    private int message_id;
    private String message_title;
    private String message_content;
    /**
     * The time stays a String; nothing in this class parses or formats it.
     */
    private String message_time;
    /**
     * A new instance reads false until setUnread is called.
     */
    private boolean unread;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
