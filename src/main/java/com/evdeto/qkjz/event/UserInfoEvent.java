package com.evdeto.qkjz.event;

/**
 * Tells the Me tab that the user's data changed. With an account set, only the bound Alipay
 * account changed; without one, the whole record is read again.
 */
public class UserInfoEvent {
    /**
     * Null by default, which asks the Me tab to reload the whole record.
     */
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
