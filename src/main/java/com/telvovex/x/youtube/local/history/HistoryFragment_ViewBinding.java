package com.telvovex.x.youtube.local.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * This is kept only so unbind can detach the click listener, which captures the fragment.
   */
  private View fabPlayView;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.searchHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'searchHistoryList'", RecyclerView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    View view;
    // The view is looked up untyped first because it serves both as a field and as a click target.
    // The description names both uses in the missing-view error.
    view = Utils.findRequiredView(source, R.id.fab_play, "field 'fabPlay' and method 'onFabPlay'");
    target.fabPlay = Utils.castView(view, R.id.fab_play, "field 'fabPlay'", ExtendedFloatingActionButton.class);
    fabPlayView = view;
    // The debouncing listener swallows rapid repeat taps, so onFabPlay is not run several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabPlay();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.searchHistoryList = null;
    target.emptyMessage = null;
    target.fabPlay = null;
    target.progressBar = null;

    // Without this, the view's listener would still reference the fragment after unbind.
    fabPlayView.setOnClickListener(null);
    fabPlayView = null;
  }
}
