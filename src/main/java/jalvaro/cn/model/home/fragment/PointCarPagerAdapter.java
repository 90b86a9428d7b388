/*
 * Pages a list of PointCarFragment objects. setFragments() removes the previous fragments from the
 * FragmentManager, replaces the list contents and triggers a refresh, and getItemPosition() then
 * makes the host rebuild every page.
 */
package jalvaro.cn.model.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class PointCarPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Never reassigned within this class; setFragments() changes its contents in place.
     */
    List<PointCarFragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public PointCarPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void setFragments(List<PointCarFragment> fragments) {
        // Drop the old pages from the fragment manager before swapping in the new ones
        if (this.fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                transaction.remove(f);
            }
            transaction.commit();
            // Runs the removal immediately, so the old fragments are gone from the manager before
            // notifyDataSetChanged() rebuilds the pages.
            fragmentManager.executePendingTransactions();
        }
        this.fragments.clear();
        // A null argument throws here, after the old pages were removed and the list cleared.
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // i must lie between 0 and getCount() - 1, otherwise List.get throws
        // IndexOutOfBoundsException.
        return fragments.get(i);
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
