package com.telvovex.x.youtube.local.dialog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.models.response.playlists.getplaylist.PlaylistsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's playlists in the add-to-playlist sheet. Each row sends its own add or remove request
 * (AddToPlaylistViewHolder), so the adapter has no listener.
 */
public class AddToPlaylistAdapter extends RecyclerView.Adapter<AddToPlaylistViewHolder> {

    private List<PlaylistsItem> items = new ArrayList<>();

    /**
     * A null list (a response without playlists) shows no rows.
     */
    public void setItems(List<PlaylistsItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddToPlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddToPlaylistViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AddToPlaylistViewHolder holder, int position) {
        holder.set(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
