/*
 * Receives the streams of an episode for a streaming source and either asks the user for a quality
 * or starts playback at once, depending on the quality dialog setting. Without that dialog,
 * non-empty callback title and text are copied into AppConfig, the stream id is stored on the
 * adapter, and the first matching route plays the source: embed screen, episode link, a connected
 * cast session, a bottom sheet of player choices, or the holder's default playback.
 * SourceQualityClickListener and the player choice listeners all receive this observer and the
 * source. Subscription, completion and errors are ignored.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import app.plans2.PlayerChoiceListener;
import app.ui.click.CastChoiceListener;
import app.ui.click.CloseDialogListener;
import app.ui.click.MediaActionListener;
import app.ui.click.PlayerOptionListener;
import dialogs.DialogLayoutHelper;
import ek.b_2;
import media.Episode;
import media.MediaItem2;
import media.StreamLink;
import observers.ResultObserver;
import responses.EpisodeStreamsResponse;
import app.util.AppConfig;
import window.WindowUtils;

public final class SourceSelectObserver implements ResultObserver<EpisodeStreamsResponse> {
    public final StreamingAdapter.ViewHolder outer;
    public final MediaItem2 source;

    public SourceSelectObserver(StreamingAdapter.ViewHolder outer, MediaItem2 source) {
        this.outer = outer;
        this.source = source;
    }

    @Override
    public final void onResult(@NotNull EpisodeStreamsResponse response) {
        // Setting value 1 lists the qualities; any other value plays directly.
        if (outer.outer.settingsManager.getSettings().getQualityDialog() == 1) {
            // Let the user pick one of the qualities of the first episode
            String[] qualities = new String[((Episode) response.getEpisodes().get(0)).getVideos().size()];
            for (int i = 0; i < ((Episode) response.getEpisodes().get(0)).getVideos().size(); i++) {
                qualities[i] = String.valueOf(
                        ((StreamLink) ((Episode) response.getEpisodes().get(0)).getVideos().get(i)).getQuality());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(outer.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            // The quality listener gets this observer, the response and the source, so a tap can
            // find the video at the tapped index.
            builder.setItems(qualities, new SourceQualityClickListener(this, response, source, 0));
            builder.show();
        } else {
            // AppConfig fields are static, so a null or empty title or text leaves whatever value
            // an earlier playback stored.
            if (source.getCallbackTitle() != null && !source.getCallbackTitle().isEmpty()) {
                AppConfig.header = source.getCallbackTitle();
            }
            if (source.getCallbackText() != null && !source.getCallbackText().isEmpty()) {
                AppConfig.userAgent = source.getCallbackText();
            }
            String playUrl = source.getLink();
            // The stream id is stored before branching, so it is set whichever route plays the
            // source.
            outer.outer.streamId = source.getStreamId();
            // getEmbed is compared as the string "1" and is called on directly, so it must not be
            // null; an embed source opens EmbedActivity with its link.
            if (source.getEmbed().equals("1")) {
                Intent intent = new Intent(outer.outer.context, EmbedActivity.class);
                intent.putExtra("link", playUrl);
                outer.outer.context.startActivity(intent);
            } else if (source.getUseEpisodeLink() == 1) {
                StreamingAdapter.ViewHolder.playResolvedStream(outer, source,
                        ((StreamLink) ((Episode) response.getEpisodes().get(0)).getVideos().get(0)).getLink());
            } else {
                // A connected cast session comes before both the player chooser and default
                // playback.
                Session session = androidx.appcompat.widget.CastHelpers.currentSession(outer.outer.context);
                if (session != null && session.isConnected()) {
                    StreamingAdapter.ViewHolder.castStream(outer, source, source.getLink());
                } else if (outer.outer.settingsManager.getSettings().getExternalPlayerDialog() == 1) {
                    Dialog dialog = new Dialog(outer.outer.context);
                    WindowManager.LayoutParams params = WindowUtils.createLayoutParams(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogLayoutHelper.copyAttributes(dialog, params);
                    // The sheet fills the window and is anchored to the bottom.
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    View vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexPlayerButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each choice listener gets this observer, the source and the dialog.
                    vlcButton.setOnClickListener(new PlayerChoiceListener(this, source, dialog, 1));
                    mxPlayerButton.setOnClickListener(new MediaActionListener(this, source, dialog, 2));
                    webCastButton.setOnClickListener(new CastChoiceListener(this, source, dialog, 1));
                    easyplexPlayerButton.setOnClickListener(new PlayerOptionListener(this, source, dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // When no other route applies, the source's own link goes to the holder's
                    // default playback.
                    StreamingAdapter.ViewHolder.playStream(outer, source, source.getLink());
                }
            }
        }
    }

    @Override
    public final void onSubscribed(@NotNull b_2 disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
