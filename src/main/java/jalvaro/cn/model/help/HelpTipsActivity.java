package jalvaro.cn.model.help;

import android.os.Bundle;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.utils.PhoneUtil;

/**
 * The tips ("小贴士") opened from the no-network and Bluetooth help dialogs: what to try when the
 * network is poor or the phone cannot connect to the car, and the service line when nothing helps.
 * It takes no extras.
 */
public class HelpTipsActivity extends BaseActivity {

    @Override
    public void initDagger2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tips);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_help_call).setOnClickListener(v ->
                PhoneUtil.skip(this, getString(R.string.menu_help_phone)));
    }
}
