package com.telvovex.x.youtube.info_list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.info_list.InfoItemBuilder;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * A row of an InfoListAdapter: inflates layoutId (not attached to parent) and shows one item.
 */
public abstract class InfoItemHolder extends RecyclerView.ViewHolder {
    protected final InfoItemBuilder itemBuilder;

    public InfoItemHolder(final InfoItemBuilder infoItemBuilder, @LayoutRes final int layoutId,
                          final ViewGroup parent) {
        super(LayoutInflater.from(infoItemBuilder.getContext()).inflate(layoutId, parent, false));
        this.itemBuilder = infoItemBuilder;
    }

    /**
     * Shows infoItem. Items of a kind the row does not show are ignored.
     */
    public abstract void updateFromItem(InfoItem infoItem);
}
