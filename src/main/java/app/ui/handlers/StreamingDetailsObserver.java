/*
 * RxJava observer that opens the streaming details screen for the MediaItem3 a lookup emits. It
 * puts the item in the "movie" extra and starts the screen from the row's outer context. Errors
 * and completion are ignored, so a failed lookup opens nothing.
 */
package app.ui.handlers;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem3;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class StreamingDetailsObserver implements Observer<Object> {
    public final DetailsRowList.MediaRow host;

    public StreamingDetailsObserver(final DetailsRowList.MediaRow row) {
        this.host = row;
    }

    @Override
    public void onNext(@NotNull final Object res) {
        // Any emitted value that is not a MediaItem3 makes this cast throw ClassCastException.
        final MediaItem3 media = (MediaItem3)res;
        final Intent intent = new Intent(this.host.outer.context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        this.host.outer.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull final Throwable throwable) {
    }
}
