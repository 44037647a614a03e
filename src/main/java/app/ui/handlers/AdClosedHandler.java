/*
 * Appnext close callback that, once an ad is dismissed, opens content for the item and episode
 * fixed at construction: the episode for series items, the movie otherwise.
 */
package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClosed;

import java.util.Objects;

import media.MediaItem2;

/**
 * AdClosedHandler — Appnext OnAdClosed callback.
 * Once the ad closes, opens the episode for "serie" items and the movie otherwise.
 */
public final class AdClosedHandler implements OnAdClosed {

    public final AdHost.AdCallbacks owner;
    public final String mediaType;
    public final MediaItem2 item;
    public final int episode;

    public AdClosedHandler(AdHost.AdCallbacks owner, String mediaType, MediaItem2 item, int episode) {
        this.owner = owner;
        this.mediaType = mediaType;
        this.item = item;
        this.episode = episode;
    }

    @Override
    public void onAdClosed() {
        AdHost.AdCallbacks cb = owner;
        String mt = mediaType;
        MediaItem2 it = item;
        int ep = episode;

        Objects.requireNonNull(cb);
        // The match is exact and case-sensitive, so any other value, such as "series", opens the
        // movie, and a null mediaType throws.
        if (mt.equals("serie")) {
            cb.openEpisode(it, ep);
        } else {
            cb.openMovie(it);
        }
    }
}
