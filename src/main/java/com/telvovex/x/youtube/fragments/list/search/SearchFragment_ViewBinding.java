/*
 * Wires a SearchFragment's filter RadioGroup and its four MaterialRadioButton fields to views
 * found by id in an inflated layout, and clears them again on unbind. The constructor must run
 * before any of those fields are read. The fields stay null again after unbind.
 */
package com.telvovex.x.youtube.fragments.list.search;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", RadioGroup.class);
    target.playlist = Utils.findRequiredViewAsType(source, R.id.playlist, "field 'playlist'", MaterialRadioButton.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", MaterialRadioButton.class);
    target.videos = Utils.findRequiredViewAsType(source, R.id.videos, "field 'videos'", MaterialRadioButton.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", MaterialRadioButton.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter = null;
    target.playlist = null;
    target.channel = null;
    target.videos = null;
    target.all = null;
  }
}
