/*
 * Four strings read back from the uploaded licence record, with no logic; every field is null
 * until set.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The driving licence the user uploaded (getdrcard): photo URLs, file number and rejection reason.
 */
public class UserDrivingCarInfoEntity implements Serializable {

    /**
     * img1 and img2 are two photo URLs, and this class does not fix which side each one holds.
     */
    private String img1;
    private String img2;
    private String record_code;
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

    public String getRecord_code() {
        return record_code;
    }

    public void setRecord_code(String record_code) {
        this.record_code = record_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
