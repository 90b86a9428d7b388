/*
 * Shared constants: integer result and request codes, a photo capture path and string keys.
 */
package jalvaro.cn.common;

import android.os.Environment;

public class AppConstants {

    public static final int RESULT_CODE_10000 = 10000;

    public static final int RESULT_CODE_10001 = 10001;

    public static final int REQUEST_CODE_23 = 23;

    public static final int REQUEST_CODE_24 = 24;

    public static final int REQUEST_CODE_521 = 521;

    public static final int REQUEST_CODE_522 = 522;

    /**
     * Built once when the class is first loaded, by joining the public DCIM directory's absolute
     * path with /capture.jpg.
     */
    public static final String CAPTURE_PATH=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+"/capture.jpg";

    public static final String KEY_TAKE_DOT="takeDot";
    /**归还*/
    public static final String KEY_RETURN="return";
    /**
     * Same text as the literal key MyApplication reads from SP for the crash report user id.
     */
    public static final String KEY_MOBILE="mobile";
    /**token*/
    public static final String KEY_TOKEN="token";
    public static final String KEY_LV="lv";

}
