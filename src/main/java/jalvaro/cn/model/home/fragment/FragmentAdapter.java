/*
 * Feeds a pager from a replaceable list of PointCarFragment pages. setFragments swaps the whole
 * list, first removing the old fragments from the FragmentManager, and getItemPosition then makes
 * the pager rebuild every page.
 */
package jalvaro.cn.model.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Backing list for getItem and getCount; setFragments clears and refills this same instance
     * instead of replacing it.
     */
    List<PointCarFragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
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
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to destroy and re-create all pages on
        // notifyDataSetChanged, so a replaced fragment never stays on screen.
        return POSITION_NONE;
    }

    public void setFragments(List<PointCarFragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // Runs the removal right away, so the old fragments are detached before the list is
            // swapped and the pager is told to reload.
            fragmentManager.executePendingTransactions();
        }
        this.fragments.clear();// 移除旧的fragment
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
}
