package queue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast queue as the app knows it: the queue of the device last seen playing. While the current
 * cast session's device does not hold it (that session ended, or another device came), the queue is
 * "loaded": held by the app alone, to be loaded whole on the current device.
 */
public class QueueState {

    /** Told when the queue changes. */
    public interface Listener {
        void onQueueChanged();
    }

    private static QueueState instance;

    public boolean loaded;
    public final List<MediaQueueItem> queue = new ArrayList<>();
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    /** The device last seen playing. */
    private RemoteMediaClient device;
    /** The current session's device, whose queue changes are followed. */
    private RemoteMediaClient watched;
    private final List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final RemoteMediaClient.Callback queueChanged = new RemoteMediaClient.Callback() {
        @Override
        public void onQueueStatusUpdated() {
            update(watched);
            for (Listener listener : listeners) {
                listener.onQueueChanged();
            }
        }
    };

    /** The one queue, brought up to date with the current cast session's device. */
    public static synchronized QueueState getInstance(Context context) {
        if (instance == null) {
            instance = new QueueState();
        }
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        instance.update(session == null ? null : session.getRemoteMediaClient());
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void update(RemoteMediaClient current) {
        if (current != watched) {
            if (watched != null) {
                watched.unregisterCallback(queueChanged);
            }
            watched = current;
            if (current != null) {
                current.registerCallback(queueChanged);
            }
        }
        if (current != null && current.hasMediaSession()) {
            device = current;
        }
        if (device != null) {
            MediaStatus status = device.getMediaStatus();
            queue.clear();
            queue.addAll(status.getQueueItems());
            currentItemId = status.getCurrentItemId();
        }
        loaded = device != current && !queue.isEmpty();
    }

    public int getSize() {
        return queue.size();
    }

    /** The item id of the item playing. */
    public int getCurrentIndex() {
        return currentItemId;
    }

    /** The position in the queue of the item with itemId, -1 if none. */
    public int getNextIndex(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public MediaQueueItem getItem(int position) {
        return queue.get(position);
    }
}
