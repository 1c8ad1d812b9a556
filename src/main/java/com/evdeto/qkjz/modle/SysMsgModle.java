/*
 * Gson target for a message response whose data can hold both message_list and notice_list. Each
 * list is filled only if its key is present, so either one can be null.
 */
package com.evdeto.qkjz.modle;

import java.util.List;

public class SysMsgModle extends BaseModle {
    private DetailModle data;

    public DetailModle getData() {
        return data;
    }

    public void setData(DetailModle data) {
        this.data = data;
    }

    /**
     * Shares its name with the DetailModle inside JobDetailModle, but the two are separate inner
     * classes with different fields.
     */
    public class DetailModle{
        private List<MessageModle> message_list;
        private List<NoticeModle> notice_list;

        public List<MessageModle> getMessage_list() {
            return message_list;
        }

        public void setMessage_list(List<MessageModle> message_list) {
            this.message_list = message_list;
        }

        public List<NoticeModle> getNotice_list() {
            return notice_list;
        }

        public void setNotice_list(List<NoticeModle> notice_list) {
            this.notice_list = notice_list;
        }
    }
}
