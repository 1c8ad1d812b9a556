package com.evdeto.qkjz.modle;

import java.util.List;

/**
 * One page of the job list. data, and the list inside it, may be null.
 */
public class ImdexRecGroup extends BaseModle {
    private RecGroup data;

    public RecGroup getData() {
        return data;
    }

    public void setData(RecGroup data) {
        this.data = data;
    }

    public class RecGroup {
        /**
         * At most 10 jobs when MainCateFragment asks; exactly 10 means another page may follow.
         */
        private List<JobModle> job_list;

        public List<JobModle> getJob_list() {
            return job_list;
        }

        public void setJob_list(List<JobModle> job_list) {
            this.job_list = job_list;
        }
    }
}
