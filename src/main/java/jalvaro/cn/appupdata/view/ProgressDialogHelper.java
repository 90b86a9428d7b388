/*
 * Drives one horizontal progress dialog held in a static field that every caller shares. show()
 * replaces any open dialog and resets max and progress to 0. setMaxMb() or updateProgressAndMax()
 * then set the limit, and the update methods close the dialog and clear the field once progress
 * reaches max. While no dialog is open, those calls return without effect.
 */
package jalvaro.cn.appupdata.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import jalvaro.cn.R;

/**
 * 描述：进度条对话框工具类
 */
public class ProgressDialogHelper {

    /**
     * Null whenever no dialog is open; each close path sets it back to null, so the next show()
     * builds a fresh dialog.
     */
    private static ProgressDialog progressDialog;

    private ProgressDialogHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    @SuppressLint("NewApi")
    public static void show(Activity context, String title, boolean isNumber) {
        // Closing any existing dialog first means the null check below always creates a new dialog
        // bound to the given activity.
        dismiss();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.cus_horizontal_bg));
            if (isNumber) {
                progressDialog.setProgressNumberFormat("");
            }
        }
        if (!TextUtils.isEmpty(title)) {
            progressDialog.setMessage(title);
        }
        progressDialog.show();
        // Max starts at 0, so an update that arrives before a max is set meets progress >= max and
        // closes the dialog at once.
        progressDialog.setMax(0);
        progressDialog.setProgress(0);
    }

    public static void updateProgressBytes(long rate) {
        if (progressDialog == null) {
            return;
        }
        // Bytes become decimal megabytes: 5,000,000 gives 5. The int cast applies to rate before
        // the two divisions.
        progressDialog.setProgress((int) rate / 1000 / 1000);
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    public static void setMaxMb(long length) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.setMax((int) length / 1000 / 1000);
    }

    public static void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void updateProgress(int rate) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.setProgress(rate);
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    public static void updateProgressAndMax(long rate,long max) {
        if (progressDialog == null) {
            return;
        }
        // A max of 0 keeps the previous limit. Here sizes use 1024-based units, so 3,145,728 bytes
        // give 3.
        if(max!=0){
            progressDialog.setMax((int) max / 1024 / 1024);
        }
        progressDialog.setProgress((int) rate / 1024 / 1024);
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
