/*
 * Shows a list of coupons in a full-width dialog at the bottom of the screen and reports the
 * user's choice through CouponSelectListener. The constructor passes the layout to
 * ExSweetAlertDialog and binds views on its mContentView; initView then sets up the window and a
 * RecyclerView driven by CouponsAdapter. The adapter calls onClickItem with the tapped coupon,
 * which is forwarded to the listener before the dialog closes. The cancel text reports
 * cancleSelect, and the close icon only closes the dialog.
 */
package jalvaro.cn.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.model.coupon.CouponsAdapter;
import jalvaro.cn.utils.DisplayUtil;

import java.util.List;

public class CouponSelectDialog extends ExSweetAlertDialog implements CouponsAdapter.OnClickItemListener{

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_cancle_select)
    TextView tvCancleSelect;

    private final Context mContext;
    private final CouponSelectListener mListener;
    private final List<CouponEntity.CouponBean> mItems;

    public CouponSelectDialog(Context context,List<CouponEntity.CouponBean> items,CouponSelectListener couponSelectListener){
        super(context,R.layout.dialog_couponselect);
        // Binding has to come before initView, because initView uses the recyclerview field.
        ButterKnife.bind(this,mContentView);
        mContext = context;
        mListener = couponSelectListener;
        mItems = items;
        initView();
    }

    private void initView() {
        setAnimIn(R.anim.dialog_enter);
        setAnimOut(R.anim.dialog_exit);
        setWidth(DisplayUtil.getScreenW(mContext));
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height let the sheet span the screen and grow only
        // as tall as its content.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        setCancelable1(true);
        setCanceledOnTouchOutside1(true);
        CouponsAdapter couponsAdapter = new CouponsAdapter(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(couponsAdapter);
        // The list given to the constructor is handed to the adapter here, and no later method in
        // this class replaces it.
        couponsAdapter.setCoupons(mItems,0);

        couponsAdapter.setItemClickListener(this);

    }

    @Override
    public void onClickItem(CouponEntity.CouponBean entity) {
        // With no listener, tapping a coupon does nothing and the dialog stays open, because the
        // dismissal sits inside this check.
        if(mListener != null){
            mListener.onSelect(entity);
            dismissWithAnimation();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_cancle_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing through the icon notifies no one, unlike the cancel text below.
            case R.id.iv_close:
                dismissWithAnimation();
                break;
            case R.id.tv_cancle_select:
                if(mListener != null){
                    mListener.cancleSelect();
                }
                dismissWithAnimation();
                break;
        }
    }

    public interface CouponSelectListener{
        void onSelect(CouponEntity.CouponBean entity);

        void cancleSelect();
    }
}
