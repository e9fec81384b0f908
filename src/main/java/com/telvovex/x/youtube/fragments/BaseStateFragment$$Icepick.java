/*
 * Saves and restores the wasLoading flag of a BaseStateFragment through a Bundle, and chains to
 * the parent injector in both directions so that state held by superclasses travels in the same
 * bundle.
 */
package com.telvovex.x.youtube.fragments;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseStateFragment$$Icepick<T extends BaseStateFragment> extends Injector.Object<T> {
  /**
   * Nothing in this class adds to this map, so it stays empty.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.telvovex.x.youtube.fragments.BaseStateFragment$$Icepick.", BUNDLERS);


  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their defaults.
    if (state == null) {
      return;
    }
    target.wasLoading = H.getBoolean(state, "wasLoading");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "wasLoading", target.wasLoading);
  }

}
