/*
 * Shows centered, short toasts with custom inflated layouts through a lazily created singleton,
 * using a Context stored by init, which must run before any toast call. Single-message toasts
 * build a new Toast on each call and keep it in mToast, so cancelToast dismisses only the latest
 * of them. Title-and-message toasts reuse one Toast whose view is replaced on each call. Every
 * display method records its message text in a static field that getLastToast reads for tests.
 */
package jalvaro.cn.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.VisibleForTesting;

import jalvaro.cn.R;

/**
 * 吐司
 */
public class ToastUtil {
    // 自定义Toast
    private TextView mTextView;
    private Toast mToast;

    private TextView mToastTitle;
    private TextView mTextView2;
    private Toast mToastContent;
    private LinearLayout ll_toast_root;
    private static String mLastToast;

    private ToastUtil() {
    }
    private static ToastUtil instance;

    /**
     * Double-checked locking creates the instance at most once, even when first calls come from
     * several threads.
     */
    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    private static Context mContext;
    /**
     * The Context is static and shared by the singleton, so every toast inflates and shows with
     * whatever was passed here last.
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Only the Toast in mToast is cancelled, which means the last one from toast(String) or
     * toastWriteBg; the title toast is left alone.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * A fresh Toast and view are created on every call, and mToast is overwritten so only the
     * newest stays cancellable.
     */
    public void toast(String string) {
        mLastToast = string;
        mToast = new Toast(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.lay_toast, null);
        mTextView =  (TextView) v.findViewById(R.id.tvToast);
        mToast.setView(v);

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mTextView.setText(string);
        mToast.show();
    }

    public void toastWriteBg(String string) {
        mLastToast = string;
        mToast = new Toast(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.lay_toast, null);
        mTextView =  (TextView) v.findViewById(R.id.tvToast);
        // Same as toast(String) except the text view gets a white-background drawable.
        mTextView.setBackgroundResource(R.drawable.base_toast_writebg);
        mToast.setView(v);

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mTextView.setText(string);
        mToast.show();
    }





    public void toast(String title,String string) {
        // Only the body text is recorded, not the title.
        mLastToast = string;

        View v = LayoutInflater.from(mContext).inflate(R.layout.lay_title_content_toast, null);
        mToastTitle =  (TextView) v.findViewById(R.id.tv_title);
        mTextView2 =  (TextView) v.findViewById(R.id.tvToast);

        // The Toast is created once with center gravity and short duration, then reused; each call
        // just swaps in a newly inflated view.
        if (mToastContent == null) {
            mToastContent = new Toast(mContext);
            mToastContent.setGravity(Gravity.CENTER, 0, 0);
            mToastContent.setDuration(Toast.LENGTH_SHORT);
        }
        mToastContent.setView(v);
        mToastTitle.setText(title);
        mTextView2.setText(string);
        mToastContent.show();
    }

    /**
     * Resolves a string resource through the stored Context and shows it like a plain text toast.
     */
    public void toast(int id) {
        String string = mContext.getString(id);
        toast(string);
    }
    /**
     * 获取最后一个Toast
     */
    @VisibleForTesting
    public String getLastToast() {
        return mLastToast;
    }
}
