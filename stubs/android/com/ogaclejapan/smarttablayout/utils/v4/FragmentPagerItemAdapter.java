package com.ogaclejapan.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Stand-in for the SmartTabLayout library's fragment pager adapter over a list of page items.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems items;
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).instantiate(items.context);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * The Fragment at position, or null when the pager has not made it yet.
     */
    public Fragment getPage(int position) {
        return fragments.get(position);
    }
}
