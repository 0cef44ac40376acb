/*
 * Supplies a two-page pager. Position 0 is a LikedVedioFragment titled " VIDEO" and position 1 is
 * a LikedArticleFragment titled " ARTICLE". getCount is fixed at 2, which keeps the pager's
 * requests inside the two cases that getItem and getPageTitle handle.
 */
package com.ralsabex.Adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsabex.main.LikedArticleFragment;
import com.ralsabex.main.LikedVedioFragment;

public class LikedByMePagerAdapter extends FragmentPagerAdapter {
    Activity context;

    public LikedByMePagerAdapter(FragmentManager fragmentManager, Activity context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null. The pager stays below getCount, so only the
        // two handled cases are requested.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new LikedVedioFragment();
                break;
            case 1:
                fragment = new LikedArticleFragment();

                break;


        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Both titles begin with a space, which is displayed as part of the tab text.
        String title = null;
        switch (position) {
            case 0:
                title = " VIDEO";
                break;
            case 1:
                title = " ARTICLE";
                break;


        }
        return title;
    }
}
