package serieobservers;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import mediadetail.MediaDetail;

/**
 * Shows a serie's details on its screen each time they arrive; kind tells its uses apart.
 */
public class SerieObserver implements Observer<MediaDetail> {

    public final SerieDetailsActivity activity;
    public final int kind;

    public SerieObserver(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(MediaDetail details) {
        activity.setTitle(details.getName());
    }
}
