/*
 * Lists the getCannot coupons from a CouponEntity. On attach the fragment builds its own coupon
 * component, with itself as the view, and receives a presenter. The first time it becomes visible,
 * the presenter loads coupons and calls back showCoupons, which hands that list to displayCoupons.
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

import java.util.List;

import javax.inject.Inject;

public class InvalidCouponFragment extends BaseFragment implements CouponContract.CouponView {

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    CouponPresenterImpl presenter;
    private CouponsAdapter adapter;
    OrderEntity order;

    /**
     * Stores the order, which may be null, under the key onGoingOrder. onCreateView reads that key
     * back, so the fragment should be created this way for getArguments() to be non-null.
     */
    public static InvalidCouponFragment newInstance(OrderEntity order) {
        InvalidCouponFragment f = new InvalidCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable("onGoingOrder", order);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is set before the view is built. Each attach
        // makes a new component and a new presenter.
        DaggerCouponComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .viewModule(new CouponViewModule(this))
                .build()
                .inject(this);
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


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, mView);

        order = (OrderEntity) getArguments().getSerializable("onGoingOrder");

        // The adapter starts empty and is filled only when showCoupons arrives.
        adapter = new CouponsAdapter(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);

        return mView;
    }

    @Override
    public void showCoupons(CouponEntity couponEntity) {
        // Passes 2 as the adapter type for this tab; the other two tabs pass 0 and 1.
        displayCoupons(2, couponEntity.getCannot());
    }


    /**
     * Needs a non-null list and the views from onCreateView. An empty list hides the recycler,
     * clears the adapter and shows the empty-state text. A non-empty one shows the recycler, hides
     * the text and hands the list and type to the adapter.
     */
    public void displayCoupons(int type, List<CouponEntity.CouponBean> coupons) {
        if (coupons.size() == 0) {
            recyclerview.setVisibility(View.GONE);
            adapter.clearCoupons();
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("暂无已失效优惠券");
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.GONE);
            adapter.setCoupons(coupons, type);
        }
    }

}
