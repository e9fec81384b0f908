/*
 * Wraps the dialog_video_quality layout in one object that holds its CardView root and a single
 * required RecyclerView. inflate builds the tree and passes it to bind, which returns the binding
 * or throws a NullPointerException naming recyclerview_video_quality when that child is absent.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;

public final class DialogVideoQualityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child this binding exposes. Filling the list, for example with an adapter, is done by
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewVideoQuality;

  private DialogVideoQualityBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerviewVideoQuality) {
    this.rootView = rootView;
    this.recyclerviewVideoQuality = recyclerviewVideoQuality;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the root. Attaching is done separately so that bind
    // receives the CardView itself.
    View root = inflater.inflate(R.layout.dialog_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoQualityBinding bind(@NonNull View rootView) {
    // The child is required; if it is missing it is reported by its id.
    int id;
    // With a single lookup, the labelled block has just one possible break, so any failure names
    // recyclerview_video_quality.
    missingId: {
      id = R.id.recyclerview_video_quality;
      RecyclerView recyclerviewVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideoQuality == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though the list
      // was found.
      return new DialogVideoQualityBinding((CardView) rootView, recyclerviewVideoQuality);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
