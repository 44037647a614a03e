/*
 * Sends the tapped stream link to the Web Video Cast app, then hides the sheet's dialog. onClick
 * treats owner as a StreamChoiceHolder and media as a MediaItem2, and takes the StreamLink at
 * index in items. It passes that link, the media's name and AppConfig.userAgent to
 * PlaybackUtils.openInPlayer, using the holder's fragment context.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.links.StreamLink;
import app.util.AppConfig;
import media.MediaItem2;
import util.PlaybackUtils;

/**
 * Web Video Cast row of a player sheet: hands the picked link to com.instantbits.cast.webvideo.
 * Kind 0: a row's stream list (owner StreamChoiceHolder, media MediaItem2).
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList items;
    public final int index;
    public final Object media;
    public final Dialog dialog;
    public final int kind;

    public WebCastClickListener(Object owner, ArrayList items, int index, Object media, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // These casts assume kind 0's types; an owner or media of any other type throws
        // ClassCastException here.
        StreamChoiceHolder holder = (StreamChoiceHolder) owner;
        PlaybackUtils.openInPlayer(holder.owner.fragment.context, "com.instantbits.cast.webvideo",
                ((StreamLink) items.get(index)).link, ((MediaItem2) media).getName(), AppConfig.userAgent);
        dialog.hide();
    }
}
