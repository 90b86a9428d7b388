/*
 * Holds one push message as five Strings: a title, the content, a message id, an ad id and the ad
 * URL. The ids are Strings too, unlike the int ids in the order entities, and every field reads
 * null until set.
 */
package jalvaro.cn.date.entity;

public class PushMsgEntity {

    private String ad_id;
    private String ad_url;// 内容url
    private String content;
    private String pushmsg_id;
    private String title;

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getContent() {
        return content;
    }

    public String getPushmsg_id() {
        return pushmsg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPushmsg_id(String pushmsg_id) {
        this.pushmsg_id = pushmsg_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
