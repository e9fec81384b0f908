/*
 * Shows a sign-in prompt whose button opens the login screen through NavigationHelper. On every
 * resume it shows the activity's toolbar and bottom navigation again. If AppUtils already reports
 * a logged-in user, it pops itself, so coming back here after a successful login closes the
 * prompt. Toolbar navigation and back both pop the back stack.
 */
package com.telvovex.x.youtube.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.NavigationHelper;

public class PreLoginFragment extends BaseFragment implements BackPressable {
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pre_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        toolbar.setTitle(R.string.sign_in);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Hooked up by PreLoginFragment_ViewBinding through a debounced listener, so rapid repeated
     * taps are filtered.
     */
    @OnClick(R.id.sign_in)
    void onSignIn() {
        NavigationHelper.openLoginFragment(getFM());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isLoggedIn()) {
            onBackPressed();
        }
    }

    /**
     * Returns false only when no fragment manager is available, so the caller handles back itself.
     */
    @Override
    public boolean onBackPressed() {
        if (getFM() != null) {
            getFM().popBackStack();
            return true;
        }
        return false;
    }
}
