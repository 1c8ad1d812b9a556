/*
 * Flat holder for one job's full details, filled by Gson from the job_info object inside
 * JobDetailModle. Its 32 fields cover ids, texts, counts, contact links and times, and each has a
 * plain getter and setter that neither validates nor converts. Several values appear twice, once
 * as an int code and once as text, and both are kept exactly as received, so nothing here keeps
 * them in step.
 */
package com.evdeto.qkjz.modle;

public class JobDetailInfo {
    private int job_id;
    private String job_title;
    private int job_category;
    private int job_type;
    /**
     * An int here, unlike the String in JobCollectionInfo. Gson's int reader accepts an integral
     * number, a whole-number string such as "120", or a value such as 120.0, but a fractional
     * value such as 120.5 makes the whole parse throw.
     */
    private int job_wages;
    private int group_id;
    private String company_name;
    /**
     * Tags arrive as a single String, and this class does no splitting.
     */
    private String job_tags;
    /**
     * The contact fields are separate strings, alongside link_type and link_value further down;
     * none of them is checked for format here.
     */
    private String link_wx;
    private String link_qq;
    private String link_tel;
    private String job_address;
    private String job_description;
    private String job_content;
    private int job_state;
    /**
     * Times stay strings as received; create_time_friendly is a separate text read from its own
     * key, not computed from create_time.
     */
    private String create_time;
    private int creator;
    private String update_time;
    private int pay_type;
    /**
     * Counts read as 0 when their keys are missing, the same as a real zero.
     */
    private int view_count;
    private int order_count;
    /**
     * Holds the same keys that JobCollectionModle and JobSignUpModle return; this class only
     * stores them and attaches no meaning to 0.
     */
    private int job_collect_id;
    private int job_order_id;
    private String create_time_friendly;
    /**
     * Kept next to the job_category code; neither value is derived from the other here.
     */
    private String job_category_text;
    private String area_name;
    private String job_time;
    private String job_require;
    private String link_type_text;
    /**
     * Numeric form of the link kind, stored beside link_type_text and link_value; nothing here
     * checks that the three agree.
     */
    private int link_type;
    private String link_value;
    /**
     * Declared last but read and written like any other field; Gson matches by name, so field
     * order does not affect parsing.
     */
    private int job_position;

    /**
     * Getters return the stored field as is, and setters overwrite it with no checks.
     */
    public int getJob_position() {
        return job_position;
    }

    public void setJob_position(int job_position) {
        this.job_position = job_position;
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

    public int getJob_category() {
        return job_category;
    }

    public void setJob_category(int job_category) {
        this.job_category = job_category;
    }

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    public int getJob_wages() {
        return job_wages;
    }

    /**
     * Takes an int only, so a caller holding a textual wage must convert it first.
     */
    public void setJob_wages(int job_wages) {
        this.job_wages = job_wages;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getJob_tags() {
        return job_tags;
    }

    public void setJob_tags(String job_tags) {
        this.job_tags = job_tags;
    }

    public String getLink_wx() {
        return link_wx;
    }

    public void setLink_wx(String link_wx) {
        this.link_wx = link_wx;
    }

    public String getLink_qq() {
        return link_qq;
    }

    public void setLink_qq(String link_qq) {
        this.link_qq = link_qq;
    }

    public String getLink_tel() {
        return link_tel;
    }

    public void setLink_tel(String link_tel) {
        this.link_tel = link_tel;
    }

    public String getJob_address() {
        return job_address;
    }

    public void setJob_address(String job_address) {
        this.job_address = job_address;
    }

    public String getJob_description() {
        return job_description;
    }

    public void setJob_description(String job_description) {
        this.job_description = job_description;
    }

    public String getJob_content() {
        return job_content;
    }

    public void setJob_content(String job_content) {
        this.job_content = job_content;
    }

    public int getJob_state() {
        return job_state;
    }

    public void setJob_state(int job_state) {
        this.job_state = job_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getJob_collect_id() {
        return job_collect_id;
    }

    public void setJob_collect_id(int job_collect_id) {
        this.job_collect_id = job_collect_id;
    }

    public int getJob_order_id() {
        return job_order_id;
    }

    public void setJob_order_id(int job_order_id) {
        this.job_order_id = job_order_id;
    }

    public String getCreate_time_friendly() {
        return create_time_friendly;
    }

    public void setCreate_time_friendly(String create_time_friendly) {
        this.create_time_friendly = create_time_friendly;
    }

    public String getJob_category_text() {
        return job_category_text;
    }

    public void setJob_category_text(String job_category_text) {
        this.job_category_text = job_category_text;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getJob_time() {
        return job_time;
    }

    public void setJob_time(String job_time) {
        this.job_time = job_time;
    }

    public String getJob_require() {
        return job_require;
    }

    public void setJob_require(String job_require) {
        this.job_require = job_require;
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

    /**
     * A single string whatever link_type holds.
     */
    public String getLink_value() {
        return link_value;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }
}
