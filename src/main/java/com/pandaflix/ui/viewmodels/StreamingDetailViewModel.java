package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.pandaflix.EasyPlexApp;

import di.Injector;

/**
 * A live stream's details screen: the local watchlist the stream is added to.
 */
public class StreamingDetailViewModel extends ViewModel {

    /** The local watchlist, where the stream is added and removed. */
    public final repository.MediaRepository repository = Injector.getMediaRepository(EasyPlexApp.context);
}
