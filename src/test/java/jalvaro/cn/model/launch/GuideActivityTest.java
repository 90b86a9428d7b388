/*
 * Walks the first run: the launch screen, after its delay, starts the guide; the guide records
 * that the app has been opened, shows one indicator dot per page, and its button on the last page
 * starts home.
 */
package jalvaro.cn.model.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.utils.SP;

/** The first-run guide (J2): the splash opens it once; its last page's button opens home. */
public class GuideActivityTest extends JobTest {

    @Test
    public void firstRunGuideEndsOnHome() {
        LaunchActivity launch = start(LaunchActivity.class, null);
        // settle(1000) covers the launch screen's wait before it moves on.
        settle(1000);
        assertEquals(GuideActivity.class.getName(), nextScreen(launch));
        GuideActivity guide = start(GuideActivity.class, null);
        // FIRST_OPEN_APP_KEY, read with a default of true, is false once the guide has started, so
        // the splash will not open the guide again.
        assertFalse(new SP(app).getBoolean(LaunchActivity.FIRST_OPEN_APP_KEY, true));
        ViewPager pager = guide.findViewById(R.id.view_page);
        int pages = pager.getAdapter().getCount();
        assertEquals(pages, ((LinearLayout) guide.findViewById(R.id.viewGroup)).getChildCount());
        // The pager jumps to the last page without animation, and the short settle lets the page
        // change finish before the button is tapped.
        pager.setCurrentItem(pages - 1, false);
        settle(300);
        guide.findViewById(R.id.tv_guide_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(guide));
    }
}
