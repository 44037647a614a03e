package app.ui.handlers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import logging.Logger;
import media.MediaItem3;

/**
 * A row's movie, loaded in full: its screen opens. A failed load is logged and the row stays.
 */
public final class MediaLoadObserver implements SingleObserver<MediaItem3> {

    public final AdDetailsRowList.DetailsCallbacks owner;

    public MediaLoadObserver(AdDetailsRowList.DetailsCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MediaItem3 media) {
        owner.openMovie(media);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.tag("MediaLoadObserver").warn(e);
    }
}
