/*
 * Keeps the host's ViewPager in step with its TabLayout. Selecting a tab moves the pager to the
 * page at that tab's position, while unselect and reselect events are ignored.
 */
package app.match.detail;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MatchTabsFragment host;

    public TabSelectionListener(final MatchTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        host.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
