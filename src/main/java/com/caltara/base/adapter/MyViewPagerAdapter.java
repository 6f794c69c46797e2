/*
 * Serves pages from two parallel arrays held by reference, so later writes to them change what is
 * shown.
 */
package com.caltara.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager over a fixed array of fragments; position i shows fragments[i] under titles[i].
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;
    private final String[] titles;

    public MyViewPagerAdapter(FragmentManager fm, Context context, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * A position at or past fragments.length throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    /**
     * titles must be at least as long as fragments, because every page index up to getCount() is
     * looked up here.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
