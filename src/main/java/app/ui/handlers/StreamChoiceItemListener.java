package app.ui.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import media.EpisodeSection;
import media.MediaItem3;
import streams.Episode;

/**
 * The stream sheet's VLC row for a details row's stream list: the picked stream goes to VLC with
 * the media's title, poster and the app's User-Agent, or to VLC's store page when it is missing.
 */
public final class StreamChoiceItemListener implements View.OnClickListener {

    public final AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner;
    public final ArrayList streams;
    public final int position;
    public final MediaItem3 item;
    public final EpisodeSection section;
    public final Dialog dialog;

    public StreamChoiceItemListener(AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner, ArrayList streams, int position,
                                    MediaItem3 item, EpisodeSection section, Dialog dialog) {
        this.owner = owner;
        this.streams = streams;
        this.position = position;
        this.item = item;
        this.section = section;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        open(owner.detailsCallbacks.outer.context, "org.videolan.vlc", ((Episode) streams.get(position)).url, item);
        dialog.hide();
    }

    /** Hands url to the external player pkg, or opens pkg's store page when it is not installed. */
    static void open(Context context, String pkg, String url, MediaItem3 item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(pkg);
        intent.putExtra("title", item.getTitle());
        Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", item.getPosterPath());
        android.support.v4.media.SharedHelpers.putUserAgent(context, headers, "User-Agent");
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException missing) {
            Intent store = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=" + pkg, store, context, store);
        }
    }
}
