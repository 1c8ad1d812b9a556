/*
 * One saved job in the list from JobCollectionListModle, with its id, state, pay type, title,
 * wages, area, address and two timestamps, each copied as-is from the matching JSON key.
 */
package com.evdeto.qkjz.modle;

public class JobCollectionInfo {
    /**
     * The three ints stay at 0 when their keys are missing.
     */
    private int job_id;
    private int pay_type;
    private int job_state;
    /**
     * Times are kept as the strings received; nothing here parses or orders them.
     */
    private String collect_time;
    private String area_name;
    private String job_title;
    private String job_update_time;
    /**
     * Here job_wages is a String, whereas JobDetailInfo holds the same key as an int, so the two
     * classes accept different JSON shapes for it.
     */
    private String job_wages;
    private String job_address;

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public int getJob_state() {
        return job_state;
    }

    public void setJob_state(int job_state) {
        this.job_state = job_state;
    }

    public String getJob_update_time() {
        return job_update_time;
    }

    public void setJob_update_time(String job_update_time) {
        this.job_update_time = job_update_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getJob_wages() {
        return job_wages;
    }

    public void setJob_wages(String job_wages) {
        this.job_wages = job_wages;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getJob_address() {
        return job_address;
    }

    public void setJob_address(String job_address) {
        this.job_address = job_address;
    }

}
