/*
 * Plain holder of one job row with getters and setters. The id, wages and pay type are ints, while
 * title, image and tags are Strings.
 */
package com.evdeto.qkjz.modle;

/**
 * One row of a job list. job_wages is an int, as in JobDetailInfo.
 */
public class JobModle {
    /**
     * MainCateFragment passes this id to JobDetailActivity under JOB_DETAIL_ID when a row is
     * tapped.
     */
    private int job_id;
    private String job_title;
    private String job_image;
    /**
     * All tags come in one String, and nothing in this class splits them.
     */
    private String job_tags;
    private int job_wages;
    private int pay_type;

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

    public String getJob_image() {
        return job_image;
    }

    public void setJob_image(String job_image) {
        this.job_image = job_image;
    }

    public String getJob_tags() {
        return job_tags;
    }

    public void setJob_tags(String job_tags) {
        this.job_tags = job_tags;
    }

    public int getJob_wages() {
        return job_wages;
    }

    public void setJob_wages(int job_wages) {
        this.job_wages = job_wages;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
