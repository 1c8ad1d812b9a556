/*
 * Gson target for the job order list response: the BaseModle members plus data.job_order_list, a
 * list of MyJobListModle items that is null rather than empty when the key is absent.
 */
package com.evdeto.qkjz.modle;

import java.util.List;

/**
 * 岗位订单列表
 */
public class JobOrderApplyModle extends BaseModle {
    private JobOrderApply data;

    public JobOrderApply getData() {
        return data;
    }

    public void setData(JobOrderApply data) {
        this.data = data;
    }

    public class JobOrderApply{
        private List<MyJobListModle> job_order_list;

        public List<MyJobListModle> getJob_order_list() {
            return job_order_list;
        }

        public void setJob_order_list(List<MyJobListModle> job_order_list) {
            this.job_order_list = job_order_list;
        }
    }
}
