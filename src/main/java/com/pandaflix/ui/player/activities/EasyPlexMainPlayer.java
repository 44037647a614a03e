package com.pandaflix.ui.player.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The video player. It is started with the media under the Intent extra "movie", the stream under
 * "link" and the episode's index under "position" (util.PlaybackUtils.playerIntent).
 */
public class EasyPlexMainPlayer extends AppCompatActivity {

    /** Class-init markers that the ad callbacks read. */
    public static int initFlag;
    public static int statusCode;
}
