/*
 * Looks up the empty-message text and the image of a ChannelLiveFragment in its inflated view as
 * soon as it is constructed, and nulls both fields in unbind. Because unbind clears target first,
 * calling it twice throws.
 */
package com.telvovex.x.youtube.fragments.channel.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class ChannelLiveFragment_ViewBinding implements Unbinder {
  private ChannelLiveFragment target;

  public ChannelLiveFragment_ViewBinding(ChannelLiveFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type.
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyMessage = null;
    target.image = null;
  }
}
