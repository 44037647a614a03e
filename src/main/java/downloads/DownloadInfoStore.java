package downloads;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import downloadinfo.DownloadInfo;
import io.reactivex.Single;
import reactive.SingleTask;

/**
 * The downloads' states, by id.
 */
public class DownloadInfoStore {

    private final Map<UUID, DownloadInfo> infos = new ConcurrentHashMap<>();

    public void put(DownloadInfo info) {
        infos.put(info.id, info);
    }

    /** The download's state as it is when subscribed; an error if there is none. */
    public SingleTask<DownloadInfo> observeInfoById(UUID id) {
        return new SingleTask<>(Single.fromCallable(() -> infos.get(id)));
    }
}
