package com.pandaflix.ui.seriedetails;

/**
 * The qualities a serie's picked server resolved to, offered on the series screen.
 */
public class SerieCastCallbacks {

    public final SerieDetailsActivity.StreamsObserver observer;

    public SerieCastCallbacks(SerieDetailsActivity.StreamsObserver observer) {
        this.observer = observer;
    }
}
