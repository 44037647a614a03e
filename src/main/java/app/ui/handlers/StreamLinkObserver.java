/*
 * Observes a stream lookup for a details row: an emitted item with videos starts the player on its
 * first video's link with episode -1. An item without videos shows the no-stream dialog, and an
 * error shows the error dialog.
 */
package app.ui.handlers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem3;
import util.MessageDialogs;
import util.PlaybackUtils;

/**
 * Plays the episode stream a row asked for, or says it has none.
 */
public final class StreamLinkObserver implements Observer<MediaItem3> {

    public final DetailsRowList.MediaRow adapter;

    public StreamLinkObserver(DetailsRowList.MediaRow adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaItem3 stream) {
        // Null and empty lists are both treated as no stream, which keeps the get(0) below from
        // failing.
        if (stream.getVideos() == null || stream.getVideos().isEmpty()) {
            MessageDialogs.showNoStream(adapter.outer.context);
            return;
        }
        PlaybackUtils.startPlayer(adapter.outer.context, stream, stream.getVideos().get(0).getLink(), -1);
    }

    @Override
    public void onError(Throwable e) {
        MessageDialogs.showError(adapter.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
