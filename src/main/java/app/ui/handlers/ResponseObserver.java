/*
 * Observer that takes the media item loaded for a details row and chooses how to start it. onNext
 * checks the streams first, then tests in order the value d_2.d gives for the user state, the
 * countdown mode and stream mode in settings, and the media type; the first match wins.
 * Subscription and completion are ignored, and errors show the generic error dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.pandaflix.R;

import org.jetbrains.annotations.NotNull;

import media.MediaItem3;
import helpers.LayoutParamsHelper;
import observers.ResultObserver;
import io.reactivex.disposables.Disposable;
import util.MessageDialogs;
import windows.WindowHelper;

/**
 * ResponseObserver — receives the loaded media item and routes its playback
 * (direct play, countdown dialog or stream list).
 */
public final class ResponseObserver implements ResultObserver {

    public final AdDetailsRowList.DetailsCallbacks owner;

    public ResponseObserver(AdDetailsRowList.DetailsCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(Object data) {
        MediaItem3 mediaItem = (MediaItem3) data;
        // A null or empty stream list shows the error dialog, the same one onError uses.
        if (mediaItem.getStreams() != null && !mediaItem.getStreams().isEmpty()) {
            // When d_2.d returns 1 for the user state, media types 0 and 1 play at once; only
            // these two branches hide the progress view.
            if (mediaItem.getMediaType() == 1 && android.support.v4.media.session.d_2.d(owner.outer.userState) == 1) {
                owner.outer.progress.hide();
                owner.playEpisode(mediaItem);
            } else if (mediaItem.getMediaType() == 0 && android.support.v4.media.session.d_2.d(owner.outer.userState) == 1) {
                owner.outer.progress.hide();
                owner.playEpisode(mediaItem);
            } else if (owner.outer.settingsProvider.get().getCountdownMode() == 1) {
                // Countdown mode 1 shows the episode_webview dialog and starts a WebViewAdTimer
                // for the item, kept in owner.outer.countdown.
                final Dialog dialog = new Dialog(owner.outer.context);
                final WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.episode_webview, false));
                WindowHelper.apply(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                owner.outer.countdown = new WebViewAdTimer(new AdDialogListener(owner), dialog, mediaItem).start();
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else if (owner.outer.settingsProvider.get().getStreamMode() == 1
                    && mediaItem.getMediaType() != 1
                    && android.support.v4.media.session.d_2.d(owner.outer.userState) == 0) {
                // The stream list opens only for items whose type is not 1, when stream mode is 1
                // and d_2.d gives 0.
                AdDetailsRowList.DetailsCallbacks.openStreams(owner, mediaItem, "movie");
            } else if (owner.outer.settingsProvider.get().getStreamMode() == 0
                    && mediaItem.getMediaType() == 0) {
                owner.playEpisode(mediaItem);
            } else if (android.support.v4.media.session.d_2.d(owner.outer.userState) == 1
                    && mediaItem.getMediaType() == 0) {
                owner.playEpisode(mediaItem);
            } else {
                // Example: type 1, d_2.d giving 0, countdown mode 0 and stream mode 0 fail every
                // test and end here with the no-stream message.
                MessageDialogs.showNoStream(owner.outer.context);
            }
        } else {
            MessageDialogs.showError(owner.outer.context);
        }
    }

    @Override
    public void onError(Throwable t) {
        MessageDialogs.showError(owner.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
