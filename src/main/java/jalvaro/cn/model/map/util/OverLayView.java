/*
 * Compound marker view that inflates item_overlay_view into itself and switches between three
 * looks by visibility. The looks are a point icon with a car count, a pick-up or return bubble,
 * and a selected-point info panel. MarkerUtils builds a new instance per marker and calls one
 * setter before rendering it to a bitmap. The setters do not reset the states they don't touch.
 */
package jalvaro.cn.model.map.util;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalvaro.cn.R;

import java.util.List;

/**
 * 地图点位自定义marker
 */
public class OverLayView extends RelativeLayout{

    ImageView ivDownCar;
    TextView tvCarsCount;

    RelativeLayout rlPoint;
    TextView tvSelectInfo;
    RelativeLayout rlPointSelect;
    /**
     * Used to load drawables in setTvCarsCount.
     */
    private final Context mContext;

    RelativeLayout rlReturnBubble,rlTakeBubble;

    public OverLayView(Context context) {
        this(context,null);

    }

    public OverLayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OverLayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the inflated children directly under this view, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.item_overlay_view, this, true);
        ivDownCar = (ImageView) findViewById(R.id.iv_down_car);
        tvCarsCount = (TextView) findViewById(R.id.tv_cars_count);
        rlPoint = (RelativeLayout) findViewById(R.id.rl_point);
        tvSelectInfo = (TextView) findViewById(R.id.tv_select_info);
        rlPointSelect = (RelativeLayout) findViewById(R.id.rl_select_point);
        rlReturnBubble = (RelativeLayout) findViewById(R.id.rl_point_returnbubble);
        rlTakeBubble = (RelativeLayout) findViewById(R.id.rl_point_takebubble);

    }




    public TextView getTvCarsCount() {
        return tvCarsCount;
    }

    /**
     * Shows the point group and hides both bubbles. popType 0 picks the full or empty icon and
     * shows the count; for example, count 0 gives the zero icon with text "0". popType 1 shows the
     * return icon and hides the count. Other popType values leave the icon and text as inflated.
     */
    public void setTvCarsCount(int count,int popType) {
        rlPoint.setVisibility(View.VISIBLE);
        rlReturnBubble.setVisibility(View.GONE);
        rlTakeBubble.setVisibility(View.GONE);
        switch (popType){
            case 0:     //0 取车  1 还车
                if (count > 0 ) {   //没有车时显示空点位图标
                    ivDownCar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_map_overlays));
                } else {
                    ivDownCar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_map_overlayzero));
                }

                tvCarsCount.setVisibility(VISIBLE);
                // Concatenating with "" turns the int into text; passing the int alone to setText
                // would be taken as a string resource id.
                tvCarsCount.setText(count + "");
                break;
            case 1:
                tvCarsCount.setVisibility(GONE);//还车不显示
                ivDownCar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_map_overlay_return));
                break;
        }


    }

    /**
     * 显示冒泡提示
     * @param popType  0 取车  1 还车
     */
    public void setBubbleShow(int popType) {
        // Hides the point group and shows exactly one bubble; popType values other than 0 or 1
        // change nothing.
        switch (popType){
            case 0:
                rlPoint.setVisibility(GONE);
                rlReturnBubble.setVisibility(GONE);
                rlTakeBubble.setVisibility(VISIBLE);
                break;
            case 1:
                rlPoint.setVisibility(GONE);
                rlReturnBubble.setVisibility(VISIBLE);
                rlTakeBubble.setVisibility(GONE);
                break;
        }

    }

    public void showSelectState( List<SpannableString> list){
        rlPointSelect.setVisibility(VISIBLE);
        for (SpannableString spannableString : list) {
            // append adds to any existing text, so calling this twice on the same instance joins
            // both lists.
            tvSelectInfo.append(spannableString);
        }
    }
}
