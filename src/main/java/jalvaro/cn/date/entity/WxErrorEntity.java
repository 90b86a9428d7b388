/*
 * Two fields mapped from the error body. errcode is an int defaulting to 0, so a body that lacks
 * errcode also reads as no error.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * WeChat's error body {errcode, errmsg}; errcode 0 means no error.
 */
public class WxErrorEntity implements Serializable {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
