/*
 * Wraps the dialog_video_setting layout in one object that holds its CardView root, two
 * LinearLayout children and two TextView children. inflate creates the tree and calls bind, which
 * looks up all four ids in a fixed order and builds the binding only when every one is present. A
 * missing child raises a NullPointerException naming its id.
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

public final class DialogVideoSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayout, so the view under btn_quality must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnQuality;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final TextView txtCurrentQuality;

  @NonNull
  public final TextView txtCurrentSpeed;

  private DialogVideoSettingBinding(@NonNull CardView rootView, @NonNull LinearLayout btnQuality,
      @NonNull LinearLayout btnSpeed, @NonNull TextView txtCurrentQuality,
      @NonNull TextView txtCurrentSpeed) {
    this.rootView = rootView;
    this.btnQuality = btnQuality;
    this.btnSpeed = btnSpeed;
    this.txtCurrentQuality = txtCurrentQuality;
    this.txtCurrentSpeed = txtCurrentSpeed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the CardView as the returned view. Attaching, when
    // requested, is done next with addView.
    View root = inflater.inflate(R.layout.dialog_video_setting, parent, false);
    // Calling this form with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSettingBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its id.
    int id;
    // The two layouts are checked before the two text views. If btn_speed and txt_current_speed
    // are both absent, only btn_speed is reported.
    missingId: {
      id = R.id.btn_quality;
      LinearLayout btnQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      LinearLayout btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.txt_current_quality;
      TextView txtCurrentQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentQuality == null) {
        break missingId;
      }

      id = R.id.txt_current_speed;
      TextView txtCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSpeed == null) {
        break missingId;
      }

      // The cast to CardView is reached only after all four children have been found.
      return new DialogVideoSettingBinding((CardView) rootView, btnQuality, btnSpeed,
          txtCurrentQuality, txtCurrentSpeed);
    }
    // id holds whichever of the four lookups failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
