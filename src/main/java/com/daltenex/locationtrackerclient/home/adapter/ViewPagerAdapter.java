/*
 * Keeps the home tab fragments and their titles in two parallel lists. getItem, getCount and
 * getPageTitle all read these lists by the same index.
 */
package com.daltenex.locationtrackerclient.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tabs. A FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" +
 * position, which HomeActivity uses to find the page shown.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i holds the fragment shown on page i, and mFragmentTitleList holds its title at the
     * same index.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends to both lists together so they stay the same length. The first fragment added
     * becomes position 0, the leftmost tab.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
