package listeners;

import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import media.MediaItem3;
import util.PlaybackUtils;

/**
 * A click, by kind (an R8-merged app lambda; kind 1: the anime screen's play button plays the
 * anime).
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
        PlaybackUtils.playMedia(activity, (MediaItem3) item, activity.mediaSource, "anime");
    }
}
