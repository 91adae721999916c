/*
 * Moves the PlayingXiFragment pager to the page at the tapped tab's position. Reselecting or
 * leaving a tab does nothing, so tab indexes and page indexes must line up one to one.
 */
package app.match.detail;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final PlayingXiFragment fragment;

    public TabSelectedListener(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }
}
