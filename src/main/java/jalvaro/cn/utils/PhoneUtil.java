/*
 * Phone-number helpers: one opens the dialer with a number filled in, and the other masks the
 * middle digits of a valid mobile number for display.
 */
package jalvaro.cn.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

	public static void skip(Context context, String num) {
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + num));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}

	/**
	 * 隐藏手机号
	 */
	public static String hideHelfPhone(String realPhone) {
		String phone = realPhone;
		if (RegUtils.isMobileNumber(phone)) {
			// Keeps characters 0–2, replaces 3–6 with four asterisks and keeps the rest; for
			// example 13812345678 becomes 138****5678.
			return phone.subSequence(0, 3) + "****"	+ phone.substring(7);
		}
		return phone;
	}

}
