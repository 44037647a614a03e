/*
 * Receives one reloaded MediaItem3 and hands it to the row's openMovie. A failure only logs a
 * warning under the tag Details, so nothing opens and the user sees nothing.
 */
package app.ui.handlers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import media.MediaItem3;

/**
 * A row's reloaded details: the movie's screen opens with them.
 */
public final class DetailsObserver implements SingleObserver<MediaItem3> {

    public final DetailsRowList.MediaRow owner;

    public DetailsObserver(DetailsRowList.MediaRow owner) {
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
        logging.Logger.tag("Details").warn(e);
    }
}
