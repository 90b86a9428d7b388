/*
 * Feeds a ViewPager from two parallel lists, where position n in each list describes the same
 * page. Pages appear in the order they are added, and getCount follows the fragment list.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;

import jalvaro.cn.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationsViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();

    public TrafficViolationsViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title){
        fragments.add(fragment);
        titles.add(title);
        Log.e("fragmentTitles.size", titles.size()+"");
    }

    /**
     * Adds a page without a title. getPageTitle reads titles at the same position, so a title only
     * matches its page while every earlier page was also added with a title.
     */
    public void  addFragment(BaseFragment fragment){
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
