/*
 * Shows the title of the media on the current cast session and a list of the queue's items.
 * onCreate looks up the session, the remote client and the media info in turn, and any of them may
 * be null. With no media, the title falls back to a "nothing playing" string. The same client,
 * which may be null, is handed to the adapter. A listener built on the adapter is added to the
 * queue in onCreate and removed in onDestroy, so the two calls must stay paired.
 */
package com.pandaflix.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.pandaflix.R;

import queue.QueueState;

/**
 * The controls of what the cast device plays: its title, and the queue, redrawn as it changes.
 */
public class ExpandedControlsActivity extends AppCompatActivity {

    private QueueState queue;
    private QueueState.Listener queueListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_controls);
        TextView title = findViewById(R.id.cast_title);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // With no connected session, client and media both stay null and the title shows the
        // fallback string.
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        MediaInfo media = client == null ? null : client.getMediaInfo();
        title.setText(media == null ? getString(R.string.cast_nothing_playing) : media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        queue = QueueState.getInstance(this);
        QueueListAdapter adapter = new QueueListAdapter(this, queue, client);
        RecyclerView list = findViewById(R.id.queue_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        queueListener = new com.applovin.exoplayer2.h.l0_2(adapter, 0);
        queue.addListener(queueListener);
    }

    @Override
    protected void onDestroy() {
        // This removes the exact listener object added in onCreate. The queue comes from
        // getInstance and may outlive this screen, so without this it would keep a reference to
        // this screen's adapter.
        queue.removeListener(queueListener);
        super.onDestroy();
    }
}
