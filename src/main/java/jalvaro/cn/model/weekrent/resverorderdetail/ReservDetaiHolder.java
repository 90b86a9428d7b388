/*
 * Fills a week-rent order's cost-breakdown panel from an OrderEntity. bind picks the section title
 * from the order type (1, 2 or 3) and the pay status, then sets the overtime, over-mileage and
 * insurance totals. bindDetails then shows or hides the day-rent, time-rent and mileage rows, and
 * bindDayRent and bindTimeRent fill a row when its money is above zero. Amounts are integer cents
 * shown as yuan with two decimals. Some branches leave a view untouched, so layout defaults and
 * any earlier bind carry over.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.utils.TimeHelper;

import java.text.DecimalFormat;

public class ReservDetaiHolder {

    /**
     * These fields are package-private so ButterKnife can bind them by id in the constructor; they
     * stay null until that bind runs.
     */
    @BindView(R.id.tv_mid_detailtype)
    TextView tvMidDetailtype;
    @BindView(R.id.ll_day_rent_detail)
    LinearLayout llDayRentDetail;
    @BindView(R.id.ll_dayrent_num)
    LinearLayout llDayrentNum;
    @BindView(R.id.ll_dayrent_singleprice)
    LinearLayout llDayrentSingleprice;
    @BindView(R.id.ll_dayrent_total)
    LinearLayout llDayrentTotal;
    @BindView(R.id.ll_time_rent_detail)
    LinearLayout llTimeRentDetail;
    @BindView(R.id.ll_timerent_times)
    LinearLayout llTimerentTimes;
    @BindView(R.id.ll_timerent_singleprice)
    LinearLayout llTimerentSingleprice;
    @BindView(R.id.ll_timerent_total)
    LinearLayout llTimerentTotal;
    @BindView(R.id.ll_outtime_total)
    LinearLayout llOuttimeTotal;
    @BindView(R.id.ll_mileage_detail)
    LinearLayout llMileageDetail;
    @BindView(R.id.ll_mileage_value)
    LinearLayout llMileageValue;
    @BindView(R.id.ll_mileage_singleprice)
    LinearLayout llMileageSingleprice;
    @BindView(R.id.ll_mileage_total)
    LinearLayout llMileageTotal;
    @BindView(R.id.ll_outmileage_total)
    LinearLayout llOutmileageTotal;
    @BindView(R.id.ll_middle_detail)
    LinearLayout llMiddleDetail;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.tv_dayrent_num)
    TextView tvDayrentNum;
    @BindView(R.id.tv_dayrent_singleprice)
    TextView tvDayrentSingleprice;
    @BindView(R.id.tv_dayrent_total)
    TextView tvDayrentTotal;
    @BindView(R.id.tv_timerent_times)
    TextView tvTimerentTimes;
    @BindView(R.id.tv_timerent_singleprice)
    TextView tvTimerentSingleprice;
    @BindView(R.id.tv_timerent_total)
    TextView tvTimerentTotal;
    @BindView(R.id.tv_outtime_total)
    TextView tvOuttimeTotal;
    @BindView(R.id.tv_mileage_value)
    TextView tvMileageValue;
    @BindView(R.id.tv_mileage_singleprice)
    TextView tvMileageSingleprice;
    @BindView(R.id.tv_mileage_total)
    TextView tvMileageTotal;
    @BindView(R.id.tv_outmileage_total)
    TextView tvOutmileageTotal;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_mileage_title)
    TextView tvMileageTitle;
    /**
     * Root view passed to the constructor; setVisible and isVisible act on it.
     */
    private final View itemView;
    /**
     * Divides cents by 100.0 and prints at least one integer digit and exactly two decimals, using
     * the default locale's separator. For example, 12345 becomes 123.45 and 5 becomes 0.05.
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public ReservDetaiHolder(View view) {
        this.itemView = view;
        ButterKnife.bind(this,itemView);
    }

    /**
     * Requires a non-null week_order_info, which is read straight away. The title text stays as it
     * was for type 1 without mileage money and for any other type.
     */
    public void bind(OrderEntity order){
        OrderEntity.WeekOrderInfo orderInfo = order.getWeek_order_info();
        if(orderInfo.getType()==1 && orderInfo.getKm_money()>0){
            tvMidDetailtype.setText("超里程费用明细");
        }else if(orderInfo.getType()==2 ){
            // Within type 2, only pay status 1 gets the general title; any other status gets the
            // over-mileage title.
            if(order.getPay_status()==1) tvMidDetailtype.setText("费用明细");
            else{
                tvMidDetailtype.setText("超里程费用明细");
            }
        } else if(orderInfo.getType()==3){
            tvMidDetailtype.setText("超时费用明细");
        }
        //有里程费而日租费和时租费都为0时，隐藏里程标题
        if(orderInfo.getKm_money()>0 &&(orderInfo.getDays_money()+orderInfo.getMinute_money())==0){
            // This step only hides the title; nothing in this class makes it visible again.
            tvMileageTitle.setVisibility(View.GONE);
        }
        // The overtime total shows only for paid type 3 orders whose day plus minute money is
        // above zero. For example, 20000 + 1500 cents shows 215.00.
        if(order.getPay_status()==1&&(orderInfo.getMinute_money()+orderInfo.getDays_money())>0&&orderInfo.getType()==3){
            llOuttimeTotal.setVisibility(View.VISIBLE);
            tvOuttimeTotal.setText(priceFormat.format((orderInfo.getDays_money()+orderInfo.getMinute_money())/100.0)+"元");
        }
        // For paid orders with mileage money, types 1 and 3 get the separate over-mileage total.
        // Afterwards, exactly one of the over-mileage row and the plain mileage-total row is
        // visible. For type 2, this check reads whatever visibility llOutmileageTotal already had.
        if(order.getPay_status()==1 && orderInfo.getKm_money()>0){
            if(orderInfo.getType()==1 || orderInfo.getType()==3) {
                llOutmileageTotal.setVisibility(View.VISIBLE);
                tvOutmileageTotal.setText(priceFormat.format(orderInfo.getKm_money() / 100.0) + "元");
            }
            if(llOutmileageTotal.getVisibility() == View.VISIBLE) llMileageTotal.setVisibility(View.GONE);
            else llMileageTotal.setVisibility(View.VISIBLE);
        }
        // Type 2 shows the order-level insurance only when the order is paid. Other types show the
        // still-to-pay insurance whatever the pay status. Any non-zero amount is shown, negative
        // amounts included.
        if(orderInfo.getType()==2){
            if(order.getPay_status()==1 && order.getInsurance_money()!=0){
                llInsurance.setVisibility(View.VISIBLE);
                tvInsurance.setText(priceFormat.format(order.getInsurance_money()/100.0)+"元");
            }else{
                llInsurance.setVisibility(View.GONE);
            }
        }else{
            if(orderInfo.getStill_pay_insurance_money()!=0){
                llInsurance.setVisibility(View.VISIBLE);
                tvInsurance.setText(priceFormat.format(orderInfo.getStill_pay_insurance_money()/100.0)+"元");
            }else{
                llInsurance.setVisibility(View.GONE);
            }
        }
        // Must run after the over-mileage step above, because bindDetails reads
        // llOutmileageTotal's visibility.
        bindDetails(orderInfo,order);
    }

    /**
     * The day-rent and time-rent blocks follow the same rule. Type 1 hides the block and type 3
     * fills it. Type 2 fills it when paid and hides it only when unpaid (status 0) with mileage
     * money. Any other case leaves the block as it was.
     */
    private void bindDetails(OrderEntity.WeekOrderInfo weekOrderInfo,OrderEntity order) {
        if(weekOrderInfo.getType()==1){
            llDayRentDetail.setVisibility(View.GONE);
        }else if(weekOrderInfo.getType()==2){
            if(order.getPay_status()==1) {
                bindDayRent(weekOrderInfo);
            }
            else if(order.getPay_status()==0){
                if(weekOrderInfo.getKm_money()>0){
                    llDayRentDetail.setVisibility(View.GONE);
                }
            }
        } else if(weekOrderInfo.getType()==3){
            bindDayRent(weekOrderInfo);
        }
        if(weekOrderInfo.getType()==1){
            llTimeRentDetail.setVisibility(View.GONE);
        }else if(weekOrderInfo.getType()==2){
            if(order.getPay_status()==1) {
                bindTimeRent(weekOrderInfo);
            }
            else if(order.getPay_status()==0){
                if(weekOrderInfo.getKm_money()>0){
                    llTimeRentDetail.setVisibility(View.GONE);
                }
            }
        } else if(weekOrderInfo.getType()==3){
            bindTimeRent(weekOrderInfo);
        }
        // Mileage detail is shown whenever mileage money is above zero, whatever the type or pay
        // status. For example, a unit price of 150 cents prints 1.50 per km.
        if(weekOrderInfo.getKm_money()>0){
            llMileageDetail.setVisibility(View.VISIBLE);
            tvMileageValue.setText(weekOrderInfo.getKm()+"公里");
            tvMileageSingleprice.setText(priceFormat.format(weekOrderInfo.getKm_unit_price()/100.0)+"元/公里");
            // This toggles the TextView tvMileageTotal, not the llMileageTotal row that bind
            // toggles.
            if(llOutmileageTotal.getVisibility() == View.VISIBLE){
                tvMileageTotal.setVisibility(View.GONE);
            }else{
                tvMileageTotal.setText(priceFormat.format(weekOrderInfo.getKm_money()/100.0)+"元");
                tvMileageTotal.setVisibility(View.VISIBLE);
            }
        }else{
            llMileageDetail.setVisibility(View.GONE);
        }

    }

    /**
     * Multiplying by 60L makes the product a long. For example, 90 minutes passes 5400 to
     * TimeHelper.
     */
    private void bindTimeRent(OrderEntity.WeekOrderInfo weekOrderInfo) {
        if(weekOrderInfo.getMinute_money()>0){
            llTimeRentDetail.setVisibility(View.VISIBLE);
            tvTimerentTimes.setText(TimeHelper.dayHoursMinuse(weekOrderInfo.getMinute()*60L));
            tvTimerentSingleprice.setText(priceFormat.format(weekOrderInfo.getMinurte_unit_price()/100.0)+"元/分钟");
            tvTimerentTotal.setText(priceFormat.format(weekOrderInfo.getMinute_money()/100.0)+"元");
        }else{
            llTimeRentDetail.setVisibility(View.GONE);
        }
    }



    /**
     * Days money of zero or less hides the whole day-rent block. Otherwise the count, unit price
     * and total are filled; for example, 9900 cents prints 99.00 per day.
     */
    private void bindDayRent(OrderEntity.WeekOrderInfo weekOrderInfo) {
        if(weekOrderInfo.getDays_money()>0){
            llDayRentDetail.setVisibility(View.VISIBLE);
            tvDayrentNum.setText(weekOrderInfo.getDays()+"天");
            tvDayrentSingleprice.setText(priceFormat.format(weekOrderInfo.getDay_unit_money()/100.0)+"元/天");
            tvDayrentTotal.setText(priceFormat.format(weekOrderInfo.getDays_money()/100.0)+"元");
        }else{
            llDayRentDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Switches the root view between VISIBLE and GONE only.
     */
    public void setVisible(boolean isVisible) {
        this.itemView.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
    /**
     * Returns false for both GONE and INVISIBLE.
     */
    public boolean isVisible(){
        return this.itemView.getVisibility()==View.VISIBLE;
    }
}
