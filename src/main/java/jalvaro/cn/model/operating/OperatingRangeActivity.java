/*
 * Shows the operating-range map screen. It injects its presenter through DaggerOperatingComponent,
 * hosts a MapFragment, and renders an instructions line whose appended agreement title opens an
 * H5Activity. The presenter is subscribed in onResume and unsubscribed in onPause, so range
 * loading follows the visible lifetime. The three header buttons send clicks to finish, locate or
 * moveMapToCurrentLocation.
 */
package jalvaro.cn.model.operating;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.map.MapFragment;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.view.text.SpannableWrap;

import javax.inject.Inject;

public class OperatingRangeActivity extends BaseActivity implements OperatingContract.View2 {

    /**
     * Set either by onAttachFragment for a restored fragment or by onCreate for a new one.
     */
    private MapFragment mapFragment;
    @Inject
    OperatingRangePresenter presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search_vguide)
    ImageView ivSearchVguide;
    @BindView(R.id.iv_search_vrefresh)
    ImageView ivSearchVrefresh;
    @BindView(R.id.instructions)
    TextView instructions;

    /**
     * Passes this activity as the view, so the presenter built here keeps a reference to it.
     * presenter stays null until this runs, and onResume and onViewClicked both depend on it.
     */
    @Override
    public void initDagger2() {
        DaggerOperatingComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .module(new OperatingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Fragments restored from saved state attach during super.onCreate, so catching the
        // MapFragment here stops onCreate from adding a second one.
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operating_range);
        // Must follow setContentView, since binding looks up views in the inflated layout;
        // instructions is used just below.
        ButterKnife.bind(this);
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(false);
            addFragment(R.id.fl_operating_map_container, mapFragment);
        }
        // Only the appended title gets the color and the click handler, which opens H5Activity for
        // H5Type.USER_AGREEMENT.
        SpannableWrap.setText("抱歉，您只能在运营范围内行驶车辆和取车以及还车，" +
                "超出此范围将不可还车。运营范围外行驶出现的意外事故处理请查看")
                .append("《SAMPLE DRIVE平台用户租赁协议》")
                .textColor(getResources().getColor(R.color.text_ok))
                .onclick(v -> {H5Activity.start(this, H5Type.USER_AGREEMENT,"");}, false)
                .into(instructions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume. Each return to the foreground calls subscribe again,
        // and the presenter decides whether to reload.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @OnClick({R.id.iv_back, R.id.iv_search_vguide, R.id.iv_search_vrefresh})
    public void onViewClicked(View vw) {
        switch (vw.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search_vguide:
                presenter.locate();
                break;
            case R.id.iv_search_vrefresh:
                // moveMapToCurrentLocation moves the camera only on the first successful fix of
                // this presenter, so later taps request a location but leave the map where it is.
                presenter.moveMapToCurrentLocation();
                break;
            default:
                break;
        }
    }
}
