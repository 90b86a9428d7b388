/*
 * Hosts the order list screen: a TabLayout over a NoScrollViewPager holding three fragments. The
 * fragments are added to a ViolationTabAdapter in the order reserved, unpaid, completed, and the
 * tab titles come from that same adapter. onCreate binds the views, builds the pager, links the
 * tabs to it and sets the back icon to finish the activity. The static helpers
 * setTabIndicatorSpacing and getDisplayMetrics space the tabs in dp using the screen density.
 */
package jalvaro.cn.model.menu.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.OrderListEntity;
import jalvaro.cn.model.menu.trafficviolations.index.ViolationTabAdapter;
import jalvaro.cn.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {

    private static int tabPadding = 30;

    /**
     * Reads the TabLayout's private mTabStrip field by reflection. It then gives every tab zero
     * padding, an equal share of the width, and left and right margins converted from dp. Example:
     * density 3.0 with leftDip 10 gives a 30 px left margin. If the field cannot be found, the
     * error is logged and no tab is changed.
     */
    public static void setTabIndicatorSpacing(final Context context, final TabLayout tabLayout,
                                              final int leftDip, final int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("lv", "-*-*-*-*-*-*" + e.getMessage());
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        // Width 0 with weight 1 splits the strip evenly among the tabs, and the margins are then
        // taken out of each share.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @BindView(R.id.tab_layout_index)
    TabLayout tabLayoutIndex;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;

    private OrderUnpaidFragment unpaidFragment;
    private OrderCompleteFragment completeFragment;
    private OrderResverFragment reservFragment;


    /**
     * Consecutive values 0, 1 and 2 match the order in which onCreate adds the tabs.
     * OrderCompleteFragment passes statusCompleted to its adapter.
     */
    public static int statusReserved = 0;
    public static int statusUnpaid = statusReserved + 1;
    public static int statusCompleted = statusUnpaid + 1;

    private static int statusDefault = statusUnpaid;
    private int pageIndex = 0;
    private ViolationTabAdapter pagerAdapter;
    private int selectedTab;
    private List<OrderListEntity.ListBean> orders = new ArrayList<>();

    @Inject
    OrderPresenter presenter;
    @Override
    public void initDagger2() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_copy);
        // Binds through OrderListActivity_ViewBinding using the window's decor view, so it must
        // come after setContentView.
        ButterKnife.bind(OrderListActivity.this);
        pagerAdapter = new ViolationTabAdapter(getSupportFragmentManager());
        reservFragment = new OrderResverFragment();
        unpaidFragment = new OrderUnpaidFragment();
        completeFragment = new OrderCompleteFragment();
        pagerAdapter.addFragmentWithTitle(reservFragment, "已预订");
        pagerAdapter.addFragmentWithTitle(unpaidFragment, "未支付");
        pagerAdapter.addFragmentWithTitle(completeFragment, "已完成");
        viewPage.setAdapter(pagerAdapter);
        tabLayoutIndex.setupWithViewPager(viewPage);
        // With three pages, a limit of 2 keeps every fragment alive, so switching tabs never
        // destroys the other tabs' views or their paging state.
        viewPage.setOffscreenPageLimit(2);
        ivBack.setOnClickListener(this);
    }

    /**
     * context must be an Activity, because any other Context fails the cast with
     * ClassCastException. The metrics come from the window manager's default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager manager = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }
}
