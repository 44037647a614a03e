/*
 * Dialog click handler that starts playback of the stream picked at index i from a source list.
 * The type field decides how owner, content and extra are read. Type 0 and type 1 index the stream
 * list of the first episode in an EpisodeStreamsResponse, while any other type indexes a
 * MediaItem3's video list and takes a cast session from extra. In every layout, an embed flag of 1
 * opens EmbedActivity or an embedded page first. Otherwise, depending on type, the code checks a
 * resolve flag, a connected cast session or the player-choice setting before handing the link on.
 * Types 0 and default copy a non-empty header and user agent into AppConfig's static fields, which
 * outlive this click.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EmbedActivity;

import media.Episode;
import media.MediaItem2;
import media.StreamLink;
import dialogs.DialogLayoutHelper;
import app.ui.click.CloseSourceListener;
import app.ui.click.EasyPlexSourceListener;
import app.ui.click.ExternalPlayerClickListener;
import media.MediaItem3;
import responses.EpisodeStreamsResponse;
import streams.VideoSource;
import app.util.AppConfig;
import util.PlaybackUtils;
import window.WindowUtils;

import java.util.Objects;

public final class StreamClickListener implements DialogInterface.OnClickListener {

    // Selects how owner, content and extra are read in onClick
    public final int type;

    /**
     * Its class depends on type: StreamOwner for 0, AdOwner for 1,
     * DetailsRowList.MediaRow otherwise. A mismatch throws ClassCastException in
     * onClick.
     */
    public final Object owner;

    /**
     * An EpisodeStreamsResponse for types 0 and 1; a MediaItem3 for any other type.
     */
    public final Object content;
    /**
     * A MediaItem2 for types 0 and 1; for any other type a CastSession, which may be null.
     */
    public final Object extra;

    /**
     * Generic constructor: the caller must pair the three objects with type as described on the
     * fields, or onClick fails with ClassCastException.
     */
    public StreamClickListener(Object owner, Object content, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.content = content;
        this.extra = extra;
    }

    /**
     * Builds a type 1 listener, putting the item in extra and the response in content, the same
     * slots that type 0 reads.
     */
    public StreamClickListener(AdOwner adOwner, MediaItem2 mediaItem2, EpisodeStreamsResponse commentsResponse) {
        this.type = 1;
        this.owner = adOwner;
        this.extra = mediaItem2;
        this.content = commentsResponse;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the clicked dialog position and must be a valid index into the chosen stream or
        // video list, and types 0 and 1 need at least one episode; otherwise List.get throws
        // IndexOutOfBoundsException.
        switch (this.type) {
            case 0:
                StreamOwner streamOwner = (StreamOwner) this.owner;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.content;
                MediaItem2 mediaItem2 = (MediaItem2) this.extra;
                Objects.requireNonNull(streamOwner);
                // A null or empty header or user agent leaves whatever value an earlier selection
                // stored in AppConfig.
                if (((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getHeader() != null && !((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getHeader().isEmpty()) {
                    AppConfig.header = ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getHeader();
                }
                if (((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getUserAgent() != null && !((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getUserAgent();
                }
                // Set before any branch, so the id is recorded even when the stream opens as an
                // embed.
                streamOwner.holder.outer.selectedMediaId = mediaItem2.getId();
                // Embed takes priority over every other option: a flag of 1 sends the link to
                // EmbedActivity under the "link" extra, even while a cast session is connected.
                if (((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getEmbedFlag() == 1) {
                    Intent intent = new Intent(streamOwner.holder.outer.context, (Class<?>) EmbedActivity.class);
                    intent.putExtra("link", ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getLink());
                    streamOwner.holder.outer.context.startActivity(intent);
                    return;
                } else if (((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getResolveFlag() == 1) {
                    MovieReviewsAdapter.MovieReviewsHolder.playResolved(streamOwner.holder, mediaItem2, ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getLink());
                    return;
                } else {
                    // A connected cast session hands the link to castLink instead of a local
                    // player.
                    Session session = androidx.appcompat.widget.CastHelpers.currentSession(streamOwner.holder.outer.context);
                    if (session != null && session.isConnected()) {
                        MovieReviewsAdapter.MovieReviewsHolder.castLink(streamOwner.holder, mediaItem2, ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getLink());
                        return;
                    } else if (streamOwner.holder.outer.settingsManager.getSettings().getPlayerChoice() == 1) {
                        Dialog dialog = new Dialog(streamOwner.holder.outer.context);
                        WindowManager.LayoutParams params = WindowUtils.buildAttributes(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogLayoutHelper.copyAttributes(dialog, params);
                        // The picker fills the window and anchors at the bottom.
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlcLayout = dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = dialog.findViewById(R.id.webCast);
                        vlcLayout.setOnClickListener(new VlcClickListener(streamOwner, commentsResponse, i, mediaItem2, dialog, 1));
                        mxPlayerLayout.setOnClickListener(new DialogOptionClickListener(streamOwner, commentsResponse, i, mediaItem2, dialog, 1));
                        webCastLayout.setOnClickListener(new ExternalPlayerClickListener(streamOwner, commentsResponse, i, mediaItem2, dialog, 3));
                        easyplexLayout.setOnClickListener(new EasyPlexSourceListener(streamOwner, mediaItem2, commentsResponse, i, dialog, 2));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseSourceListener(dialog, 5));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        return;
                    } else {
                        // Any other player choice sends the link straight to playLink.
                        MovieReviewsAdapter.MovieReviewsHolder.playLink(streamOwner.holder, mediaItem2, ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreams().get(i)).getLink());
                        return;
                    }
                }
            case 1:
                // Type 1 skips the header and user-agent copy and the cast check: it tries embed,
                // then resolve, then direct play.
                AdOwner adOwner = (AdOwner) this.owner;
                MediaItem2 mediaItem22 = (MediaItem2) this.extra;
                EpisodeStreamsResponse commentsResponse2 = (EpisodeStreamsResponse) this.content;
                adOwner.callbacks.outer.selectedMediaId = mediaItem22.getId();
                if (((StreamLink) ((Episode) commentsResponse2.getEpisodes().get(0)).getStreams().get(i)).getEmbedFlag() == 1) {
                    Intent intent2 = new Intent(adOwner.callbacks.outer.context, (Class<?>) EmbedActivity.class);
                    intent2.putExtra("link", ((StreamLink) ((Episode) commentsResponse2.getEpisodes().get(0)).getStreams().get(i)).getLink());
                    adOwner.callbacks.outer.context.startActivity(intent2);
                    return;
                } else if (((StreamLink) ((Episode) commentsResponse2.getEpisodes().get(0)).getStreams().get(i)).getResolveFlag() == 1) {
                    // On this resolve path only the item is passed, not the link.
                    AdManager.AdCallbacks.playResolved(adOwner.callbacks, mediaItem22);
                    return;
                } else {
                    AdManager.AdCallbacks.playLink(adOwner.callbacks, mediaItem22, ((StreamLink) ((Episode) commentsResponse2.getEpisodes().get(0)).getStreams().get(i)).getLink());
                    return;
                }
            default:
                DetailsRowList.MediaRow row = (DetailsRowList.MediaRow) this.owner;
                MediaItem3 mediaItem3 = (MediaItem3) this.content;
                // A null or disconnected session skips the casting branch.
                Session session2 = (CastSession) this.extra;
                int i2 = DetailsRowList.MediaRow.viewType;
                Objects.requireNonNull(row);
                if (((VideoSource) mediaItem3.getVideos().get(i)).getHeader() != null && !((VideoSource) mediaItem3.getVideos().get(i)).getHeader().isEmpty()) {
                    AppConfig.header = ((VideoSource) mediaItem3.getVideos().get(i)).getHeader();
                }
                if (((VideoSource) mediaItem3.getVideos().get(i)).getUserAgent() != null && !((VideoSource) mediaItem3.getVideos().get(i)).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = ((VideoSource) mediaItem3.getVideos().get(i)).getUserAgent();
                }
                // Unlike types 0 and 1, no resolve flag is checked here: the order is embed, then
                // cast, then the player setting, then startPlayer.
                if (((VideoSource) mediaItem3.getVideos().get(i)).getEmbedFlag() == 1) {
                    row.openEmbed(((VideoSource) mediaItem3.getVideos().get(i)).getLink());
                    return;
                } else if (session2 != null && session2.isConnected()) {
                    row.castStream(mediaItem3, ((VideoSource) mediaItem3.getVideos().get(i)).getLink());
                    return;
                } else if (row.outer.settingsManager.getSettings().getPlayerChoice() == 1) {
                    // Passes the link, the source's server and the whole VideoSource to
                    // showPlayerDialog.
                    row.showPlayerDialog(mediaItem3, ((VideoSource) mediaItem3.getVideos().get(i)).getLink(), ((VideoSource) mediaItem3.getVideos().get(i)).getServer(), (VideoSource) mediaItem3.getVideos().get(i));
                    return;
                } else {
                    // Otherwise the player starts from the outer list's context with the item, the
                    // link and the source.
                    PlaybackUtils.startPlayer(row.outer.context, mediaItem3, ((VideoSource) mediaItem3.getVideos().get(i)).getLink(), (VideoSource) mediaItem3.getVideos().get(i));
                    return;
                }
        }
    }
}
