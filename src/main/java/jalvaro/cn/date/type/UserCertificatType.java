/*
 * Codes for user verification: certificate kinds 10 to 12, review states 0 to 3, and deposit flags
 * 0 and 1, where 0 appears in both state groups.
 */
package jalvaro.cn.date.type;

public class UserCertificatType {
    public final static int CERTIFICAT_NAME_TYPE = 10;      //身份证
    public final static int CERTIFICAT_DRIVER_TYPE = 11;    //驾驶证
    public final static int CERTIFICAT_PLEDGE_TYPE = 12;    //交押金

    public final static int VERF_NO = 0;        //未认证（未通过），
    public final static int VERF_ING = 1;       //待审核（认证中）
    public final static int VERF_OK = 2;        //已通过（已认证）
    public final static int VERF_REFUSED = 3;   //已拒绝
    public final static int DEPOSIT_NO = 0;     //未交押金
    public final static int DEPOSIT_OK = 1;     //已交押金


}
