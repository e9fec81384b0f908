/*
 * Gives a ChannelVideosFragment its image and emptyMessage views, found by id in the source view
 * during construction, and drops them again in unbind. Since unbind nulls target first, a second
 * unbind throws rather than repeating the work.
 */
package com.telvovex.x.youtube.fragments.channel.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class ChannelVideosFragment_ViewBinding implements Unbinder {
  private ChannelVideosFragment target;

  public ChannelVideosFragment_ViewBinding(ChannelVideosFragment target, View source) {
    this.target = target;

    // The binding throws immediately when an id is absent, so it never leaves a field null.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.emptyMessage = null;
  }
}
