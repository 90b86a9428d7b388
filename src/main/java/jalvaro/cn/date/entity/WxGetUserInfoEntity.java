/*
 * Four string fields from the profile response, with a toString that prints all four.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * WeChat's /sns/userinfo response.
 */
public class WxGetUserInfoEntity implements Serializable {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    @Override
    public String toString() {
        // Prints every field in full, and a null one appears as the text null, because string
        // concatenation turns a null reference into "null".
        return "WxGetUserInfoEntity{openid='" + openid + "', unionid='" + unionid + "', nickname='" + nickname
                + "', headimgurl='" + headimgurl + "'}";
    }
}
