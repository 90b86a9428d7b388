package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The video recorded for an order (getVideoUrl).
 */
public class OrderVideoInfonEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
