/*
 * Binds the image and empty-message views of a SubChannelFragment from its inflated layout when
 * constructed, and sets both fields back to null on unbind. The target reference is dropped by the
 * first unbind, so a second call throws.
 */
package com.telvovex.x.youtube.fragments.channel.channels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class SubChannelFragment_ViewBinding implements Unbinder {
  private SubChannelFragment target;

  public SubChannelFragment_ViewBinding(SubChannelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with this id, so the layout must
    // contain both views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SubChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.emptyMessage = null;
  }
}
