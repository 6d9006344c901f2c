/*
 * Base adapter for a ViewPager2 whose pages are fragments; subclasses supply a title for each
 * position. attachTo links a TabLayout so that each tab's text comes from getTabTitle.
 */
package app.equalizer.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public abstract class FragmentTabAdapter extends FragmentStateAdapter {

    public FragmentTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public abstract String getTabTitle(int position);

    private void setTabText(TabLayout.Tab tab, int position) {
        tab.setText(getTabTitle(position));
    }

    /**
     * viewId is ignored; the tag is "f" plus getItemId, so position 2 with the default item ids
     * gives "f2".
     */
    public String makeFragmentTag(int viewId, int position) {
        return "f" + getItemId(position);
    }

    public void attachTo(TabLayout tabLayout, ViewPager2 viewPager2) {
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so set this
        // adapter on it first.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> setTabText(tab, position)).attach();
    }

}
