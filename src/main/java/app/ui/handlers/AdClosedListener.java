/*
 * When an Appnext rewarded video closes, hands the stored type and media to the row holder's open
 * method. No completion or reward is checked first, so closing alone opens the media.
 */
package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClosed;

import media.MediaItem3;

/**
 * Appnext rewarded video closed: opens the row's media by its type.
 */
public final class AdClosedListener implements OnAdClosed {

    public final AdDetailsRowList.DetailsCallbacks holder;
    public final String type;
    public final MediaItem3 media;

    public AdClosedListener(AdDetailsRowList.DetailsCallbacks holder, String type, MediaItem3 media) {
        this.holder = holder;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        holder.open(type, media);
    }
}
