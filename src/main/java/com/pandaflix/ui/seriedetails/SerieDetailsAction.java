package com.pandaflix.ui.seriedetails;

/** The serie screen's player sheet for an episode's picked link; holder.outer is the screen. */
public class SerieDetailsAction {

    public final SerieDetailsActivity.StreamsObserver holder;

    public SerieDetailsAction(SerieDetailsActivity.StreamsObserver holder) {
        this.holder = holder;
    }
}
