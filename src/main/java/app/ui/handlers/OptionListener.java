/*
 * Hands the first quality of a sheet to an external player app. kind decides which owner type is
 * cast, which context and settings are read, and which player package is targeted. The intent
 * carries the title and a bundle with the poster and User-Agent. When that player is not
 * installed, its store page opens instead.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import media.MediaItem2;
import settings.AnimeStatusHelper;

/**
 * An external player row of a quality sheet: the first quality opens in Web Video Cast (kind 0,
 * the movie sheet's webCast row) or VLC (kind 2, the serie sheet's vlc row) with the title,
 * poster and User-Agent, or the player's store page when it is missing.
 */
public final class OptionListener implements View.OnClickListener {

    public final Object owner;
    public final ArrayList<? extends streams.Episode> qualities;
    public final MediaItem2 item;
    public final Dialog dialog;
    public final int kind;

    public OptionListener(Object owner, ArrayList<? extends streams.Episode> qualities, MediaItem2 item, Dialog dialog, int kind) {
        this.owner = owner;
        this.qualities = qualities;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context;
        AnimeStatusHelper settings;
        String player;
        // Any kind other than 0 takes the VLC branch, so owner must then be a
        // QualitySelectListener or the cast throws.
        if (kind == 0) {
            TrailerFragment fragment = ((QualitySelectionCallback) owner).parent.fragment;
            context = fragment.context;
            settings = fragment.settingsManager;
            player = "com.instantbits.cast.webvideo";
        } else {
            PromptRowAdapter adapter = ((QualitySelectListener) owner).parent.outer;
            context = adapter.context;
            settings = adapter.settingsManager;
            player = "org.videolan.vlc";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only the first quality is played; an empty list throws here before any app opens.
        intent.setDataAndType(Uri.parse(qualities.get(0).url), "video/*");
        intent.setPackage(player);
        intent.putExtra("title", item.getTitle());
        Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", item.getPoster());
        android.support.v4.media.SharedHelpers.putUserAgent(settings, headers, "User-Agent");
        // The same bundle goes under both header keys, so players that read either key get the
        // User-Agent.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        try {
            context.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            Intent store = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=" + player, store, context, store);
        }
    }
}
