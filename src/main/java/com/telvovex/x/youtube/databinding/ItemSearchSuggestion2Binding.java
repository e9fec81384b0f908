/*
 * Binds a search suggestion row whose root RelativeLayout holds an icon, a query text and a
 * LinearLayout exposed as suggestionRemove. inflate produces the row without attaching it, adds it
 * to parent only on request, and defers to bind. bind finds the three children in a fixed order
 * and reuses the root as suggestionSearch. The resulting object is immutable and keeps direct
 * references to those views.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;

public final class ItemSearchSuggestion2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSuggestionIcon;

  @NonNull
  public final TextView itemSuggestionQuery;

  @NonNull
  public final LinearLayout suggestionRemove;

  @NonNull
  public final RelativeLayout suggestionSearch;

  private ItemSearchSuggestion2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSuggestionIcon, @NonNull TextView itemSuggestionQuery,
      @NonNull LinearLayout suggestionRemove, @NonNull RelativeLayout suggestionSearch) {
    this.rootView = rootView;
    this.itemSuggestionIcon = itemSuggestionIcon;
    this.itemSuggestionQuery = itemSuggestionQuery;
    this.suggestionRemove = suggestionRemove;
    this.suggestionSearch = suggestionSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the layout params and attaching is left to the
    // addView call. That call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_search_suggestion2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestion2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves the block it still holds the ID of
    // the first missing view. If only suggestion_remove is absent, the exception names
    // suggestion_remove.
    missingId: {
      id = R.id.item_suggestion_icon;
      ImageView itemSuggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestionIcon == null) {
        break missingId;
      }

      id = R.id.item_suggestion_query;
      TextView itemSuggestionQuery = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestionQuery == null) {
        break missingId;
      }

      id = R.id.suggestion_remove;
      LinearLayout suggestionRemove = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRemove == null) {
        break missingId;
      }

      // suggestionSearch is not looked up; it is the root itself, so it and getRoot return the
      // same object.
      RelativeLayout suggestionSearch = (RelativeLayout) rootView;

      return new ItemSearchSuggestion2Binding((RelativeLayout) rootView, itemSuggestionIcon,
          itemSuggestionQuery, suggestionRemove, suggestionSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
