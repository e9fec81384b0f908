/*
 * Binds a quality item layout that consists of a single TextView, exposed both by getRoot and as
 * txtVideoQuality. inflate creates it detached, attaches it to parent when asked, then hands it to
 * bind, which checks for null and casts.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovex.x.youtube.R;

public final class ItemVideoQualityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtVideoQuality;

  private ItemVideoQualityBinding(@NonNull TextView rootView, @NonNull TextView txtVideoQuality) {
    this.rootView = rootView;
    this.txtVideoQuality = txtVideoQuality;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater, so parent only provides layout params.
    // The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoQualityBinding bind(@NonNull View rootView) {
    // A null root is reported under the name rootView because there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException unless the root is a TextView.
    TextView txtVideoQuality = (TextView) rootView;

    return new ItemVideoQualityBinding((TextView) rootView, txtVideoQuality);
  }
}
