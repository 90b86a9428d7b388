/*
 * Shows the user's coupons in three swipeable tabs: not used, used and expired. onCreate binds the
 * views, reads the current order from the injected OrderRepository and passes it to each tab's
 * fragment, so the order must be read before setupViewPager runs. The header's right button opens
 * the coupon rule web page. showCoupons is the contract callback and does nothing here.
 */
package jalvaro.cn.model.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.menu.trafficviolations.index.ViolationTabAdapter;
import jalvaro.cn.model.webview.H5Activity;

import app.order.repository.OrderRepository;

import java.lang.reflect.Field;

import javax.inject.Inject;

import app.log.util.Logger;

public class CouponActivity extends BaseActivity implements CouponContract.CouponView {
    /**
     * Supplied by the Dagger component built in initDagger2; onCreate reads the current order from
     * it.
     */
    @Inject
    OrderRepository presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tx_head_right)
    TextView txHeadRight;
    @BindView(R.id.tab_layout_index)
    TabLayout tabLayoutIndex;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private static int maxPageCount = 30;
    private ViolationTabAdapter pagerAdapter;
    private UsedCouponFragment usedFragment;
    private NoUsedCouponFragment noUsedFragment;
    private InvalidCouponFragment invalidFragment;
    /**
     * Order read in onCreate and handed unchanged to all three fragments.
     */
    private OrderEntity orderEntity;

    // Spreads the tabs evenly and applies the given left/right margins (in dp) through the tab strip found by reflection
    public static void setTabSpacing(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the TabLayout's private tab strip field by name; if the class has no such
            // field, the error is logged and the tabs are left untouched. getDeclaredField only
            // searches the exact runtime class, so a TabLayout subclass would also take this exit.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("lv", "-*-*-*-*-*-*" + e.getMessage());
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels by scaling with screen density and truncating: at density 2.75, 5
        // dp becomes 13 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip's width,
            // whatever its text length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void setupViewPager() {
        noUsedFragment = NoUsedCouponFragment.newInstance(orderEntity);
        usedFragment = UsedCouponFragment.newInstance(orderEntity);
        invalidFragment=InvalidCouponFragment.newInstance(orderEntity);
        pagerAdapter = new ViolationTabAdapter(getSupportFragmentManager());
        // Tab order follows insertion order: not used, used, expired.
        pagerAdapter.addFragmentWithTitle(noUsedFragment, "未使用");
        pagerAdapter.addFragmentWithTitle(usedFragment, "已使用");
        pagerAdapter.addFragmentWithTitle(invalidFragment, "已失效");
        tabLayoutIndex.setupWithViewPager(viewpager);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
        // created while switching tabs.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initDagger2() {
        DaggerCouponComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .viewModule(new CouponViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come before setupViewPager, which uses tabLayoutIndex and viewpager.
        ButterKnife.bind(this);
        orderEntity = presenter.getOrder();
        setupViewPager();
    }

    @Override
    public void showCoupons(CouponEntity couponEntity) {

    }


    @OnClick({R.id.iv_back, R.id.tx_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tx_head_right:
                // Opens the web page for COUPON_RULE, whose title and address come from H5Type.
                H5Activity.start(this, H5Type.COUPON_RULE,"");
                break;
        }
    }

    /**
     * Requires context to be an Activity, because it casts it to reach the window manager;
     * setTabSpacing calls it twice per invocation.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }
}
