package com.telvovex.x.youtube.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.util.ExtractorHelper;

import icepick.State;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A screen that loads one result of type I and shows, in turn, a loading bar, the result, an
 * empty state or an error panel with a retry button. The state views are looked up by id
 * (loading_progress_bar, empty_state_view, error_panel with error_message_view and
 * error_button_retry); a layout may lack any of them, and they are null before initViews.
 */
public abstract class BaseStateFragment<I> extends BaseFragment implements ViewContract<I> {
    private static final String TAG = "BaseStateFragment";

    /**
     * Whether a load was running when the state was saved; such a load is started again once the
     * recreated view exists.
     */
    @State
    protected boolean wasLoading;
    protected final AtomicBoolean isLoading = new AtomicBoolean();

    @Nullable
    protected View loadingProgressBar;
    @Nullable
    protected View emptyStateView;
    @Nullable
    protected View errorPanelRoot;
    @Nullable
    protected TextView errorTextView;
    @Nullable
    protected View errorButtonRetry;
    @Nullable
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onViewCreated(@NonNull final View rootView,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        doInitialLoadLogic();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        wasLoading = isLoading.get();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews(final View rootView, final Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
        emptyStateView = rootView.findViewById(R.id.empty_state_view);
        errorPanelRoot = rootView.findViewById(R.id.error_panel);
        errorTextView = rootView.findViewById(R.id.error_message_view);
        errorButtonRetry = rootView.findViewById(R.id.error_button_retry);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        if (errorButtonRetry != null) {
            errorButtonRetry.setOnClickListener(view -> reloadContent());
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                swipeRefreshLayout.setRefreshing(false);
                reloadContent();
            });
        }
    }

    /**
     * Runs once the view exists. Here it only restarts a load that the saved state says was
     * interrupted; subclasses start their first load themselves or override this.
     */
    protected void doInitialLoadLogic() {
        if (wasLoading) {
            wasLoading = false;
            startLoading(true);
        }
    }

    /**
     * Marks a load as running and shows the loading bar; subclasses then start the request.
     */
    protected void startLoading(final boolean forceLoad) {
        isLoading.set(true);
        showLoading();
    }

    /**
     * Loads the content again, bypassing caches.
     */
    public void reloadContent() {
        startLoading(true);
    }

    @Override
    public void showLoading() {
        setVisible(loadingProgressBar, true);
        setVisible(emptyStateView, false);
        setVisible(errorPanelRoot, false);
    }

    @Override
    public void hideLoading() {
        setVisible(loadingProgressBar, false);
    }

    @Override
    public void showEmptyState() {
        isLoading.set(false);
        hideLoading();
        setVisible(errorPanelRoot, false);
        setVisible(emptyStateView, true);
    }

    @Override
    public void showError(final String message, final boolean showRetryButton) {
        isLoading.set(false);
        hideLoading();
        setVisible(emptyStateView, false);
        if (errorTextView != null) {
            errorTextView.setText(message);
        }
        setVisible(errorButtonRetry, showRetryButton);
        setVisible(errorPanelRoot, true);
    }

    @Override
    public void handleResult(final I result) {
        isLoading.set(false);
        hideLoading();
        setVisible(errorPanelRoot, false);
    }

    /**
     * Default error handling: an interrupted load is ignored; otherwise the error panel says
     * whether the network or something else failed. Returns true when the error is dealt with,
     * which is always the case here.
     */
    protected boolean onError(final Throwable exception) {
        isLoading.set(false);
        if (!isAdded() || ExtractorHelper.isInterruptedCaused(exception)) return true;
        Log.e(TAG, "Loading failed", exception);
        showError(getString(exception instanceof IOException
                ? R.string.no_internet_connection : R.string.something_went_wrong), true);
        return true;
    }

    private static void setVisible(@Nullable final View view, final boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
