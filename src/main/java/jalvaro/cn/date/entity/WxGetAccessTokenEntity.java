/*
 * Carries the three token-response values as strings. Each is null until set, so a body that lacks
 * them leaves nulls rather than throwing.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * WeChat's OAuth access-token response.
 */
public class WxGetAccessTokenEntity implements Serializable {

    private String access_token;
    /**
     * Kept alongside access_token so that a new access token can be requested without repeating
     * the authorization step.
     */
    private String refresh_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
