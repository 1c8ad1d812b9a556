/*
 * Gson target for the sign-up result, whose data carries only job_order_id, the key JobDetailInfo
 * also stores; a missing key reads as 0.
 */
package com.evdeto.qkjz.modle;

/**
 * 报名结果
 */
public class JobSignUpModle extends BaseModle {
    private JobSignUp data;

    public JobSignUp getData() {
        return data;
    }

    public void setData(JobSignUp data) {
        this.data = data;
    }

    public class JobSignUp {
        private int job_order_id;

        public int getJob_order_id() {
            return job_order_id;
        }

        public void setJob_order_id(int job_order_id) {
            this.job_order_id = job_order_id;
        }
    }
}
