/*
 * Pager adapter that returns fragments from a caller-supplied list by position. Every element must
 * be a Fragment, or the cast in getItem fails. All switch branches do the same lookup.
 */
package com.galnelia.personcheck.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Object> items;

    public MainTabAdapter(FragmentManager fm, ArrayList<Object> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return (Fragment) items.get(position);
            case 1:
                return (Fragment) items.get(position);
            default:
                return (Fragment) items.get(position);
        }

    }

    @Override
    public int getCount() {
        // The page count follows the list's current size.
        return items.size();
    }

}
