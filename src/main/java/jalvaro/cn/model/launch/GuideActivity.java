/*
 * Shows a swipeable onboarding guide built from two resource arrays read side by side, one page
 * per index, with a row of dots that tracks the selected page. onCreate sets the first-open flag
 * to false, then inflates a page for each index whose layout and background ids are both nonzero.
 * It builds the dots from the resulting page list, attaches the page listener and sets the
 * adapter. The adapter and the dot code both read the shared pages list, so the list must be
 * filled before initIndicators and setAdapter run. Only the page built from the last array index,
 * if that page exists, gets a click handler that opens the main screen and finishes.
 */
package jalvaro.cn.model.launch;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.ImmersiveModeUtil;
import jalvaro.cn.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_page)
    ViewPager mVpGuide;
    @BindView(R.id.viewGroup)
    LinearLayout group;

    /**
     * One dot per page, at the same index as the page. onPageSelected indexes it by ViewPager
     * position, so its length must match pages.
     */
    private ImageView[] indicators;
    private ImageView indicator;
    @Inject
    SP sp;

    /**
     * Filled once in onCreate. The adapter hands out these same View instances and never creates
     * new ones.
     */
    List<View> pages = new ArrayList<>();

    /**
     * Uses each page View itself as the item key, which is why isViewFromObject is a plain
     * identity check.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the page here lets instantiateItem add the same instance again later,
            // because a view that still has a parent cannot be added a second time.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    private void initIndicators() {
        // Sized from pages after onCreate has filled it, so an empty guide produces no dots.
        indicators = new ImageView[pages.size()];
        for (int i = 0; i < indicators.length; i++) {
            indicator = new ImageView(this);
            // Each dot is a 6dp square with 7dp margins on both sides, so it takes 20dp of width
            // in the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this, 6.0F), DisplayUtil.dp2px(this, 6.0F));
            layoutParams.setMargins(DisplayUtil.dp2px(this, 7.0F), 0, DisplayUtil.dp2px(this, 7.0F), 0);
            indicator.setLayoutParams(layoutParams);
            indicators[i] = indicator;
            // The first dot starts selected because the ViewPager opens at position 0.
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.guide_indicator_selected);
            } else {
                indicators[i].setBackgroundResource(R.drawable.guide_indicator_unselected);
            }
            group.addView(indicators[i]);
        }
    }

    @Override
    public void initDagger2() {
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The flag is written as soon as the guide opens. LaunchActivity reads this key with a
        // default of true, so later launches skip the guide even if this one is left early.
        sp.putBoolean(LaunchActivity.FIRST_OPEN_APP_KEY, false);
        ButterKnife.bind(this);

        // The page count comes from guide_layouts alone, and guide_backgrounds is read at the same
        // indexes.
        TypedArray layouts = getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray drawables = getResources().obtainTypedArray(R.array.guide_backgrounds);

        int size = layouts.length();
        for (int i = 0; i < size; i++) {
            // getResourceId returns the default 0 when an entry is not a resource, and createPage
            // then drops that index.
            int layoutId = layouts.getResourceId(i, 0);
            int drawableId = drawables.getResourceId(i, 0);
            // The last flag is true only for the final index. For example, size 3 marks i = 2.
            View inflate = createPage(layoutId, drawableId, i + 1 == size);
            if (inflate != null) {
                pages.add(inflate);
            }
        }
        // Both arrays are recycled once the loop has read every id.
        layouts.recycle();
        drawables.recycle();

        // Must come after the loop, because it sizes the dot array from pages.
        initIndicators();
        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Each pass re-marks pos as selected and clears every other dot. For example, pos
                // 1 of 3 leaves dot 1 selected and dots 0 and 2 unselected.
                for (int i = 0; i < indicators.length; i++) {
                    indicators[pos].setBackgroundResource(R.drawable.guide_indicator_selected);
                    if (pos != i) {
                        indicators[i].setBackgroundResource(R.drawable.guide_indicator_unselected);
                    }
                }
            }
        });
        mVpGuide.setAdapter(pagerAdapter);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersiveModeUtil.setStatusBarTransparent(this);
        ImmersiveModeUtil.setStatusBarDarkMode(this, true);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    /**
     * Returns null when either id is 0, and the caller then leaves that page out.
     */
    private View createPage(@LayoutRes int layoutId, @DrawableRes int backgroundId, boolean last) {
        if (layoutId == 0 || backgroundId == 0) {
            return null;
        }
        // Passing mVpGuide as the parent with attach false gives the root layout params suited to
        // the pager; the adapter adds the view later.
        View view = getLayoutInflater().inflate(layoutId, mVpGuide, false);
        ImageView imageView = view.findViewById(R.id.img_guide);
        if (last) {
            // Without a tv_guide_btn, the whole last page becomes the click target.
            View viewById = view.findViewById(R.id.tv_guide_btn);
            if (viewById == null) {
                viewById = view;
            }
            viewById.setOnClickListener(v -> {
                MainActivity.start(this);
                finish();
            });
        }
        Glide.with(this).load(backgroundId).into(imageView);
        return view;
    }
}
