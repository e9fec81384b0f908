/*
 * Supplies the five pages of the discover pager. Position 0 is the home feed, 1 is the trending
 * list, and 2 to 4 are explore pages. Each explore page is built from a fixed browse parameter and
 * a localized title. getItem, getPageTitle and getCount must agree on the same five positions.
 */
package com.telvovex.x.youtube.fragments.discover.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.discover.ExploreFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.list.main.TrendingFragment;
import com.telvovex.x.youtube.util.Constants;

public class ExploreViewPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public ExploreViewPagerAdapter(FragmentManager fm, Context context) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT puts only the visible page in the resumed state,
        // so neighbouring pages are held at most at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomepageFragment.getInstance();
            case 1:
                return TrendingFragment.getInstance(Constants.YOUTUBE_SERVICE_ID, "Trending");
            case 2:
                return ExploreFragment.getInstance("4gINGgt5dG1hX2NoYXJ0cw", context.getString(R.string.music));
            case 3:
                return ExploreFragment.getInstance("4gIcGhpnYW1pbmdfY29ycHVzX21vc3RfcG9wdWxhcg", context.getString(R.string.gaming));
            case 4:
                return ExploreFragment.getInstance("4gIKGgh0cmFpbGVycw", context.getString(R.string.films));
        }
        // Reached only for a position outside 0 to 4, which yields a blank page.
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // The first tab's title is a fixed English label, while the other four titles come
                // from string resources.
                return "All";
            case 1:
                return context.getString(R.string.trending);
            case 2:
                return context.getString(R.string.music);
            case 3:
                return context.getString(R.string.gaming);
            case 4:
                return context.getString(R.string.films);
        }
        return "";
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 5;
    }
}
