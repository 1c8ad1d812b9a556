package com.evdeto.qkjz.modle;

/**
 * Common part of every server reply: code 0 is success, any other code is a failure described
 * by text. getApiServer reports its failure in error instead (empty means success).
 */
public class BaseModle {
    /**
     * Never set, code keeps Java's default 0, the success value.
     */
    private int code;
    private String text;
    /**
     * Null while unset, which is not the same as empty.
     */
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
