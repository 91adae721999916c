/*
 * Wraps FragmentPagerAdapter around the caller's own list of fragments, kept by reference and not
 * copied, so the caller and this adapter share one list.
 */
package app.match.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: page i is fragments.get(i). The page count follows the list, not the
 * tab count given at construction, so tabs added later still find their page.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public TabsPagerAdapter(FragmentManager fm, int tabCount, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size throws IndexOutOfBoundsException; the pager asks
        // only for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
