/*
 * Shows violations as three tabbed pages. onCreate binds the views, adds the untreated, delayed
 * and processed fragments to a pager adapter and links the tab strip to the pager. It opens the
 * delayed page when the "out_time" extra is non-zero. initDagger2 injects the presenter through
 * the traffic-violations component, while the View2 callbacks have empty bodies here.
 * setTabMargins and getDisplayMetrics are static helpers that resize a TabLayout's tabs using the
 * screen density.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import app.violations.list.DelayedFragment;
import app.violations.list.ProcessedFragment;
import app.violations.list.UntreatedFragment;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.ViolateDetailEntity;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.view.NoScrollViewPager;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * 违章列表
 */
public class TrafficViolationsActivity extends BaseActivity implements TrafficViolationsContract.View2 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout_index)
    TabLayout tabLayoutIndex;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @Inject
    TrafficViolationPresenter presenter;
    /**
     * Stays 0 unless onCreate finds a non-zero "out_time" extra, which sets it to 2.
     */
    private int selectedTab = 0;

    /**
     * Violation statuses, as violateList takes them and the list adapters label them.
     */
    public static int TAB_UNHANDLED = 0;
    public static int TAB_DELAYED = 2;
    public static int TAB_HANDLED = 1;

    private ViolationTabAdapter pagerAdapter;

    /**
     * Created together with the activity, so these same three instances are the ones handed to the
     * adapter in onCreate.
     */
    private UntreatedFragment unhandledFragment = new UntreatedFragment();
    private ProcessedFragment handledFragment = new ProcessedFragment();
    private DelayedFragment delayedFragment = new DelayedFragment();

    private static int DEFAULT_PAGE_SIZE = 30;

    @Override
    public void showViolationList(ViolationListEntity violationListEntity) {

    }

    @Override
    public void showViolateDetail(ViolateDetailEntity violateDetailEntity) {

    }

    @Override
    public void showLoading(boolean trueOrFalse) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initDagger2() {
        DaggerTrafficViolationsComponent.builder()
                .applicationComponent(MyApplication.getAppComponent())
                .module(new TrafficViolationsModule(this, this))
                .build()
                .injectActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_violations);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, which leaves the pager on its first page.
        int outTime = getIntent().getIntExtra("out_time", 0);

        // The order of adds fixes the page indices: 0 untreated, 1 delayed, 2 processed.
        pagerAdapter = new ViolationTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragmentWithTitle(unhandledFragment, "未处理");
        pagerAdapter.addFragmentWithTitle(delayedFragment, "已延期");
        pagerAdapter.addFragmentWithTitle(handledFragment, "已处理");
        viewPage.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, in the order the
        // pages were added.
        tabLayoutIndex.setupWithViewPager(viewPage);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate fragments.
        viewPage.setOffscreenPageLimit(2);

        if (outTime != 0){
            selectedTab = 2;
            // Index 1 is the delayed page under the add order above.
            viewPage.setCurrentItem(1);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Gives every tab equal weight and the given left/right margins in dp,
     * reading the tab strip through reflection, or as the layout's only child when the field is absent.
     */
    public static void setTabMargins(Context context, TabLayout tabs, int leftDP, int rightDP) {
        // getDeclaredField looks only at the runtime class and not its superclasses, so a subclass
        // of TabLayout takes the else branch below.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout llTab = null;
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // The material TabLayout has no such field; its tab strip is its only child.
            llTab = (LinearLayout) tabs.getChildAt(0);
        }

        // Converts dp to pixels by density and truncates: 10dp at density 2.75 gives 27.5, which
        // is stored as 27.
        int left = (int) (getDisplayMetrics(context).density * leftDP);
        int right = (int) (getDisplayMetrics(context).density * rightDP);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins alone set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs split the strip equally; three tabs each get a
            // third, less their margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    public static DisplayMetrics getDisplayMetrics(Context context){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires an Activity; any other Context throws ClassCastException.
        Activity act = (Activity)context;
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
