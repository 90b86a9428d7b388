/*
 * Shows a 280dp-wide first-login coupon popup. showData writes a styled summary of the total
 * coupon money into tv_content and adds one weighted coupon tile to ll_coupon for each list entry
 * of type 1. Tapping the close icon dismisses with animation and then reports BUTTON_NEGATIVE to
 * the listener given to setmCancelListener. Views are bound in the constructor before initView
 * runs.
 */
package jalvaro.cn.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.FristLoginCouponEntity;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.view.FristLoginCouponItem;
import jalvaro.cn.view.text.SpannableWrap;

public class FristLoginDialog extends ExSweetAlertDialog {
    @BindView(R.id.iv_close_x)
    ImageView ivCloseX;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private LayoutInflater inflater;
    private View baseView;

    private DialogInterface.OnClickListener mOkListener;

    private DialogInterface.OnClickListener mCancelListener;
    /**
     * Kept for color resources and dp conversion in initView and showData.
     */
    private Context context;

    public FristLoginDialog(Context context) {
        super(context, R.layout.dialog_fristlogin);
        ButterKnife.bind(this, mContentView);
        setCancelable1(true);
        setCanceledOnTouchOutside1(true);
        this.context = context;
        this.initView();
    }

    private void initView() {
        setWidth(DisplayUtil.dp2px(context, 280));

    }

    /**
     * Only the close icon is routed here; it dismisses first, then notifies the cancel listener if
     * one is set.
     */
    @OnClick(R.id.iv_close_x)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_x:
                dismissWithAnimation();
                if (mCancelListener != null) {
                    mCancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
        }
    }

    /**
     * A null listener means closing only dismisses.
     */
    public void setmCancelListener(DialogInterface.OnClickListener mCancelListener) {
        this.mCancelListener = mCancelListener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Each call appends tiles without clearing ll_coupon, so repeated calls add another set;
     * entity.getList() has to be non-null.
     */
    public void showData(FristLoginCouponEntity entity) {
          // The text is built from three appended pieces with the money amount, divided by 100,
          // between two fixed pieces, each styled with colors from resources.
          SpannableWrap.setText("欢迎使用Demo Ride，新人专享")
                  .textColor(context.getResources().getColor(R.color.pink1))
                  .append(entity.getMoney() / 100 + "")
                  .textColor(context.getResources().getColor(R.color.white))
                  .bold().append("元优惠券大礼包已存入您的账户，用车即可使用。")
                  .textColor(context.getResources().getColor(R.color.pink1))
                  .into(tv_content);

        for (int i = 0; i < entity.getList().size(); i++) {
            FristLoginCouponEntity.ListBean listBean = entity.getList().get(i);
            // Entries of any type other than 1 are skipped and get no tile.
            if (listBean.getType() == 1) {
                FristLoginCouponItem item = new FristLoginCouponItem(context);
                // Zero width with weight 1 shares the row equally, so three tiles each get a third
                // of the width minus 2dp on either side; each is 70dp tall with a 10dp bottom
                // margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(context, 0), DisplayUtil.dp2px(context, 70));
                layoutParams.weight = 1;
                layoutParams.setMargins(DisplayUtil.dp2px(context, 2), 0, DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context, 10));
                layoutParams.gravity = Gravity.BOTTOM;
                item.setLayoutParams(layoutParams);
                // The value is a 15sp currency sign followed by the bold amount divided by 100.
                item.setCouponValue(SpannableWrap.setText("￥").sizeSp(15,context).append(listBean.getDiscounts_money() / 100 + "").bold().getmSpannableStringList());
                item.setCouponNum(listBean.getNum() + "张");
                ll_coupon.addView(item);
            }
        }
    }
}
