/*
 * Wraps a list of AdBean records. Each record is one ad with an id, name, link, image, ordering,
 * status, start and end time, and audit fields, all reached through getters and setters. AdBean is
 * a static nested class, so its instances need no outer LaunchAdEntity.
 */
package jalvaro.cn.date.entity;

import java.util.List;

public class LaunchAdEntity {


    /**
     * The list stays null until setAd runs, so null and an empty list are different states for
     * readers.
     */
    private List<AdBean> ad;

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public static class AdBean {

        private int id;
        private String name;
        private int type;
        private String link_url;
        /**
         * 广告，图片地址
         */
        private String img;
        /**
         * sort is only stored; this class keeps the list in whatever order it was set and never
         * reorders it.
         */
        private int sort;
        private int status;
        /**
         * start_time and end_time are int, so they hold values up to 2147483647, while
         * AdEntitys.AdEntity keeps fields of the same names as long.
         */
        private int start_time;
        private int end_time;
        private int updated_by;
        private String updated_at;
        private int created_by;
        private String created_at;
        /**
         * deleted_at is typed Object, so it takes any value, null included, and readers must check
         * its runtime type before casting.
         */
        private Object deleted_at;

        public String getCreated_at() {
            return created_at;
        }

        public int getCreated_by() {
            return created_by;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getUpdated_by() {
            return updated_by;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUpdated_by(int updated_by) {
            this.updated_by = updated_by;
        }
    }
}
