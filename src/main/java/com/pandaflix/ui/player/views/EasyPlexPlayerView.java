/*
 * Inflates a layout holding an aspect-ratio frame, a surface, a subtitle view and a control view,
 * and keeps a reference to each. setPlayer sends the player's video to the surface and registers a
 * listener that forwards subtitle cues and resizes the frame on each video size change.
 * setAspectRatio can also be called directly, but a later size change with a nonzero height
 * replaces that value.
 */
package com.pandaflix.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.video.VideoSize;
import com.pandaflix.R;

/**
 * The player's picture, its subtitles and its controls. The picture keeps the video's shape until
 * an aspect ratio is set.
 */
public class EasyPlexPlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private final SubtitleView subtitleView;
    private final View controlView;

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's views are added under this FrameLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.easyplex_player_view, this, true);
        contentFrame = findViewById(R.id.content_frame);
        surfaceView = findViewById(R.id.surface_view);
        subtitleView = findViewById(R.id.subtitle_view);
        controlView = findViewById(R.id.control_view);
    }

    /** Shows the player's video and subtitles here. */
    public void setPlayer(ExoPlayer player) {
        player.setVideoSurfaceView(surfaceView);
        player.addListener(new Player.Listener() {
            @Override
            public void onCues(CueGroup cueGroup) {
                subtitleView.setCues(cueGroup.cues);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                // A zero height, before any video is known, would divide by zero. Such changes are
                // skipped and the previous ratio stays.
                if (videoSize.height > 0) {
                    // The ratio accounts for non-square pixels. For example, 1440x1080 with a
                    // pixel ratio of 4/3 gives 1440 × 1.333 / 1080 ≈ 1.78, which is 16:9.
                    setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
                }
            }
        });
    }

    public void setAspectRatio(float aspectRatio) {
        contentFrame.setAspectRatio(aspectRatio);
    }

    public View getControlView() {
        return controlView;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }
}
