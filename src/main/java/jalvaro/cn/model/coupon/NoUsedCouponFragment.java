/*
 * Lists the getUnused coupons from a CouponEntity and reacts to a tap on one. On attach it builds
 * its own coupon component, with itself as the view, to get a presenter. The first time it becomes
 * visible, the presenter loads coupons and calls back showCoupons. The order passed to newInstance
 * decides what a tap closes.
 */
package jalvaro.cn.model.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.menu.index.MenuActivity;

import java.util.List;

import javax.inject.Inject;

public class NoUsedCouponFragment extends BaseFragment implements CouponContract.CouponView, CouponsAdapter.OnClickItemListener {

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    CouponPresenterImpl presenter;
    private CouponsAdapter adapter;
    OrderEntity order;

    /**
     * The order may be null; a null order is what sends a tap in onClickItem back to the main
     * screen.
     */
    public static NoUsedCouponFragment newInstance(OrderEntity order) {
        NoUsedCouponFragment f = new NoUsedCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable("onGoingOrder", order);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs before onCreateView, so presenter is set before the view exists. Each attach builds
        // a fresh component and presenter.
        DaggerCouponComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .viewModule(new CouponViewModule(this))
                .build()
                .inject(this);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, mView);

        // Needs the arguments from newInstance: with no bundle, getArguments() returns null and
        // this line throws.
        order = (OrderEntity) getArguments().getSerializable("onGoingOrder");

        adapter = new CouponsAdapter(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // Taps on rows reach onClickItem on this fragment.
        adapter.setItemClickListener(this);

        return mView;
    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        presenter.loadCoupons();
    }

    @Override
    public void onDestroy() {
        // A request still running when the tab goes stops here, so no answer reaches it.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showCoupons(CouponEntity couponEntity) {
        // Type 0 goes to the adapter for this tab; the other tabs pass 1 and 2.
        displayCoupons(0, couponEntity.getUnused());
    }

    /**
     * The list must be non-null. An empty one hides the recycler, clears the adapter and shows the
     * empty-state text. A non-empty one shows the recycler, hides the text and hands the list and
     * type to the adapter.
     */
    public void displayCoupons(int type, List<CouponEntity.CouponBean> coupons) {
        if (coupons.size() == 0) {
            recyclerview.setVisibility(View.GONE);
            adapter.clearCoupons();
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("暂无可使用优惠券");
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.GONE);
            adapter.setCoupons(coupons, type);
        }
    }


    @Override
    public void onClickItem(CouponEntity.CouponBean coupon) {
        // With an ongoing order only the menu and this screen close; otherwise return to the main screen.
        if (order != null) {
            MyApplication.getInstance().finishActivity(MenuActivity.class);
            getActivity().finish();
        } else {
            // Finishes every activity the application tracks except MainActivity.
            MyApplication.getInstance().finishAllExcept(MainActivity.class);
        }
    }
}
