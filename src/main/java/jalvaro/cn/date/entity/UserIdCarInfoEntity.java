/*
 * Five strings read back from the uploaded ID record, with no logic; each is null until set.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The ID card the user uploaded (getidcard): photo URLs, number, real name and rejection reason.
 */
public class UserIdCarInfoEntity implements Serializable {

    /**
     * img1 and img2 are two photo URLs, and this class does not say which side each one is.
     */
    private String img1;
    private String img2;
    /**
     * Held as text, so its exact characters, including any leading zero, are kept; parsing it as a
     * number would lose them.
     */
    private String id_number;
    private String really_name;
    private String msg;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getReally_name() {
        return really_name;
    }

    public void setReally_name(String really_name) {
        this.really_name = really_name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
