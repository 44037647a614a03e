package listeners;

import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import media.MediaItem3;
import util.MessageDialogs;
import util.PlaybackUtils;

/**
 * A click, by kind (kind 1: the anime screen's play button plays the
 * anime, or resolves the episode the user stopped in; a premium anime only for a subscriber).
 */
public final class ClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final int kind;

    public ClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
        MediaItem3 anime = (MediaItem3) item;
        if (Integer.valueOf(1).equals(anime.getPremium()) && android.support.v4.media.session.d_2.d(activity.subscription) != 1) {
            MessageDialogs.showPremiumOnly(activity);
        } else if (activity.resumeSection != null) {
            activity.callbacks.resolve(activity.resumeSection, anime, false);
        } else {
            PlaybackUtils.playMedia(activity, anime, activity.mediaSource, "anime");
        }
    }
}
