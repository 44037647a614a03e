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
     * The signed-in user's premium flag: 1 while the server's user, as last saved, has a running
     * subscription (status 1), 0 otherwise.
     */
    public static int d(we.AnimeStatusHelper authManager) {
        subscriptions.SubscriptionItem user = authManager.getSavedUser();
        return user != null && authManager.getUser().getId() != null && Integer.valueOf(1).equals(user.getStatus()) ? 1 : 0;
    }

    /**
     * Hands a loaded page on with the key of the page after it.
     */
    public static <V> void m(Integer key, int step, PageKeyedDataSource.LoadCallback<Integer, V> callback, List<V> items) {
        callback.onResult(items, key + step);
    }
}
