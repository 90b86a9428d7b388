/*
 * Drives the waiting-for-pickup panel: it wraps an already inflated view, binds its child widgets
 * and click handlers through ButterKnife in the constructor, and fills the plate, station name,
 * address and car photo from an order in bindOrder. Clicks on the four bound controls are routed
 * by view id, either to the hosting HomeControlFragment or to the HomeControlPresenter.
 * updateCoolTime refreshes the wait label and clock on its own, and setVisible/isVisible show or
 * hide the whole panel. bindOrder has to run before the start button is pressed, because that
 * handler reads the car info bindOrder stores.
 */
package jalvaro.cn.model.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.utils.NetUtil;

import java.util.Locale;

public class HomeWaitingHolder {

    @BindView(R.id.tv_remind)
    TextView tvWaitRemind;
    @BindView(R.id.tv_wait_cooltime)
    TextView tvWaitCoolTime;
    @BindView(R.id.tv_wait_carplate)
    TextView tvWaitCarplate;
    @BindView(R.id.tv_wait_takename)
    TextView tvWaitTakeName;
    @BindView(R.id.tv_wait_address)
    TextView tvWaitCarAddress;

    @BindView(R.id.ll_wait_guide)
    ConstraintLayout llWaitGuide;
    @BindView(R.id.ll_wait_hooking)
    ConstraintLayout llWaitHooking;

    @BindView(R.id.tv_homewait_cancle)
    TextView tvWaitCancle;
    @BindView(R.id.tv_homewait_start)
    TextView tvWaitStart;
    @BindView(R.id.iv_car)
    ImageView iv_car;

    private final View rootView;
    private final HomeControlPresenter listener;
    private final HomeControlFragment host;
    /**
     * Stays null until bindOrder runs; the start-button handler reads its car id.
     */
    private OrderEntity.CarInfoBean carInfo;

    public HomeWaitingHolder(View view,
                             HomeControlPresenter presenter,
                             HomeControlFragment homeControlFragment) {
        this.rootView = view;
        this.listener = presenter;
        this.host = homeControlFragment;
        // Binds every annotated field and the onClick handler against rootView, so the passed
        // layout has to contain each bound id.
        ButterKnife.bind(this, this.rootView);
    }

    /**
     * Dereferences the order, its car info and its pick station without checks, so all three must
     * be present. Glide ties the photo request to the host activity and shows R.drawable.iv_car if
     * loading fails.
     */
    public void bindOrder(OrderEntity order) {
        this.carInfo = order.getCar_info();
        this.tvWaitCarplate.setText(carInfo.getCar_number());
        this.tvWaitTakeName.setText(order.getPick_station().getStation_name());
        this.tvWaitCarAddress.setText(order.getPick_station().getAddress());
        Glide.with(host.getActivity()).load(carInfo.getCar_img())
                .error(R.drawable.iv_car)
                .into(iv_car);
    }

    @OnClick({R.id.ll_wait_guide,
            R.id.ll_wait_hooking,
            R.id.tv_homewait_cancle,
            R.id.tv_homewait_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wait_guide:
                host.refreshOrder();
                break;
            case R.id.ll_wait_hooking:
                listener.stopLocating();
                break;
            case R.id.tv_homewait_cancle:
                // When offline, cancelling does not reach the presenter. A help dialog opens
                // instead, and its positive button opens the help tips screen. When online, the
                // presenter checks the order status.
                if (!NetUtil.isNetworkAvailable(host.getActivity())) {
                    host.showNoNetHelpDialog("",
                            host.getResources().getString(R.string.dialog_network_help_mes),
                            "查看小贴士", "", false,
                            (dialog, which) -> {
                                host.startHelpTipsActivity();
                            }, null, null);
                    return;
                }
                listener.checkOrderStatus();
                break;
            case R.id.tv_homewait_start:
                // Uses the car stored by the most recent bindOrder call.
                host.requestNearbyCars(carInfo.getCar_id());
                break;
            default:
                break;
        }
    }

    /***
     * 更新等待时长显示
     * @param status 2 开始计费，1 免费等待
     */
    public void updateCoolTime(int status, int theTime) {
        // Any status other than 1 or 2 leaves the colour and label as they were, but the clock
        // below is still updated.
        if (status == 2) {
            tvWaitCoolTime.setTextColor(host.getContext().getResources().getColor(R.color.text_ok));
            tvWaitRemind.setText("开始计费");
        } else if (status == 1) {
            tvWaitCoolTime.setTextColor(host.getContext().getResources().getColor(R.color.text_home_black));
            tvWaitRemind.setText("免费等待时长");
        }
        // theTime counts seconds, shown as hours, minutes and seconds: 125 shows
        // 00:02:05 and 3700 shows 01:01:40.
        tvWaitCoolTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", theTime / 3600, theTime % 3600 / 60, theTime % 60));
    }


    /**
     * Only VISIBLE counts as visible; a GONE or INVISIBLE root returns false.
     */
    public boolean isVisible() {
        return this.rootView.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean status) {
        // Hiding uses GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        this.rootView.setVisibility(status ? View.VISIBLE : View.GONE);
    }
}
