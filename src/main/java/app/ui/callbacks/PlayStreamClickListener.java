package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

/**
 * Click handler for the Easyplex button of the cast player sheet. It plays the episode at position
 * in items, which must be an episodes.Episode.
 */
public final class PlayStreamClickListener implements View.OnClickListener {
    public final com.pandaflix.ui.seriedetails.SerieCastCallbacks presenter;
    public final ArrayList items;
    public final int position;
    public final series.EpisodeEntry section;
    public final responses.EpisodeStreamsResponse response;
    public final series.SeasonEntry episode;
    public final Dialog dialog;

    public PlayStreamClickListener(com.pandaflix.ui.seriedetails.SerieCastCallbacks presenter, ArrayList items, int position, series.EpisodeEntry section,
                                   responses.EpisodeStreamsResponse response, series.SeasonEntry episode, Dialog dialog) {
        this.presenter = presenter;
        this.items = items;
        this.position = position;
        this.section = section;
        this.response = response;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SerieDetailsActivity.playStreamLink(
                presenter.observer.outer, ((episodes.Episode)items.get(position)).link,
                section, response, episode);
        // hide only makes the sheet invisible. The dialog is not dismissed.
        dialog.hide();
    }
}
