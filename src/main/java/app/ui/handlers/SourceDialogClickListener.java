/*
 * Handles a pick in a source list dialog. The clicked position n indexes the videos of the
 * response's first episode. Non-empty header and user-agent values are copied into the static
 * AppConfig fields, and then the link is opened as an embed, as an external link, cast to a
 * connected session or played locally, in that order of priority.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import media.Episode;
import media.MediaItem2;
import media.StreamLink;
import responses.EpisodeStreamsResponse;
import app.util.AppConfig;

import com.google.android.gms.cast.framework.CastSession;

import java.util.Objects;

public final class SourceDialogClickListener implements DialogInterface.OnClickListener {
    public final PromptRowAdapter.PromptRowHolder.SourceOption parent;
    public final EpisodeStreamsResponse result;
    public final MediaItem2 info;
    /**
     * Fixed at construction and passed only to playLink; the clicked row arrives separately as n.
     */
    public final int index;

    public SourceDialogClickListener(final PromptRowAdapter.PromptRowHolder.SourceOption parent, final EpisodeStreamsResponse result, final MediaItem2 info, final int index) {
        this.parent = parent;
        this.result = result;
        this.info = info;
        this.index = index;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final PromptRowAdapter.PromptRowHolder.SourceOption parent = this.parent;
        final EpisodeStreamsResponse result = this.result;
        final MediaItem2 info = this.info;
        final int index = this.index;
        Objects.requireNonNull(parent);
        // A null or empty header leaves AppConfig.header holding whatever an earlier pick stored,
        // because the field is only ever overwritten here.
        if (((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getHeader() != null && !((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getHeader().isEmpty()) {
            AppConfig.header = ((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getHeader();
        }
        if (((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getUserAgent() != null && !((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getUserAgent().isEmpty()) {
            AppConfig.userAgent = ((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getUserAgent();
        }
        // The chosen item's name is stored on the enclosing adapter before any of the open paths
        // run.
        parent.enclosing.outer.mediaName = info.getName();
        // The embed flag is checked first, so a link with both flags set to 1 opens as an embed.
        if (((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getEmbedFlag() == 1) {
            PromptRowAdapter.PromptRowHolder.openEmbedLink(parent.enclosing, ((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getLink());
        } else if (((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getExternalFlag() == 1) {
            PromptRowAdapter.PromptRowHolder.openExternalLink(parent.enclosing, info, ((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getLink());
        } else {
            // Casting is used only when a session exists and reports connected; otherwise, or with
            // no session, the link plays locally.
            final CastSession session = androidx.appcompat.widget.CastHelpers.currentSession(parent.enclosing.outer.context);
            if (session != null && session.isConnected()) {
                PromptRowAdapter.PromptRowHolder.castLink(parent.enclosing, info, session, ((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getLink());
            } else {
                PromptRowAdapter.PromptRowHolder.playLink(parent.enclosing, info, index, ((StreamLink)((Episode)result.getEpisodes().get(0)).getVideos().get(n)).getLink());
            }
        }
    }
}
