/*
 * Binds the error_retry layout, whose LinearLayout root holds a retry MaterialButton and a message
 * TextView. inflate builds the view tree and passes its root to bind, and callers with an already
 * inflated root can call bind directly. bind finds both children by ID and stores them with the
 * root in one immutable holder. If a child is missing, it throws a NullPointerException that names
 * that ID.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;
import com.google.android.material.button.MaterialButton;

public final class ErrorRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton errorButtonRetry;

  @NonNull
  public final TextView errorMessageView;

  private ErrorRetryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton errorButtonRetry,
      @NonNull TextView errorMessageView) {
    this.rootView = rootView;
    this.errorButtonRetry = errorButtonRetry;
    this.errorMessageView = errorMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it. The root is added to the parent only when the caller asks for that.
    View root = inflater.inflate(R.layout.error_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRetryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block and skips the constructor, so control reaches the
    // throw with id still naming the view that was not found. If the button is missing, the
    // message view is never looked up.
    missingId: {
      id = R.id.error_button_retry;
      MaterialButton errorButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorButtonRetry == null) {
        break missingId;
      }

      id = R.id.error_message_view;
      TextView errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ErrorRetryBinding((LinearLayout) rootView, errorButtonRetry, errorMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
