/*
 * Binds the explore screen's list, progress, error, empty and swipe-refresh views into
 * ExploreFragment's fields, and makes the retry button call onRetry. The constructor does every
 * lookup. unbind undoes them once: it clears the fields and detaches the click listener through
 * the kept retryView reference.
 */
package com.telvovex.x.youtube.fragments.discover;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  /**
   * Kept only so that unbind can remove the click listener, since the fragment has no field for
   * the retry button.
   */
  private View retryView;

  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.error_message_view, "field 'errorMessageView'", TextView.class);
    // emptyView and errorView are bound as plain View, so in the layout they may be views of any
    // type.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'emptyView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_panel, "field 'errorView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.retryButton, "method 'onRetry'");
    retryView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive close together, so a burst of
    // taps does not queue several retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.errorMessageView = null;
    target.emptyView = null;
    target.errorView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
