package cast;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import streams.Episode;

/**
 * The stream-link resolver: asks the backend for the qualities a supported host's link plays in,
 * and hands them to its callback on the main thread. The callers set the resolver key and client
 * (static, shared by every resolver) and the callback, then resolve a link.
 */
public class CastHelper {

    /** The resolver key; the callers write it under each of these names. */
    public static String key;
    public static String apiKey;
    public static String castSession;
    public static String config;
    /** The client the resolver answers for. */
    public static String clientName;
    public static String token;
    /** The resolver's app id and server, as the callers set them. */
    public static String receiverId;
    public static String mainServer;

    /** The callback of this resolve, under the names its callers set. */
    public CastCallbacks listener;
    public CastCallbacks castListener;
    public CastCallbacks callbacks;
    public CastCallbacks callback;

    public final Context context;
    public Disposable request;

    public CastHelper(Context context) {
        this.context = context;
    }

    /**
     * Resolves link: several qualities come back as onItemsLoaded(list, true) for the user to pick
     * one, a single one as onItemsLoaded(list, false); an unsupported link or a failure as onError().
     */
    public void resolve(String link) {
        CastCallbacks callback = listener != null ? listener : castListener != null ? castListener : callbacks != null ? callbacks : this.callback;
        String resolverKey = key != null ? key : apiKey != null ? apiKey : castSession != null ? castSession : config;
        request = ApiClient.getInstance().resolveLink(link, resolverKey, clientName != null ? clientName : token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    if (found == null || found.isEmpty()) {
                        callback.onError();
                        return;
                    }
                    ArrayList<Episode> qualities = new ArrayList<>();
                    for (Episode quality : found) {
                        qualities.add(new app.data.sources.StreamSource(quality.label, quality.url));
                    }
                    callback.onItemsLoaded(qualities, qualities.size() > 1);
                }, error -> callback.onError());
    }

    /**
     * What a resolve gives: the qualities found (several: the user picks), or an error. T is the
     * name the callback reads the qualities under.
     */
    public interface CastCallbacks<T extends Episode> {

        void onItemsLoaded(ArrayList<T> qualities, boolean multiple);

        void onError();
    }
}
