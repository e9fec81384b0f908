/*
 * Wires the six views of a video list row into a VideoHolder's fields and clears them again. The
 * constructor looks each view up by id in the row's root view and casts it to the field's type. It
 * fails at once if a view is missing or has another type.
 */
package com.telvovex.x.youtube.fragments.discover.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoHolder_ViewBinding implements Unbinder {
  private VideoHolder target;

  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    this.target = target;

    target.thumbnails = Utils.findRequiredViewAsType(source, R.id.itemThumbnailView, "field 'thumbnails'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.itemDurationView, "field 'duration'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.itemVideoTitleView, "field 'title'", TextView.class);
    target.itemUploaderThumbnailView = Utils.findRequiredViewAsType(source, R.id.itemUploaderThumbnailView, "field 'itemUploaderThumbnailView'", CircleImageView.class);
    target.additionalInfo = Utils.findRequiredViewAsType(source, R.id.itemAdditionalDetails, "field 'additionalInfo'", TextView.class);
    target.btnMoreOptions = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnMoreOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    VideoHolder target = this.target;
    // Calling unbind a second time fails here rather than doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnails = null;
    target.duration = null;
    target.title = null;
    target.itemUploaderThumbnailView = null;
    target.additionalInfo = null;
    target.btnMoreOptions = null;
  }
}
