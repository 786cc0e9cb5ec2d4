/*
 * Returns one fragment per news tab index 0–3. Each is created on first request and kept in a
 * static map, so later calls with the same index return the same instance.
 */
package com.jalmevik.jf.ui.fragment;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class NewsFragmentFactory {
    /**
     * Static and shared by every caller.
     */
    private static HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public static Fragment create(int type){
        Fragment fragment = fragmentCache.get(type);
        // An index outside 0–3 leaves fragment null and stores null, so every later call with that
        // index returns null as well.
        if (fragment == null) {
            switch (type) {
                case 0:
                    fragment = new NewsPartyBuildingFragment();
                    break;
                case 1:
                    fragment = new NewsJinFengFragment();
                    break;
                case 2:
                    fragment = new NewsYinChuanFragment();
                    break;
                case 3:
                    fragment = new NewsCommunityFragment();
                    break;
                default:
                    break;
            }
            fragmentCache.put(type,fragment);
        }
        return fragment;
    }
}
