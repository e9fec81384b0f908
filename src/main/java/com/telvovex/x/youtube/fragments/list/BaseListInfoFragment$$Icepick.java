/*
 * Writes and reads BaseListInfoFragment's three saved fields (serviceId, name, url) in a Bundle,
 * and hands the rest to the parent class's bundler, which save calls first and restore calls last.
 */
package com.telvovex.x.youtube.fragments.list;

import android.os.Bundle;

import com.telvovex.x.youtube.fragments.BaseStateFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseListInfoFragment$$Icepick<T extends BaseListInfoFragment> extends BaseStateFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * H is given the class's qualified name as its key prefix; the keys passed to it below are the
   * bare field names.
   */
  private static final Injector.Helper H = new Injector.Helper("com.telvovex.x.youtube.fragments.list.BaseListInfoFragment$$Icepick.", BUNDLERS);


  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their defaults.
    if (state == null) {
      return;
    }
    target.serviceId = H.getInt(state, "serviceId");
    target.name = H.getString(state, "name");
    target.url = H.getString(state, "url");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "serviceId", target.serviceId);
    H.putString(state, "name", target.name);
    H.putString(state, "url", target.url);
  }

}
