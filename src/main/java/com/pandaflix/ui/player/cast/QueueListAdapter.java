/*
 * Binds each row to the queue item at its position and shows that item's media title. The list's
 * length is the queue's size. When a remote media client was given, tapping a row opens a popup
 * menu whose choices go to QueueMenuItemClickListener with that row's media and the client. With a
 * null client, rows get no click listener.
 */
package com.pandaflix.ui.player.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pandaflix.R;

import app.dialog.click.QueueMenuItemClickListener;
import lists.ItemsAdapter;
import queue.QueueState;

/** The cast queue's rows: a row's menu plays its media now or next, or adds it to the queue. */
public class QueueListAdapter extends ItemsAdapter {

    private final Context context;
    private final QueueState queue;
    private final RemoteMediaClient client;

    public QueueListAdapter(Context context, QueueState queue, RemoteMediaClient client) {
        this.context = context;
        this.queue = queue;
        this.client = client;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is the inflated layout's root, which onBindViewHolder casts to TextView, so
        // that layout's root must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaQueueItem item = queue.getItem(position);
        ((TextView) holder.itemView).setText(item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        // A null client clears the listener outright, which also drops any listener left on this
        // recycled holder from an earlier bind.
        holder.itemView.setOnClickListener(client == null ? null : v -> {
            PopupMenu popup = new PopupMenu(context, v);
            popup.inflate(R.menu.queue_item_popup);
            // item was captured at bind time, so the menu acts on the media the row showed when it
            // was bound.
            MediaInfo media = item.getMedia();
            popup.setOnMenuItemClickListener(new QueueMenuItemClickListener(context, media, client, 0));
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        // getItem receives positions from 0 to getSize() - 1, so both calls must reflect the same
        // queue state.
        return queue.getSize();
    }
}
