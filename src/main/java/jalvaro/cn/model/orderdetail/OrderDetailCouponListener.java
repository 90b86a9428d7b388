/*
 * Reacts to the coupon dialog by updating the activity's selected coupon id, its coupon label and
 * the recalculated price. It reads and writes the activity's fields directly, so presenter,
 * orderId and couponText must be set before the dialog fires. canUseCoupon must also be set before
 * a cancel.
 */
package jalvaro.cn.model.orderdetail;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.view.dialog.CouponSelectDialog;
import jalvaro.cn.view.text.SpannableWrap;

class OrderDetailCouponListener implements CouponSelectDialog.CouponSelectListener {

    final OrderDetailActivity activity;

    OrderDetailCouponListener(OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void cancleSelect() {
        // Zero stands for no coupon and is still sent to the recalculation as "0".
        activity.selectedCouponId = 0;
        activity.presenter.loadCalculateCouponInfo(activity.orderId + "", activity.selectedCouponId + "");
        SpannableWrap.setText("有可用优惠券")
                .append( activity.canUseCoupon.getCount() + "").textColor(activity.getResources().getColor(R.color.text_ok))
                .append("张").into(activity.couponText);
    }

    @Override
    public void onSelect(CouponEntity.CouponBean bean) {
        activity.selectedCouponId = bean.getId();
        // The money value is divided by 100 before the 元 suffix is added, and the label is updated
        // before the recalculation request starts.
        SpannableWrap.setText(bean.getMoney() / 100 + "元").textColor(activity.getResources().getColor(R.color.text_ok)).into(activity.couponText);
        activity.presenter.loadCalculateCouponInfo(activity.orderId + "", activity.selectedCouponId + "");
    }
}
