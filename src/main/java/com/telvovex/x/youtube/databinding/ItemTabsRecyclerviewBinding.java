/*
 * Binds a tab item whose LinearLayout root contains a CardView, a label TextView and a plain View.
 * Creation goes from inflate to bind, or straight to bind with an existing root. bind locates the
 * three children in order and only then casts the root. The binding holds these references for its
 * lifetime and adds no behaviour of its own.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;

public final class ItemTabsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView tabCardview;

  @NonNull
  public final TextView tabTxt;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View tabView;

  private ItemTabsRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView tabCardview, @NonNull TextView tabTxt, @NonNull View tabView) {
    this.rootView = rootView;
    this.tabCardview = tabCardview;
    this.tabTxt = tabTxt;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent only gives layout params. The addView below
    // attaches when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.item_tabs_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabsRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tab_cardview, tab_txt, then tab_view, setting id first each time. For example, a
    // layout lacking only tab_txt leaves that ID in id, and the exception names it.
    missingId: {
      id = R.id.tab_cardview;
      CardView tabCardview = ViewBindings.findChildViewById(rootView, id);
      if (tabCardview == null) {
        break missingId;
      }

      id = R.id.tab_txt;
      TextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      id = R.id.tab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all lookups succeed.
      return new ItemTabsRecyclerviewBinding((LinearLayout) rootView, tabCardview, tabTxt, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
