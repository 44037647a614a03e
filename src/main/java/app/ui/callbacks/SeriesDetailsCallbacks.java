package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

/**
 * The serie screen's comments dialog, whose list shows the serie's comments.
 */
public class SeriesDetailsCallbacks {

    public final SerieDetailsActivity activity;

    public SeriesDetailsCallbacks(SerieDetailsActivity activity) {
        this.activity = activity;
    }
}
