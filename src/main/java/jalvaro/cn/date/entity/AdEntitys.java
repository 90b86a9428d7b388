/*
 * Holds an ad response: a floatads string plus a list of AdEntity records, each describing one ad
 * with its link, image, ordering, status, time window and audit fields, all reached through plain
 * getters and setters.
 */
package jalvaro.cn.date.entity;

import java.util.List;

/**
 * @Describe: 广告实体
 */

public class AdEntitys {

    private String floatads;
    /**
     * The list stays null until setAd runs, so readers must tell null apart from an empty list.
     */
    private List<AdEntity> ad;

    public List<AdEntity> getAd() {
        return ad;
    }

    public String getFloatads() {
        return floatads;
    }

    public void setAd(List<AdEntity> ad) {
        this.ad = ad;
    }

    public void setFloatads(String floatads) {
        this.floatads = floatads;
    }

    /**
     * AdEntity is an inner, non-static class, so each instance is tied to an enclosing AdEntitys
     * and is created as outer.new AdEntity() from outside an AdEntitys instance method.
     */
    public class AdEntity {

        private int id;
        private String name;
        private int type;
        /**
         * Fields use snake_case names, and setters such as setLink_url follow the same spelling,
         * so bean tools that match by setter name see these exact keys.
         */
        private String link_url;
        private String img;
        private int sort;
        private int status;
        /**
         * start_time and end_time are held as long here, while LaunchAdEntity.AdBean keeps fields
         * of the same names as int.
         */
        private long start_time;
        private long end_time;
        private int updated_by;
        /**
         * updated_at and created_at are kept as raw strings, unlike the numeric time window
         * fields, so any date handling is left to callers.
         */
        private String updated_at;
        private int created_by;
        private String created_at;


        public String getCreated_at() {
            return created_at;
        }

        public int getCreated_by() {
            return created_by;
        }

        public long getEnd_time() {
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

        public long getStart_time() {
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

        public void setEnd_time(long end_time) {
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

        public void setStart_time(long start_time) {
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
