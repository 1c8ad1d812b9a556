/*
 * Gson target for the collection list response: the BaseModle members plus data.job_collect_list,
 * a list of JobCollectionInfo entries.
 */
package com.evdeto.qkjz.modle;

import java.util.List;

/**
 * 收藏列表
 */
public class JobCollectionListModle extends BaseModle {
    private JobCollectionList data;

    public JobCollectionListModle.JobCollectionList getData() {
        return data;
    }

    public void setData(JobCollectionListModle.JobCollectionList data) {
        this.data = data;
    }

    public class JobCollectionList{
        /**
         * Null, not an empty list, when data lacks this key.
         */
        private List<JobCollectionInfo> job_collect_list;

        public List<JobCollectionInfo> getJob_collect_list() {
            return job_collect_list;
        }

        public void setJob_collect_list(List<JobCollectionInfo> job_collect_list) {
            this.job_collect_list = job_collect_list;
        }
    }
}
