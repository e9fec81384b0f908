/*
 * Supplies the channel pager's five tabs. Positions 0 to 4 map to the videos, shorts, live,
 * playlists and sub-channels fragments, each built from the channel url, with matching titles.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.telvovex.x.youtube.fragments.channel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.channel.channels.SubChannelFragment;
import com.telvovex.x.youtube.fragments.channel.live.ChannelLiveFragment;
import com.telvovex.x.youtube.fragments.channel.playlists.ChannelPlaylistsFragment;
import com.telvovex.x.youtube.fragments.channel.shorts.ChannelShortsFragment;
import com.telvovex.x.youtube.fragments.channel.videos.ChannelVideosFragment;

public class ChannelViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Uses the application context, not an activity, and only to look up tab titles.
     */
    private final Context context;
    /**
     * setChannelUrl affects only pages created afterwards; pages already built keep the url they
     * received.
     */
    private String channelUrl;


    public ChannelViewPagerAdapter(FragmentManager fm, String channelUrl) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = App.getAppContext();
        this.channelUrl = channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public Fragment getItem(int position) {
        // The case order must match getPageTitle, or tabs get the wrong labels; position 2, for
        // example, is both the live fragment and the live title.
        switch (position) {
            case 0:
                return ChannelVideosFragment.getInstance(channelUrl);
            case 1:
                return ChannelShortsFragment.getInstance(channelUrl);
            case 2:
                return ChannelLiveFragment.getInstance(channelUrl);
            case 3:
                return ChannelPlaylistsFragment.getInstance(channelUrl);
            case 4:
                return SubChannelFragment.getInstance(channelUrl);
            default:
                // A blank fragment is returned for positions outside 0 to 4, which the pager does
                // not request while getCount returns 5.
                return new Fragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.videos);
            case 1:
                return context.getString(R.string.shorts);
            case 2:
                return context.getString(R.string.live);
            case 3:
                return context.getString(R.string.playlists);
            case 4:
                return context.getString(R.string.channels);
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        // This count must equal the number of cases in getItem and getPageTitle; a higher value
        // yields blank pages with empty titles.
        return 5;
    }
}
