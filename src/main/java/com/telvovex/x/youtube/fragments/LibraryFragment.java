package com.telvovex.x.youtube.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.library.watchlater.WatchLaterFragment;
import com.telvovex.x.youtube.util.AppUtils;

/**
 * The Library tab (signed in only; MainActivity shows PreLoginFragment instead when signed out):
 * the watch history row, the playlists row and a link to Watch later.
 */
public class LibraryFragment extends BaseFragment {

    public static LibraryFragment getInstance() {
        return new LibraryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library, container, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // New rows each time this view is made (for example back from the full history), so they
        // show what the account has now.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.library_history_holder, new LibraryHistoryFragment())
                .replace(R.id.library_playlists_holder, new LibraryPlaylistsItemFragment())
                .commit();
        rootView.findViewById(R.id.library_watch_later).setOnClickListener(view ->
                AppUtils.addFragment(activity, WatchLaterFragment.getInstance()));
    }
}
