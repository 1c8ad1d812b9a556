/*
 * Gson target for a response whose data carries only job_collect_id, the same key JobDetailInfo
 * stores; an absent key reads as 0.
 */
package com.evdeto.qkjz.modle;

public class JobCollectionModle extends BaseModle {
    private JobCollection data;

    public JobCollectionModle.JobCollection getData() {
        return data;
    }

    public void setData(JobCollectionModle.JobCollection data) {
        this.data = data;
    }

    public class JobCollection{
        private int job_collect_id;

        public int getJob_collect_id() {
            return job_collect_id;
        }

        public void setJob_collect_id(int job_collect_id) {
            this.job_collect_id = job_collect_id;
        }
    }
}
