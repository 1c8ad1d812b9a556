/*
 * Plain holder of one job order as the user's job list shows it. It carries the job's title and
 * address, the four state times, the order id, and a link made of a type, display text and a
 * value.
 */
package com.evdeto.qkjz.modle;

/**
 * One of the user's job orders with its job's fields. Each state has its own time: create_time
 * (applied), accept_time (hired), work_time (on duty) and pay_time (settled).
 */
public class MyJobListModle {
    private String job_title;
    private String job_address;
    /**
     * All four times are Strings; nothing in this class parses them or checks their order.
     */
    private String create_time;
    private String accept_time;
    private String work_time;
    private String pay_time;
    /**
     * This id names the order, not the job; JobModle carries the job's own id.
     */
    private int job_order_id;
    /**
     * link_type, link_type_text and link_value travel together as one link, and nothing in this
     * class interprets the int.
     */
    private int link_type;
    private String link_type_text;
    private String link_value;

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getJob_address() {
        return job_address;
    }

    public void setJob_address(String job_address) {
        this.job_address = job_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getJob_order_id() {
        return job_order_id;
    }

    public void setJob_order_id(int job_order_id) {
        this.job_order_id = job_order_id;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public String getLink_type_text() {
        return link_type_text;
    }

    public void setLink_type_text(String link_type_text) {
        this.link_type_text = link_type_text;
    }

    public String getLink_value() {
        return link_value;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }
}
