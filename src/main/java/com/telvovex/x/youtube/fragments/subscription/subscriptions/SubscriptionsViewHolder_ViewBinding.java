/*
 * Connects a SubscriptionsViewHolder's four view fields to the views with matching ids under a
 * source view, and clears those fields again on unbind.
 */
package com.telvovex.x.youtube.fragments.subscription.subscriptions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptionsViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsViewHolder target;

  @UiThread
  public SubscriptionsViewHolder_ViewBinding(SubscriptionsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here instead of
    // later when the field is used.
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.itemRoot, "field 'itemRoot'", ConstraintLayout.class);
    target.channelThumbnail = Utils.findRequiredViewAsType(source, R.id.channel_thumbnail, "field 'channelThumbnail'", CircleImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", AppCompatTextView.class);
    // The field is typed as a plain View, so no class check is made.
    target.liveBroadcasting = Utils.findRequiredView(source, R.id.live_broadcasting, "field 'liveBroadcasting'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsViewHolder target = this.target;
    // Unbinding works only once. A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRoot = null;
    target.channelThumbnail = null;
    target.channelName = null;
    target.liveBroadcasting = null;
  }
}
