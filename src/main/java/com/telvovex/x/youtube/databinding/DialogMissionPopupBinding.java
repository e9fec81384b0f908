/*
 * Wraps the dialog_mission_popup layout in one object that holds its CardView root and eight
 * TextView children. The inflate overloads create the tree and hand it to bind, which resolves the
 * eight ids one after another. The first id that cannot be found aborts construction with a
 * NullPointerException naming that id. Every field is final and set once in the private
 * constructor, so a binding always points at the views it was built from.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;

public final class DialogMissionPopupBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. Its fields are the children found beneath
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtPause;

  @NonNull
  public final TextView txtRemoveFromDownloads;

  @NonNull
  public final TextView txtRetry;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtShowError;

  @NonNull
  public final TextView txtShowInfo;

  @NonNull
  public final TextView txtStart;

  private DialogMissionPopupBinding(@NonNull CardView rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtPause, @NonNull TextView txtRemoveFromDownloads,
      @NonNull TextView txtRetry, @NonNull TextView txtShare, @NonNull TextView txtShowError,
      @NonNull TextView txtShowInfo, @NonNull TextView txtStart) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtPause = txtPause;
    this.txtRemoveFromDownloads = txtRemoveFromDownloads;
    this.txtRetry = txtRetry;
    this.txtShare = txtShare;
    this.txtShowError = txtShowError;
    this.txtShowInfo = txtShowInfo;
    this.txtStart = txtStart;
  }

  /**
   * Overrides the View-typed method of ViewBinding with a CardView return type, which is allowed
   * because it is a subtype.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent LayoutParams. The caller places it later.
   */
  @NonNull
  public static DialogMissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the popup root itself; a manual
    // addView follows when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_mission_popup, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for reporting: txt_cancel is checked first, and txt_start is
   * reported only if the seven ids before it were all found.
   */
  @NonNull
  public static DialogMissionPopupBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its id.
    int id;
    // The labelled block lets each failed check share the single throw below instead of repeating
    // it.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_pause;
      TextView txtPause = ViewBindings.findChildViewById(rootView, id);
      if (txtPause == null) {
        break missingId;
      }

      id = R.id.txt_remove_from_downloads;
      TextView txtRemoveFromDownloads = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveFromDownloads == null) {
        break missingId;
      }

      id = R.id.txt_retry;
      TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_show_error;
      TextView txtShowError = ViewBindings.findChildViewById(rootView, id);
      if (txtShowError == null) {
        break missingId;
      }

      id = R.id.txt_show_info;
      TextView txtShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtShowInfo == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      // The root is cast to CardView. A different root type throws ClassCastException instead of
      // the missing-view message.
      return new DialogMissionPopupBinding((CardView) rootView, txtCancel, txtPause,
          txtRemoveFromDownloads, txtRetry, txtShare, txtShowError, txtShowInfo, txtStart);
    }
    // id holds the failing lookup, so a missing txt_start produces a message naming the txt_start
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
