/*
 * Feeds a FragmentPagerAdapter from the R.array.tab_news string array: the page count is that
 * array's length, each title is the entry at that index, and each page's fragment comes from
 * NewsFragmentFactory.create(position).
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.fragment.NewsFragmentFactory;

public class NewsAdapter extends FragmentPagerAdapter {
    public NewsAdapter(@NonNull FragmentManager fm, int behavior,Context context) {
        super(fm, behavior);
        // The array is read once here, so the count and titles stay fixed for this adapter's
        // lifetime.
        tabArr = context.getResources().getStringArray(R.array.tab_news);
    }
    private final String[] tabArr;

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return NewsFragmentFactory.create(position);
    }

    @Override
    public int getCount() {
        return tabArr.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabArr[position];
    }
}
