package com.telvovex.x.youtube.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import icepick.Icepick;

/**
 * Common superclass of the app's screens. The subclass inflates and binds its layout in
 * onCreateView; this class then calls initViews and initListeners from onViewCreated. Icepick
 * state (@State fields) is restored in onCreate and saved in onSaveInstanceState.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The host activity, set in onAttach, so it is usable from onCreate on.
     */
    protected BaseActivity activity;

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View rootView,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initViews(rootView, savedInstanceState);
        initListeners();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Called from onCreate when there is saved state, after the Icepick fields are restored.
     */
    protected void onRestoreInstanceState(@NonNull final Bundle savedInstanceState) {
    }

    /**
     * Finds and sets up the views of the layout the subclass inflated.
     */
    protected void initViews(final View rootView, final Bundle savedInstanceState) {
    }

    /**
     * Sets the listeners of the views initViews set up; runs right after it.
     */
    protected void initListeners() {
    }

    /**
     * Shows title on the activity's action bar.
     */
    public void setTitle(final String title) {
        if (activity == null) return;
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /**
     * The fragment manager that holds the top-level screen this fragment belongs to: its own for
     * a top-level screen, its parent's for a page nested in another screen. Null while the
     * fragment is not added.
     */
    @Nullable
    protected FragmentManager getFM() {
        final Fragment parent = getParentFragment();
        return parent == null ? getFragmentManager() : parent.getFragmentManager();
    }

    /**
     * True only when the fragment is attached and the active network is connected.
     */
    public boolean isConnected() {
        if (getActivity() == null) return false;
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
