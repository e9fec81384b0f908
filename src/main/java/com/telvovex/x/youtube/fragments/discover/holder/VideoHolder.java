/*
 * Holds the six views of one explore video row. ButterKnife.bind finds them from their @BindView
 * ids so that VideoListAdapter can set them directly.
 */
package com.telvovex.x.youtube.fragments.discover.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One video row of an explore category list. VideoListAdapter fills the views.
 */
public class VideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.itemThumbnailView)
    public ImageView thumbnails;
    @BindView(R.id.itemDurationView)
    public TextView duration;
    @BindView(R.id.itemVideoTitleView)
    public TextView title;
    @BindView(R.id.itemUploaderThumbnailView)
    public CircleImageView itemUploaderThumbnailView;
    @BindView(R.id.itemAdditionalDetails)
    public TextView additionalInfo;
    @BindView(R.id.btn_action)
    public ImageButton btnMoreOptions;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        // The lookup runs once per holder, so every later rebind of a recycled row reuses the same
        // views without searching again.
        ButterKnife.bind(this, itemView);
    }
}
