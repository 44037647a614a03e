package com.pandaflix.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import com.pandaflix.R;

/**
 * The controls of what the cast device plays: its title.
 */
public class ExpandedControlsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setId(R.id.cast_title);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        MediaInfo media = session == null || session.getRemoteMediaClient() == null ? null : session.getRemoteMediaClient().getMediaInfo();
        title.setText(media == null ? getString(R.string.cast_nothing_playing) : media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        setContentView(title);
    }
}
