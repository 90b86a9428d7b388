/*
 * Carries one int value and a list of MsgListBean message records, each with its own getter and
 * setter pairs. Nothing here computes or validates anything. Each setter stores its argument
 * unchanged and each getter returns what was stored, so the object is filled first and read later.
 * Until a setter runs, int and long fields read as 0 and String and List fields read as null.
 */
package jalvaro.cn.date.entity;

import java.util.List;

public class MessageInfoEntity {

    private int is_data;
    /**
     * setMsgList keeps the caller's list reference rather than a copy, so later edits to that list
     * are visible through getMsgList.
     */
    private List<MsgListBean> msgList;

    public int getIs_data() {
        return is_data;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setIs_data(int is_data) {
        this.is_data = is_data;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    /**
     * A single message record; add_time is held as a long, while update_time and the other numeric
     * fields are int.
     */
    public static class MsgListBean {

        /**
         * ad_id and id are Strings while driver_id is an int, so comparing these ids with each
         * other needs a conversion by the caller.
         */
        private String ad_id;
        private String ad_url;
        private long add_time;
        private String content;
        private int driver_id;
        private String id;
        private int is_read;
        private String title;
        private int type;
        private int update_time;

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_url() {
            return ad_url;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public String getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDriver_id(int driver_id) {
            this.driver_id = driver_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }
    }
}
