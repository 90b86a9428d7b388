/*
 * Shows the app's version name on a screen with a back button. onCreate inflates the layout, binds
 * views through ButterKnife, and then fills tvAppverson from VersionUtil.getVersionName. Tapping
 * ivLeftBack finishes the activity.
 */
package jalvaro.cn.model.menu.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.utils.VersionUtil;

/**
 * Description : app的版本信息
 */
public class AppVersonActivity extends BaseActivity {



    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_appverson)
    TextView tvAppverson;

    @OnClick({R.id.iv_left_back})
    public void onClick() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_verson);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        tvAppverson.setText(VersionUtil.getVersionName(this));
    }

    @Override
    public void initDagger2() {

    }
}
