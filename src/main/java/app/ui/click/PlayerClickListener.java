/*
 * Dialog button handler with three actions chosen by kind. Kind 0 starts episode playback from the
 * details screen. Kind 1 sends a URL to an external player and falls back to its store page. Any
 * other kind starts a download of a chosen stream. The four Object fields are cast per kind, and
 * dialog is closed after the action; for kind 1 this happens only when the player starts.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

import app.ui.callbacks.DownloadHandler;
import media.Episode;
import media.StreamLink;
import media.EpisodeSection;
import media.MediaItem3;
import mediadetail.MediaDetail;
import app.dialog.click.ExternalPlayerHelper;
import responses.EpisodeStreamsResponse;

public final class PlayerClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object arg;
    public final Object extra;
    public final Object value;
    public final Dialog dialog;
    // Selects which of the click actions below runs
    public final int kind;

    public PlayerClickListener(Object owner, Object arg, Object extra, Object value, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity.AnimeDetailsCallbacks callbacks = (AnimeDetailsActivity.AnimeDetailsCallbacks) this.owner;
                EpisodeSection section = (EpisodeSection) this.arg;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) this.extra;
                MediaItem3 mediaItem = (MediaItem3) this.value;

                // The section, response and media item go to the activity's static starter,
                // together with the activity taken from the callbacks.
                AnimeDetailsActivity.startEpisodePlayback(callbacks.outer, section, response, mediaItem);
                dialog.hide();
                break;

            case 1:
                ExternalPlayerHelper externalHelper = (ExternalPlayerHelper) this.owner;
                String url = (String) this.arg;
                MediaDetail mediaDetails = (MediaDetail) this.extra;
                Context context = (Context) this.value;

                Objects.requireNonNull(externalHelper);
                // Hand the stream over to VLC
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), "video/*");
                // The package restriction is why a missing player shows up as
                // ActivityNotFoundException below.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", mediaDetails.getTitle());

                // The helper puts the poster extra on the intent and returns a new bundle, which
                // then gets the User-Agent and is attached under both header keys.
                Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", mediaDetails.getPoster());
                android.support.v4.media.SharedHelpers.putUserAgent(externalHelper.holder.outer.statusHelper, headers, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);

                try {
                    context.startActivity(intent);
                    // The dialog is hidden only after startActivity returns, so on failure it
                    // stays visible.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // VLC is missing: open its store page
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    // The store URI goes to a helper along with the new intent and the context;
                    // the dialog is not hidden on this path.
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=org.videolan.vlc", marketIntent, context, marketIntent);
                }
                break;

            default:
                DownloadHandler handler = (DownloadHandler) this.owner;
                Episode episode = (Episode) this.arg;
                String title = (String) this.extra;
                StreamLink stream = (StreamLink) this.value;

                // Any other kind hands the episode, title and picked StreamLink to the download
                // handler, then dismisses the dialog rather than hiding it.
                handler.startDownload(episode, title, stream);
                dialog.dismiss();
                break;
        }
    }
}
