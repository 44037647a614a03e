package com.pandaflix.ui.seriedetails;

/**
 * A serie episode's link choice on the series screen; adapter is the screen's streams.
 */
public class SerieLinkClick {

    public final SerieDetailsActivity.StreamsObserver adapter;

    public SerieLinkClick(SerieDetailsActivity.StreamsObserver adapter) {
        this.adapter = adapter;
    }
}
