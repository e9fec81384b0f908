/*
 * Fills ChannelPagerFragment's @BindView fields from the inflated root view, and unbind clears
 * them again.
 */
package com.telvovex.x.youtube.fragments.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class ChannelPagerFragment_ViewBinding implements Unbinder {
    private ChannelPagerFragment target;

    @UiThread
    public ChannelPagerFragment_ViewBinding(ChannelPagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and the message names the field given here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // channelInfoView is kept as a plain View, so this lookup does no cast.
        target.channelInfoView = Utils.findRequiredView(source, R.id.collapsingToolbar, "field 'channelInfoView'");
        target.channelBanner = Utils.findRequiredViewAsType(source, R.id.channel_banner_image, "field 'channelBanner'", ImageView.class);
        target.channelAvatar = Utils.findRequiredViewAsType(source, R.id.channel_avatar_view, "field 'channelAvatar'", ImageView.class);
        target.channelTitle = Utils.findRequiredViewAsType(source, R.id.channel_title_view, "field 'channelTitle'", TextView.class);
        target.channelSubscriberView = Utils.findRequiredViewAsType(source, R.id.channel_subscriber_view, "field 'channelSubscriberView'", TextView.class);
        target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.subscribeButton, "field 'subscribeButton'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelPagerFragment target = this.target;
        // Bindings can be cleared only once; a second call to unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old layout's views.
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.channelInfoView = null;
        target.channelBanner = null;
        target.channelAvatar = null;
        target.channelTitle = null;
        target.channelSubscriberView = null;
        target.subscribeButton = null;
    }
}
