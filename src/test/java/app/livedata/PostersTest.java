/*
 * Checks that each poster class forwards the value it accepts to a MutableLiveData. Most of them
 * post the value, so posted() runs the main looper before reading it back. One TypedPoster kind
 * sets the value directly. A poster given a value of a type its kind does not cast to throws
 * ClassCastException.
 */
package app.livedata;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import comments.CommentsResponse;
import media.MediaItem;
import resource.Resource;
import server.ServerResult;
import statuses.StatusResult;
import watchlist.WatchlistResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostersTest {

    /**
     * Idling the main looper delivers any pending postValue, so getValue() returns what the poster
     * just handed over.
     */
    private static Object posted(MutableLiveData<Object> liveData) {
        shadowOf(Looper.getMainLooper()).idle();
        return liveData.getValue();
    }

    @Test
    public void eachPosterHandsTheValueOfItsKindToTheLiveData() {
        // One LiveData is shared by every poster, so each assertSame checks that the latest value
        // replaced the previous one.
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        Resource resource = new Resource();
        new DispatchPoster(liveData, 9).accept(resource);
        assertSame(resource, posted(liveData));
        MediaItem item = new MediaItem();
        new MultiTypePoster(liveData, 3).accept(item);
        assertSame(item, posted(liveData));
        ServerResult server = new ServerResult();
        new ResponsePoster(liveData, 1).accept(server);
        assertSame(server, posted(liveData));
        CommentsResponse comments = new CommentsResponse();
        new SearchResultPoster(liveData, 0).accept(comments);
        assertSame(comments, posted(liveData));
        // The same CommentsResponse passes through TypedPoster kind 12, so assertSame shows the
        // value is forwarded as is.
        new TypedPoster(liveData, 12).accept(comments);
        assertSame(comments, posted(liveData));
        // Kind 6 sets the value at once, without the main looper.
        StatusResult status = new StatusResult();
        new TypedPoster(liveData, 6).accept(status);
        assertSame(status, liveData.getValue());
    }

    @Test
    public void aValueOfAnotherKindIsRefused() {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        // MultiTypePoster kind 1 casts to a type other than MediaItem, so accept fails before
        // anything is posted.
        assertThrows(ClassCastException.class, () -> new MultiTypePoster(liveData, 1).accept(new MediaItem()));
        assertThrows(ClassCastException.class, () -> new DispatchPoster(liveData, 0).accept(new WatchlistResult()));
    }
}
