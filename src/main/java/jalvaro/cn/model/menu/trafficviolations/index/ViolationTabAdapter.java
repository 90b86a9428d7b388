/*
 * Supplies fragments and tab titles to a FragmentPagerAdapter from two parallel lists, where index
 * i of titles labels index i of fragments. The page count comes from the fragments list alone.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jalvaro.cn.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViolationTabAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public ViolationTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends to both lists together so positions stay aligned. Each call also logs the new title
     * count.
     */
    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        Log.e("fragmentTitles.size", "" + titles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Adds a fragment without a title. Titles line up with pages only when every page is added
     * through addFragmentWithTitle.
     */
    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
