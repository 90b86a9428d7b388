/*
 * Map screen for picking a return station: it hosts the map fragment, shows the station and
 * free-space count the presenter selects, and either reserves the station or hands it back to the
 * caller. The launch extras fromtype, carId, mes, takeDot and return seed the presenter in
 * onCreate. Tapping the header opens PoiSearchActivity, whose chosen coordinates are sent on as a
 * searchAction broadcast. Confirming finishes at once when the selection matches takeDot;
 * otherwise the presenter looks up the station's parking and showParks decides.
 */
package jalvaro.cn.model.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.model.map.SearchMapFragment;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.ImmersiveModeUtil;
import jalvaro.cn.view.text.SpannableWrap;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements MapContract.MapContractView {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.tv_head_address)
    TextView tv_head_address;
    @BindView(R.id.iv_search_vguide)
    ImageView ivSearchVguide;
    @BindView(R.id.iv_search_vrefresh)
    ImageView ivSearchVrefresh;
    @BindView(R.id.tv_search_returnname)
    TextView tvSearchReturnname;
    @BindView(R.id.tv_return_carnum)
    TextView tv_return_carnum;
    @BindView(R.id.tv_search_reuturnaddress)
    TextView tvSearchReuturnaddress;
    @BindView(R.id.tv_search_selectrertrun)
    TextView tvSearchSelectrertrun;
    @BindView(R.id.rl_search_controller)
    ConstraintLayout rlsearchAddress;

    @BindView(R.id.cl_search_title)
    ConstraintLayout cl_search_title;
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;

    @Inject
    MapPresenter presenter;

    private SearchMapFragment mapFragment;
    /**
     * Request code for the PoiSearchActivity launch, matched again in onActivityResult.
     */
    private int requestCode = 1000;
    private String message;
    /**
     * From the fromtype extra; 0 reserves through the presenter, and any other value returns the
     * station to the caller with result code 1000.
     */
    private int fromType = 0;

    /**
     * Set by showSelectedDot whenever a station is shown; the confirm click stops with a prompt
     * while it is null.
     */
    private PointsEntity.DotsBean selectedDot;//选中的网点
    private PointsEntity.DotsBean takeDot;//取车网点
    private PointsEntity.DotsBean returnDot;//还车网点
    private int carId;
    private int selectionFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        resetViewHeight(cl_search_title, DisplayUtil.dp2px(this, 25.0F));
        fromType = getIntent().getIntExtra("fromtype", 0);
        carId = getIntent().getIntExtra("carId", 0);
        message = getIntent().getStringExtra("mes");
        takeDot = (PointsEntity.DotsBean) getIntent().getSerializableExtra("takeDot");
        returnDot = (PointsEntity.DotsBean) getIntent().getSerializableExtra("return");
        // The presenter gets both stations, the mode and the car id before startLocating runs at
        // the end of this method.
        presenter.setSelection(takeDot, returnDot, fromType, carId);
        // On recreation the restored fragment attaches during super.onCreate and onAttachFragment
        // stores it, so this check avoids adding a second map.
        if (mapFragment == null) {
            mapFragment = SearchMapFragment.newInstance(fromType);
            addFragment(R.id.fl_map_container, mapFragment);
        }
        // Shows the optional mes extra only when it is non-empty.
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }
        presenter.startLocating(true);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersiveModeUtil.setStatusBarTransparent(this);
        ImmersiveModeUtil.setStatusBarDarkMode(this, true);

    }

    @Override
    public void initDagger2() {
        SearchComponentImpl.builder()
                .appComponent(MyApplication.getAppComponent())
                .searchModule(new MapContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume, so the presenter is subscribed only while this screen
        // is resumed.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @OnClick({R.id.iv_search_back, R.id.tv_head_address, R.id.iv_search_vguide, R.id.iv_search_vrefresh, R.id.tv_search_selectrertrun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_head_address:
                startActivityForResult(new Intent(this, PoiSearchActivity.class), requestCode);
                break;
            case R.id.iv_search_vguide:
                presenter.centerOnLocation();
                break;
            case R.id.iv_search_vrefresh:
                presenter.startLocating(false);
                // Relocating hides the station card and the confirm button until the presenter
                // shows a station again through showSelectedDot.
                ll_address_info.setVisibility(ll_address_info.GONE);
                tvSearchSelectrertrun.setVisibility(tvSearchSelectrertrun.GONE);

                break;
            case R.id.tv_search_selectrertrun:
                if (selectedDot == null) {
                    toast("请选择还车网点");
                    return;

                }
                // Confirming the pickup station itself skips the parking lookup: with takeDot id
                // 7, selecting 7 finishes at once, while selecting 9 calls searchPoints("9") and
                // waits for showParks.
                if (takeDot != null && takeDot.getId() == selectedDot.getId()) {
                    if (fromType == 0) {
                        presenter.reserveSelectedDot();
                    } else {
                        returnResult();
                    }
                    // returnResult only sets the result, so finishing is done here.
                    finish();
                } else {
                    presenter.searchPoints(String.valueOf(selectedDot.getId()));
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the PoiSearchActivity launch, and only when data came back; the coordinates
        // are not used here but broadcast under searchAction.
        if (requestCode == this.requestCode && data != null) {
            Bundle b = data.getExtras();
            double lat = b.getDouble("lat");
            double lon = b.getDouble("lon");
            Intent i = new Intent();
            i.setAction("searchAction");
            i.putExtra("lat", lat);
            i.putExtra("lon", lon);
            sendBroadcast(i);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SearchMapFragment) {
            // Keeps mapFragment on the fragment the system reattaches, which the null check in
            // onCreate relies on.
            mapFragment = ((SearchMapFragment) fragment);
        }
    }

    @Override
    public void showSelectedDot(boolean isShow, PointsEntity.DotsBean dot, int parkNum) {
        if (isShow) {
            selectedDot = dot;
            // A positive parkNum is shown as is and anything else as 0; for example, -2 displays
            // 0.
            SpannableWrap.setText("剩余车位：").append(parkNum > 0 ? parkNum + "" : "0").textColor(getResources().getColor(R.color.text_ok))
                    .into(tv_return_carnum);
            ll_address_info.setVisibility(ll_address_info.VISIBLE);
            tvSearchSelectrertrun.setVisibility(tvSearchSelectrertrun.VISIBLE);
            tvSearchReturnname.setText(dot.getStation_name());
            tvSearchReuturnaddress.setText(dot.getAddress());
        } else {
            ll_address_info.setVisibility(ll_address_info.GONE);
            tvSearchSelectrertrun.setVisibility(tvSearchSelectrertrun.GONE);
        }

    }

    @Override
    public void showParks(PointParksEntity parksEntity) {
        // No free space keeps the screen open, warns the user and resets the count to 0; otherwise
        // the same reserve-or-return branch as a pickup match runs and the screen closes.
        if (parksEntity.getCan_pack() <= 0) {
            toast("抱歉，您选择的还车点刚刚被停满了\n请选择其他还车点吧");
            SpannableWrap.setText("剩余车位：").append("0").textColor(getResources().getColor(R.color.text_ok))
                    .into(tv_return_carnum);
        } else {
            if (fromType == 0) {
                presenter.reserveSelectedDot();
            } else {
                returnResult();
            }
            finish();
        }
    }

    private void returnResult() {
        Intent i = getIntent();
        // The station id goes as a string alongside the serialized station itself, on the
        // launching intent so its extras are kept.
        i.putExtra("returnDotId", selectedDot.getId() + "");
        i.putExtra("returnDot", selectedDot);
        setResult(1000, i);
    }
}
