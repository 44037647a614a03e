/*
 * Runs one of three dialog actions chosen by mode, and casts the untyped owner, data and extra
 * fields to what that action needs. Mode 0 sends the stream URL to a fixed external video app with
 * title, poster and header extras, mode 1 plays a media link inside the app, and any other mode
 * resumes a continue-watching entry from its first source. The caller must pair each mode with
 * matching field types, because a mismatch fails only as ClassCastException on click.
 */
package app.dialog.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.ui.handlers.DetailsRowList;

import history.HistoryEntry;

import models.ContentItem;
import models.Media;
import models.PlayableItem;

import sources.SourceEntry;

import util.PlaybackUtils;

import watching.ContinueWatchingAdapter;
import watching.ResumeOptions;

public final class PlayerChooserClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final Object extra;
    public final Media info;
    public final Object owner;
    public final Object data;

    /**
     * info is typed Media, but mode 0 casts it to PlayableItem and the default branch casts it to
     * ContentItem, so the object passed must also be of the type its mode uses.
     */
    public PlayerChooserClickListener(Object owner, Object data, Media info, Object extra, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.info = info;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayerHost playerHost = (PlayerHost) this.owner;
                String str2 = (String) this.data;
                PlayableItem playableItem = (PlayableItem) this.info;
                Context context = (Context) this.extra;
                Dialog dialog2 = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str2), "video/*");
                // setPackage targets one app only, so an uninstalled app raises
                // ActivityNotFoundException instead of showing a chooser.
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", playableItem.getTitle());
                Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", playableItem.getPosterPath());
                android.support.v4.media.SharedHelpers.putUserAgent(playerHost.holder.owner.settingsManager, bundle, "User-Agent");
                // The header bundle is attached under both the platform HTTP-headers key and a
                // plain "headers" key, so a player reading either key gets it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // The dialog is hidden only after the player has started; if the app is
                    // missing, the store listing opens and the dialog stays visible.
                    dialog2.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.mxtech.videoplayer.ad", intent2, context, intent2);
                }
                return;
            case 1:
                DetailsRowList.DownloadHost downloadHost = (DetailsRowList.DownloadHost) this.owner;
                String str3 = (String) this.data;
                Media media = this.info;
                Dialog dialog3 = this.dialog;
                DetailsRowList paymentMethodsHolder = downloadHost.owner;
                // Plays inside the app with the owning list's context and options, then hides the
                // dialog.
                PlaybackUtils.playMediaLink(paymentMethodsHolder.context, str3, media, paymentMethodsHolder.options);
                dialog3.hide();
                return;
            default:
                ResumeOptions resumeOptions = (ResumeOptions) this.owner;
                HistoryEntry historyEntry = (HistoryEntry) this.data;
                ContentItem contentItem = (ContentItem) this.info;
                ArrayList arrayList = (ArrayList) this.extra;
                Dialog dialog4 = this.dialog;
                // The extra list must hold at least one SourceEntry, because the first entry's
                // label is passed on and an empty list makes get(0) throw.
                ContinueWatchingAdapter.ContinueWatchingHolder.startPlayback(resumeOptions.action.holder, historyEntry, contentItem, 0, ((SourceEntry) arrayList.get(0)).label);
                dialog4.hide();
                return;
        }
    }
}
