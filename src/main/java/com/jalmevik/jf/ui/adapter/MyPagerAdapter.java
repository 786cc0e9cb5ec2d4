package com.jalmevik.jf.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmevik.jf.ui.fragment.BaseFrag;
import com.jalmevik.jf.ui.fragment.CommunityFragment;
import com.jalmevik.jf.ui.fragment.HomeFragment;
import com.jalmevik.jf.ui.fragment.HomePageFragment;
import com.jalmevik.jf.ui.fragment.InformationFragment;
import com.jalmevik.jf.ui.fragment.MineFrag;

/**
 * Supplies the five top-level pages. The switch order fixes which fragment each tab index shows,
 * so tabs and cases must be kept in the same order.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    public MyPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem. Any position outside 0 to 4 reaches the
        // default branch and throws.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {

        BaseFrag fragment;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new CommunityFragment();
                break;
            case 2:
                fragment = new InformationFragment();
                break;
            case 3:
                fragment = new MineFrag();
                break;
            case 4:
                fragment = new HomePageFragment();
                break;
            default:
                // An unknown position throws instead of returning null, so a count mismatch fails
                // loudly.
                throw new IllegalStateException("Unexpected value: " + position);
        }
        return fragment;
    }
}
