/*
 * Handles two dialog choices selected by mode. Mode 0 opens the stream URL in a fixed external
 * video app through a VIEW intent with title, poster and header extras, and falls back to the
 * store listing when that app is missing. Any other mode plays the URL inside the app with the
 * MediaStream held in extra. Both paths hide the dialog, but mode 0 does so only after the
 * external player has started.
 */
package app.dialog.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.handlers.DetailsRowList;

import models.Media;
import models.PlayableItem;

import streams.MediaStream;

import util.PlaybackUtils;

public final class VlcPlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final Object extra;
    public final Media info;
    public final Object owner;
    public final String url;

    /**
     * extra must be a Context for mode 0 and a MediaStream otherwise, and info must also be a
     * PlayableItem for mode 0, because onClick casts each of them.
     */
    public VlcPlayerClickListener(Object owner, String url, Media info, Object extra, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.url = url;
        this.info = info;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayerHost playerHost = (PlayerHost) this.owner;
                String str = this.url;
                PlayableItem playableItem = (PlayableItem) this.info;
                Context context = (Context) this.extra;
                Dialog dialog2 = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str), "video/*");
                // Restricting the VIEW intent to one package means startActivity throws
                // ActivityNotFoundException when that app is not installed.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", playableItem.getTitle());
                Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", playableItem.getPosterPath());
                android.support.v4.media.SharedHelpers.putUserAgent(playerHost.holder.owner.settingsManager, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The header bundle goes under both the platform HTTP-headers key and a plain
                // "headers" key, so a player reading either one finds it.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // Hiding sits inside the try, so when the app is missing the dialog stays up
                    // while the store listing opens.
                    dialog2.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=org.videolan.vlc", intent2, context, intent2);
                }
                return;
            default:
                DetailsRowList.DownloadHost downloadHost = (DetailsRowList.DownloadHost) this.owner;
                String str2 = this.url;
                Media media = this.info;
                MediaStream mediaStream = (MediaStream) this.extra;
                Dialog dialog3 = this.dialog;
                // Plays inside the app with the owning list's context, the URL, the media and the
                // stream passed in extra, then hides the dialog for reuse.
                PlaybackUtils.playMedia(downloadHost.owner.context, str2, media, mediaStream);
                dialog3.hide();
                return;
        }
    }
}
