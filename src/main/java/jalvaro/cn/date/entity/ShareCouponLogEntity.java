/*
 * Carries a single share count, package-visible as well as through accessors.
 */
package jalvaro.cn.date.entity;

public class ShareCouponLogEntity {

    int share_num;

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

}
