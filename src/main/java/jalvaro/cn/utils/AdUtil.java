/*
 * Holds shared constants: an invitation code string and two flags for showing or hiding the ad
 * dialog.
 */
package jalvaro.cn.utils;

public class AdUtil {
    public static final String AD_INVITATION = "-99";
    public static final boolean SHOW_AD_DIALOG = true;
    public static final boolean HIDE_AD_DIALOG = false;
}
