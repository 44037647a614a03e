/*
 * Turns a click on a stream choice into playback, taking one of four routes chosen by the action
 * code fixed at construction. The owner, item and context fields are typed Object and are cast
 * only when the click arrives, so each action code needs matching argument types or onClick throws
 * ClassCastException. Action 1 hands the URL to an external video player by intent, action 0
 * starts an episode stream through the episode adapter, action 2 goes through PlaybackUtils, and
 * any other code starts the stream in the streaming details activity.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import episodes.EpisodeController;
import mediadetail.MediaDetail;
import media.MediaItem3;
import model.Episode;
import media.StreamLink;
import app.dialog.click.ExternalPlayerHelper;
import streams.MediaStream;
import util.PlaybackUtils;

// View.OnClickListener handling multiple actions based on the action type
public final class ActionClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final String url;
    public final int action;
    public final Object item;
    public final Object context;
    public final Object owner;

    /**
     * Fills the same fields as the other constructor; only the parameter order differs, and here
     * item is declared as a MediaItem3.
     */
    public ActionClickListener2(Object owner, String url, MediaItem3 item, Object context, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    public ActionClickListener2(Object owner, Object item, String url, Object context, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.url = url;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any code other than 0, 1 or 2, negatives included, reaches the details-activity branch;
        // action 0 dismisses the dialog, while the other routes hide it once playback is handed
        // off.
        if (action != 1) {
            if (action != 0) {
                if (action != 2) {
                    StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                    int code = StreamingetailsActivity.REQUEST_CODE;
                    activity.startStream((MediaItem3) item, url, (MediaStream) context);
                    dialog.hide();
                    return;
                }
                PlaybackUtils.streamMediaSource(((EpisodeController.EpisodeControllerHolder) owner).outer.context, url, (MediaItem3) item, (MediaStream) context);
                dialog.hide();
                return;
            }
            ((AnimeEpisodesAdapter) owner).startEpisodeStream((Episode) item, url, (StreamLink) context);
            dialog.dismiss();
            return;
        }
        ExternalPlayerHelper helper = (ExternalPlayerHelper) owner;
        MediaDetail mediaItem = (MediaDetail) item;
        Context launchContext = (Context) context;
        Objects.requireNonNull(helper);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("title", mediaItem.getTitle());
        Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", mediaItem.getPoster());
        android.support.v4.media.SharedHelpers.putUserAgent(helper.parent.outer.settingsManager, headers, "User-Agent");
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            launchContext.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException notFound) {
            Intent storeIntent = new Intent("android.intent.action.VIEW");
            android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.mxtech.videoplayer.ad", storeIntent, launchContext, storeIntent);
        }
    }
}
