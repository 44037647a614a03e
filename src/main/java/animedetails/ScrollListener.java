package animedetails;

import android.view.ViewTreeObserver;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import media.MediaItem3;

/**
 * Once the details scroll away from the top, the toolbar names the anime; at the top it is blank.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AnimeDetailsActivity activity;
    public final MediaItem3 item;

    public ScrollListener(AnimeDetailsActivity activity, MediaItem3 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onScrollChanged() {
        activity.binding.toolbar.setTitle(activity.binding.scrollView.getScrollY() > 0 ? item.getName() : "");
    }
}
