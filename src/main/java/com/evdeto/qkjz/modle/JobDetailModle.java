/*
 * Gson target for the job detail response, which nests the job's fields one level down as
 * data.job_info; either level is null if its key is missing.
 */
package com.evdeto.qkjz.modle;

/**
 * 岗位详情
 */
public class JobDetailModle extends BaseModle {
    private DetailModle data;

    public DetailModle getData() {
        return data;
    }

    public void setData(DetailModle data) {
        this.data = data;
    }

    public class DetailModle {
        private JobDetailInfo job_info;

        public JobDetailInfo getJob_info() {
            return job_info;
        }

        public void setJob_info(JobDetailInfo job_info) {
            this.job_info = job_info;
        }
    }
}
