/*
 * Gson target for the verification code response, whose data carries only verify_code_id as a
 * string.
 */
package com.evdeto.qkjz.modle;

/**
 * 验证码
 */
public class LoginCodeModle extends BaseModle {
    /**
     * Public, so callers can read or replace it directly as well as through the accessors.
     */
    public LoginCode data;

    public LoginCode getData() {
        return data;
    }

    public void setData(LoginCode data) {
        this.data = data;
    }

    public class LoginCode{
        private String verify_code_id;

        public String getVerify_code_id() {
            return verify_code_id;
        }

        public void setVerify_code_id(String verify_code_id) {
            this.verify_code_id = verify_code_id;
        }
    }
}
