package jalvaro.cn.view.dialog;

import android.content.Context;

/**
 * Low-range warning shown when the car has 30 km or less left, with a single confirm button.
 */
public class PowerDialog extends MessageDialog {

    public PowerDialog(Context context) {
        super(context);
        setTitle("电量提醒");
        setMessage("车辆剩余续航里程已不足30公里，请尽快还车，以免影响您的行程。");
        setBtnYes("我知道了");
        setBtnNo("");
    }
}
