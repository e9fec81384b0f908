/*
 * Saves and restores ShortFragment's serviceId in a Bundle, chaining to the base fragment's state
 * handling. Keys pass through a helper built with this class's name as prefix.
 */
package com.telvovex.x.youtube.util;

import android.os.Bundle;

import com.telvovex.x.youtube.fragments.BaseStateFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ShortFragment$$Icepick<T extends ShortFragment> extends BaseStateFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.telvovex.x.youtube.util.ShortFragment$$Icepick.", BUNDLERS);


  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so every field, including the parent's, keeps
    // its current value.
    if (state == null) {
      return;
    }
    target.serviceId = H.getInt(state, "serviceId");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    // The parent's state is written first and read back after serviceId; the two halves use
    // separate keys, so the order does not change the values.
    H.putInt(state, "serviceId", target.serviceId);
  }

}
