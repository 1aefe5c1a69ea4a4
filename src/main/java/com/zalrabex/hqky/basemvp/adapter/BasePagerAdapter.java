/*
 * Serves a fixed list of fragments as pager pages, with the page count taken from the fragment
 * list and each title taken from the array at the same index.
 */
package com.zalrabex.hqky.basemvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with a title each; page i shows fragments[i] under titles[i].
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    /**
     * Both the array and the list are kept by reference, not copied. The titles array must be at
     * least as long as the fragment list, or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    public BasePagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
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
        return titles[position];
    }
}
