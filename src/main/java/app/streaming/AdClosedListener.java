/*
 * Ad-closed callback that starts playback of the stored item on the details activity once the ad
 * is dismissed, so the ad comes before the stream.
 */
package app.streaming;

import com.appnext.core.callbacks.OnAdClosed;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import media.MediaItem3;

public final class AdClosedListener implements OnAdClosed {

    public final StreamingetailsActivity activity;
    public final MediaItem3 item;

    public AdClosedListener(StreamingetailsActivity activity, MediaItem3 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onAdClosed() {
        activity.startPlayback(item);
    }
}
