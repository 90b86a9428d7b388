/*
 * Four strings that describe a share request, filled by setters and read by whatever builds the
 * share. None of them is checked, so any can be null.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * What an H5 page asks to share: title, content, link and image.
 */
public class ShareInfoEntity implements Serializable {

    private String title;
    private String content;
    private String url;
    /**
     * imgurl holds the image and url the page link. Both are plain strings, and no format is
     * checked here.
     */
    private String imgurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
