package com.telvovex.x.youtube.util.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A holder that inflates its layout and binds the subclass's @BindView fields, so they are set
 * as soon as this constructor returns.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    protected AbstractViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
