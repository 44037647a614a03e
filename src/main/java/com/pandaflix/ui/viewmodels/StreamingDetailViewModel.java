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

    /** The comment requests, disposed with the screen. */
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /** The auth manager: the signed-in user who comments. */
    public final we.AnimeStatusHelper authManager = Injector.getAuthManager(EasyPlexApp.context);
    /** The server's answer to a posted comment. */
    public final androidx.lifecycle.MutableLiveData<resource.Resource> commentResult = new androidx.lifecycle.MutableLiveData<>();

    /** The last request error, for the screen to report. */
    public final androidx.lifecycle.MutableLiveData<Throwable> error = new androidx.lifecycle.MutableLiveData<>();

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }

    /** A request failed: it is logged and handed to the screen. */
    public static void handleError(StreamingDetailViewModel viewModel, Throwable error) {
        logging.Logger.tag("StreamingDetailViewModel").warn(error);
        viewModel.error.postValue(error);
    }
}
