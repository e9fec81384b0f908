package com.telvovex.x.youtube.fragments;

/**
 * List of methods that a View needs to implement to work with a Presenter.
 * I is an object that represents the data that the view will present
 */
public interface ViewContract<I> {

    void showLoading();

    void hideLoading();

    void showError(final String message, final boolean showRetryButton);

    void showEmptyState();

    /**
     * Receives the loaded data of type I.
     */
    void handleResult(final I result);
}
