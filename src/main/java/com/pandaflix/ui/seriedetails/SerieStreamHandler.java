package com.pandaflix.ui.seriedetails;

/**
 * The streams of a serie picked on the series screen, which an external player can open.
 */
public class SerieStreamHandler {

    public final Screen callback;

    public SerieStreamHandler(SerieDetailsActivity activity) {
        callback = new Screen(activity);
    }

    /** The screen the streams were picked on. */
    public static class Screen {

        public final SerieDetailsActivity activity;

        public Screen(SerieDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
