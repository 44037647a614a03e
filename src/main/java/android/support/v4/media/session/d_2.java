package android.support.v4.media.session;

import androidx.paging.PageKeyedDataSource;

import java.util.List;

/**
 * Helpers that several classes share.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * Hands a loaded page on with the key of the page after it.
     */
    public static <V> void m(Integer key, int step, PageKeyedDataSource.LoadCallback<Integer, V> callback, List<V> items) {
        callback.onResult(items, key + step);
    }
}
