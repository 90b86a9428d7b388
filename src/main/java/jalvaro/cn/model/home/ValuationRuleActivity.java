/*
 * Reads a list of car models from the intent and shows one scrollable text page per model in a
 * ViewPager. A "n/total" counter is kept in step by the page-change listener. buildRule creates
 * each page's text when the pager asks for that page: a title with the seat count, the default
 * price block, every time-frame block, then the fee formula. Every price passes through yuan,
 * which divides fen by 100 and prints two decimals, and a model without a price config gets a
 * single fixed line instead.
 */
package jalvaro.cn.model.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.PriceConfigEntity;
import jalvaro.cn.utils.DisplayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The pricing rules (估价规则) of each car model, one page per model. Extras: "carEntitys", an
 * ArrayList of CarEntity (one per model), and "index", the page to open (default 0). Prices arrive
 * in fen and are shown in yuan: the default rule, then each time-frame rule, then the insurance.
 */
public class ValuationRuleActivity extends BaseActivity {

    /**
     * Always prints two decimals and at least one integer digit: 1250 fen becomes "12.50" and 5
     * fen becomes "0.05".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private List<CarEntity> cars;
    private TextView tvIndex;

    @Override
    public void initDagger2() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuation_rule);
        // A missing extra becomes an empty list. The pager then has no pages and the counter is
        // hidden, so nothing dereferences null.
        cars = (List<CarEntity>) getIntent().getSerializableExtra("carEntitys");
        if (cars == null) {
            cars = new ArrayList<>();
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvIndex = findViewById(R.id.tv_rule_index);
        ViewPager pager = findViewById(R.id.vp_valuation_rule);
        pager.setAdapter(new RulePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An index outside the list falls back to the first page. With two models, index 5 opens
        // page 0 and the counter reads "1/2".
        int index = getIntent().getIntExtra("index", 0);
        if (index < 0 || index >= cars.size()) {
            index = 0;
        }
        pager.setCurrentItem(index);
        // For index 0 that page is already current, so no page-change event fires. The counter is
        // therefore set directly here.
        showIndex(index);
    }

    private void showIndex(int position) {
        // A single model needs no page counter.
        tvIndex.setVisibility(cars.size() > 1 ? View.VISIBLE : View.GONE);
        // position is zero-based, so the second of three pages reads "2/3".
        tvIndex.setText((position + 1) + "/" + cars.size());
    }

    private String yuan(int fen) {
        // For example, 350 fen becomes "3.50元".
        return priceFormat.format(fen / 100.0) + "元";
    }

    /** The rule text of one car model. */
    private String buildRule(CarEntity car) {
        StringBuilder sb = new StringBuilder();
        // A null brand or name prints as nothing, so a five-seat model with neither still gets a
        // "·5座" title line.
        sb.append(car.getBrand() == null ? "" : car.getBrand()).append(car.getName() == null ? "" : car.getName())
                .append("·").append(car.getSeat_num()).append("座\n\n");
        PriceConfigEntity priceConf = car.getPrice_conf();
        if (priceConf == null) {
            return sb.append("暂无计价规则").toString();
        }
        PriceConfigEntity.ConfigEntity def = priceConf.getDefault_conf();
        if (def != null) {
            sb.append("【标准计价】\n");
            appendConfig(sb, def);
        }
        if (priceConf.getSet_conf_list() != null) {
            for (PriceConfigEntity.ConfigEntity conf : priceConf.getSet_conf_list()) {
                // An unnamed time-frame block gets a generic label. The block with is_current 1 is
                // tagged as the current one, and its start and end times are printed exactly as
                // received.
                sb.append("【").append(TextUtils.isEmpty(conf.getName()) ? "时段计价" : conf.getName()).append("】 ")
                        .append(conf.getStart_time_frame()).append(" - ").append(conf.getEnd_time_frame())
                        .append(conf.getIs_current() == 1 ? "（当前时段）" : "").append("\n");
                appendConfig(sb, conf);
            }
        }
        // The formula line is added whenever a price config exists, even if neither the default
        // nor any time-frame block was written.
        sb.append("订单费用 = 起步价 + 时长费 + 里程费 + 等待费 + 免赔保险（如选择）");
        return sb.toString();
    }

    private void appendConfig(StringBuilder sb, PriceConfigEntity.ConfigEntity conf) {
        sb.append("起步价：").append(yuan(conf.getStart_price())).append("\n")
                .append("时长费：").append(yuan(conf.getUsetime_unit_price())).append("/分钟\n")
                .append("里程费：").append(yuan(conf.getMile_unit_price())).append("/公里\n")
                .append("等待费：").append(yuan(conf.getWaittime_unit_price())).append("/分钟\n")
                .append("车辆免赔保险：").append(yuan(conf.getCar_insurance())).append("/单\n\n");
    }

    private class RulePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return cars.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ScrollView itself as the page object, so an identity
            // check is all the pager needs.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built in code: a TextView padded by 16dp (converted to pixels for the
            // screen density) inside a ScrollView, so long rule lists can scroll.
            int pad = DisplayUtil.dp2px(ValuationRuleActivity.this, 16);
            TextView text = new TextView(ValuationRuleActivity.this);
            text.setPadding(pad, pad, pad, pad);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLineSpacing(0, 1.3f);
            text.setTextColor(getResources().getColor(R.color.text_main));
            text.setText(buildRule(cars.get(position)));
            ScrollView page = new ScrollView(ValuationRuleActivity.this);
            page.addView(text);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same ScrollView when the pager drops the page. instantiateItem rebuilds
            // the text if the page is needed again.
            container.removeView((View) object);
        }
    }
}
