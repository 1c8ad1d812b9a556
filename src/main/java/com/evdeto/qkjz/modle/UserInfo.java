/*
 * Plain holder of the user's record, with a getter and setter for each field. It holds contact and
 * name fields, account ids, the balance and withdrawal amounts, profile numbers, order counts and
 * the bound Alipay account. Ints and booleans read 0 or false, and objects read null, while they
 * are not set.
 */
package com.evdeto.qkjz.modle;

import java.util.List;

/**
 * The user's record. balance and cash_nums are in cents; sign_up_state1..4 count the user's
 * orders per state. sex, age and profession read 0 while not filled in.
 */
public class UserInfo {
    private String email;
    private String birthday;
    /**
     * Stored as an int code rather than text; 0 means not filled in, and other codes are not
     * interpreted here.
     */
    private int sex;
    private String mobile;
    /**
     * Several name fields sit side by side, and none is derived from another in this class.
     */
    private String real_name;
    private String login_name;
    /**
     * account_id is a String, unlike the int ids of JobModle and MyJobListModle.
     */
    private String account_id;
    private String avatar;
    private String first_name;
    private String last_name;
    private String seeker_screen_name;
    /**
     * Stored in cents, so a value of 1234 stands for 12.34 in the main currency unit.
     */
    private int balance;
    /**
     * completion_rate is a plain int, and its scale is not fixed in this class.
     */
    private int completion_rate;
    private int age;
    private int profession;
    /**
     * new_user reads false when it is not set.
     */
    private boolean new_user;
    private String link_qq;
    /**
     * These are four separate counters rather than a list, one per order state, so each state has
     * its own getter and setter.
     */
    private int sign_up_state1;
    private int sign_up_state2;
    private int sign_up_state3;
    private int sign_up_state4;
    /**
     * When a UserInfoEvent carries an account, this binding is the value that changed.
     */
    private String alipay_account;
    /**
     * Amounts are in cents, so an entry of 5000 stands for 50.00. The list is null when it is not
     * set.
     */
    private List<Integer> cash_nums;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getSeeker_screen_name() {
        return seeker_screen_name;
    }

    public void setSeeker_screen_name(String seeker_screen_name) {
        this.seeker_screen_name = seeker_screen_name;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getCompletion_rate() {
        return completion_rate;
    }

    public void setCompletion_rate(int completion_rate) {
        this.completion_rate = completion_rate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public String getLink_qq() {
        return link_qq;
    }

    public void setLink_qq(String link_qq) {
        this.link_qq = link_qq;
    }

    public int getSign_up_state1() {
        return sign_up_state1;
    }

    public void setSign_up_state1(int sign_up_state1) {
        this.sign_up_state1 = sign_up_state1;
    }

    public int getSign_up_state2() {
        return sign_up_state2;
    }

    public void setSign_up_state2(int sign_up_state2) {
        this.sign_up_state2 = sign_up_state2;
    }

    public int getSign_up_state3() {
        return sign_up_state3;
    }

    public void setSign_up_state3(int sign_up_state3) {
        this.sign_up_state3 = sign_up_state3;
    }

    public int getSign_up_state4() {
        return sign_up_state4;
    }

    public void setSign_up_state4(int sign_up_state4) {
        this.sign_up_state4 = sign_up_state4;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public List<Integer> getCash_nums() {
        return cash_nums;
    }

    public void setCash_nums(List<Integer> cash_nums) {
        this.cash_nums = cash_nums;
    }
}
