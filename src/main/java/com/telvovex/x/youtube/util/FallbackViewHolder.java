/*
 * A bare RecyclerView holder that wraps the given view and binds no data to it.
 */
package com.telvovex.x.youtube.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FallbackViewHolder extends RecyclerView.ViewHolder {
    public FallbackViewHolder(View itemView) {
        super(itemView);
    }
}
