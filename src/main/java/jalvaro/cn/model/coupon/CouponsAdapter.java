/*
 * Renders a list of coupons as RecyclerView rows, styling every row by one shared state set along
 * with the list. A state of 0 marks rows usable, while 1 and 2 grey them out with a used or an
 * invalid badge. setCoupons replaces the list and state, and onBindViewHolder picks colors,
 * backgrounds and badge from the state and the value and rule text from each coupon's type. A tap
 * on a usable row hands that coupon to the OnClickItemListener.
 */
package jalvaro.cn.model.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.text.SpannableWrap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.MyHolder> {
    /**
     * Optional; taps are dropped while it is null.
     */
    OnClickItemListener itemClickListener;

    public interface OnClickItemListener {
        void onClickItem(CouponEntity.CouponBean coupon);
    }

    private final Context context;
    /**
     * Owned by the adapter: setCoupons copies the given elements in, so later edits to the
     * caller's list do not show until the next setCoupons.
     */
    List<CouponEntity.CouponBean> coupons;
    /**
     * Applies to every row at once, not per coupon. Values other than 0, 1 and 2 leave a reused
     * row with whatever styling it last had.
     */
    private int couponState;
    /**
     * No fraction digits, so amounts display as whole numbers.
     */
    private DecimalFormat moneyFormat=new DecimalFormat("######0");

    public CouponsAdapter(Context context) {
        this.context = context;
        coupons = new ArrayList<>();

    }

    public void clearCoupons() {
        coupons.clear();
        notifyDataSetChanged();
    }

    public void setCoupons(List<CouponEntity.CouponBean> coupons, int couponState) {
        this.coupons.clear();
        // Clearing first means a repeated call replaces rather than appends.
        this.coupons.addAll(coupons);
        this.notifyDataSetChanged();
        this.couponState = couponState;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CouponEntity.CouponBean coupon = coupons.get(position);
        // The last row's extra view stays INVISIBLE and keeps its space; all other rows remove it
        // with GONE.
        if (position == getItemCount() - 1) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        switch (couponState) {
            case 0:
                holder.tvStartUse.setTextColor(context.getResources().getColor(R.color.text_ok));
                holder.tvStartUse.setText("立即使用");
                holder.tvStartUse.setEnabled(true);
                holder.couponRule.setTextColor(context.getResources().getColor(R.color.text_title));
                holder.couponTime.setTextColor(context.getResources().getColor(R.color.text_book_address));
                holder.tvLeftValue.setBackgroundResource(R.drawable.coupon_image_unuse_left);
                holder.constraint.setBackgroundResource(R.drawable.coupon_image_unuse_right);
                holder.ivCouponState.setVisibility(View.GONE);
                holder.tvCouponLabel.setBackgroundResource(R.drawable.bg_coupon_label);
                break;
            case 1:
                holder.tvStartUse.setTextColor(context.getResources().getColor(R.color.text_main));
                holder.tvStartUse.setText("");
                holder.tvStartUse.setEnabled(false);
                holder.couponRule.setTextColor(context.getResources().getColor(R.color.text_book_address));
                holder.couponTime.setTextColor(context.getResources().getColor(R.color.text_unusecoupontime));
                holder.tvLeftValue.setBackgroundResource(R.drawable.coupon_image_used_left);
                holder.constraint.setBackgroundResource(R.drawable.coupon_image_right);
                holder.ivCouponState.setVisibility(View.VISIBLE);
                holder.ivCouponState.setBackgroundResource(R.drawable.iv_coupon_used);
                holder.tvCouponLabel.setBackgroundResource(R.drawable.bg_coupon_label_used);
                break;
            case 2:
                holder.tvStartUse.setTextColor(context.getResources().getColor(R.color.text_main));
                holder.tvStartUse.setText("");
                holder.tvStartUse.setEnabled(false);
                holder.couponRule.setTextColor(context.getResources().getColor(R.color.text_book_address));
                holder.couponTime.setTextColor(context.getResources().getColor(R.color.text_unusecoupontime));
                holder.tvLeftValue.setBackgroundResource(R.drawable.coupon_image_used_left);
                holder.constraint.setBackgroundResource(R.drawable.coupon_image_right);
                holder.ivCouponState.setVisibility(View.VISIBLE);
                holder.ivCouponState.setBackgroundResource(R.drawable.iv_coupon_invalid);
                holder.tvCouponLabel.setBackgroundResource(R.drawable.bg_coupon_label_used);
                break;
        }
        // Types 1 and 3 show a money amount: the stored value is divided by 100 before formatting,
        // so 1500 shows as a large 15 followed by a small 元.
        if (coupon.getType() == 1 || coupon.getType() == 3) {
            SpannableWrap.setText(moneyFormat.format(coupon.getMoney()/100))
                    .sizeSp(34, context)
                    .append("元").sizeSp(13, context)
                    .into(holder.tvLeftValue);
        }else if(coupon.getType() == 2){
            // Type 2 shows a duration and distance: a time of 120 with a mileage of 10 gives
            // 2小时+10公里 under a larger heading.
            SpannableWrap.setText("减免\n").sizeSp(28, context)
                    .append(coupon.getTime() / 60+"小时+"+coupon.getMail()+"公里").sizeSp(11, context)
                    .into(holder.tvLeftValue);
        }
        // Rule text follows the type. Type 1 shows its minimum order amount, also divided by 100,
        // through the coupon_rule string. Type 3 states no amount limit, type 2 gets fixed texts,
        // and any other type keeps the previous row's texts.
        if (coupon.getType() == 1){
            holder.couponRule.setText(context.getString(R.string.coupon_rule, moneyFormat.format(coupon.getOrder_min_money()/100)));
            // The validity span joins the start and end times, each formatted by TimeHelper.ToYHM.
            holder.couponTime.setText(TimeHelper.ToYHM(coupon.getStart_time()) + "-" + TimeHelper.ToYHM(coupon.getEnd_time()));
            holder.tvCouponLabel.setText("满减券");
        }else if (coupon.getType() ==3){
            //直减券
            holder.couponRule.setText("不限金额");
            holder.couponTime.setText(TimeHelper.ToYHM(coupon.getStart_time()) + "-" + TimeHelper.ToYHM(coupon.getEnd_time()));
            holder.tvCouponLabel.setText("直减券");
        }else if (coupon.getType() ==2){
            holder.couponRule.setText("新人1元专享");//权益券
            holder.couponTime.setText("首次用车时，自动结算");
            holder.tvCouponLabel.setText("权益券");
        }

    }


    @Override
    public int getItemCount() {
        return coupons.size();
    }


    public void setItemClickListener(OnClickItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor through
     * CouponsAdapter$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_use_coupon)
        ConstraintLayout cl_use_coupon;
        @BindView(R.id.tv_left_value)
        TextView tvLeftValue;
        @BindView(R.id.coupon_rule)
        TextView couponRule;
        @BindView(R.id.coupon_time)
        TextView couponTime;
        @BindView(R.id.tv_start_use)
        TextView tvStartUse;
        @BindView(R.id.constraint)
        ConstraintLayout constraint;
        @BindView(R.id.iv_coupon_state)
        ImageView ivCouponState;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_coupon_label)
        TextView tvCouponLabel;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.cl_use_coupon, R.id.tv_start_use})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cl_use_coupon:
                case R.id.tv_start_use:
                    // Rows in state 1 or 2 never report clicks, matching the disabled start-use
                    // label they display.
                    if (couponState != 1 && couponState != 2) {
                        // The adapter position is read at tap time rather than captured at bind
                        // time, so it matches the current list. NO_POSITION, reported while a row
                        // is being removed or the data is being reloaded, is skipped to avoid an
                        // index error.
                        if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            itemClickListener.onClickItem(coupons.get(getAdapterPosition()));
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
