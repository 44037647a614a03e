/*
 * Handles a tap on a stream row by playing the episode through SerieDetailsActivity.playStream,
 * reaching the activity through the observer's outer field, then hiding the dialog. The episode,
 * its stream response and the season entry are captured at construction and passed unchanged.
 */
package player;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

/**
 * In-app player row of the series screen's player sheet (SerieDetailsActivity.StreamsObserver):
 * plays the episode as the screen's direct play does.
 */
public final class EasyplexClickListener implements View.OnClickListener {
    public final SerieDetailsActivity.StreamsObserver observer;
    public final series.EpisodeEntry section;
    public final responses.EpisodeStreamsResponse response;
    public final series.SeasonEntry item;
    public final Dialog dialog;

    public EasyplexClickListener(SerieDetailsActivity.StreamsObserver observer, series.EpisodeEntry section,
                                 responses.EpisodeStreamsResponse response, series.SeasonEntry item, Dialog dialog) {
        this.observer = observer;
        this.section = section;
        this.response = response;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SerieDetailsActivity.playStream(observer.outer, section, response, item);
        // The dialog is hidden after play starts rather than dismissed, so it can be shown again.
        dialog.hide();
    }
}
