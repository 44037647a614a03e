// Stand-in for Google Cast's RemoteMediaClient, as the cast device itself.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * It keeps the queue the app loads, inserts and appends, gives each queued item an id as a
 * receiver does, and tracks the current item, so a test can read what would play now and next
 * (getMediaStatus).
 */
public class RemoteMediaClient {

    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int repeatMode;
    private final List<Callback> callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Told when the device's queue changed. */
    public abstract static class Callback {
        public void onQueueStatusUpdated() {
        }
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void queueChanged() {
        for (Callback callback : callbacks) {
            callback.onQueueStatusUpdated();
        }
    }

    /** The real class has no public constructor; here a test may make a device of its own. */
    public RemoteMediaClient() {
    }

    /** Replaces the queue with a single media and plays it if autoplay is set. */
    public synchronized void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        MediaQueueItem item = new MediaQueueItem.Builder(mediaInfo).setAutoplay(autoplay).build();
        queueLoad(new MediaQueueItem[] {item}, 0, repeatMode, null);
    }

    public void load(MediaInfo mediaInfo) {
        load(mediaInfo, true, 0L);
    }

    /** Replaces the queue; startIndex is a position in items. */
    public synchronized void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("items must not be null or empty.");
        }
        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("Invalid startIndex: " + startIndex);
        }
        queue.clear();
        for (MediaQueueItem item : items) {
            queue.add(item.withItemId(nextItemId++));
        }
        this.repeatMode = repeatMode;
        play(queue.get(startIndex));
        queueChanged();
    }

    /**
     * Inserts before the item with that id, or at the end for INVALID_ITEM_ID. As on a receiver, an
     * unknown id, or no media loaded yet, changes nothing.
     */
    public synchronized void queueInsertItems(MediaQueueItem[] itemsToInsert, int insertBeforeItemId, JSONObject customData) {
        if (itemsToInsert == null || itemsToInsert.length == 0) {
            throw new IllegalArgumentException("itemsToInsert must not be null or empty.");
        }
        insert(itemsToInsert, insertBeforeItemId);
    }

    public synchronized void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        List<MediaQueueItem> added = insert(new MediaQueueItem[] {item}, insertBeforeItemId);
        if (!added.isEmpty()) {
            play(added.get(0));
        }
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[] {item}, MediaQueueItem.INVALID_ITEM_ID, customData);
    }

    public synchronized MediaStatus getMediaStatus() {
        return new MediaStatus(queue, currentItemId, playerState, repeatMode);
    }

    public synchronized MediaQueueItem getCurrentItem() {
        return getMediaStatus().getQueueItemById(currentItemId);
    }

    public synchronized MediaInfo getMediaInfo() {
        MediaQueueItem current = getCurrentItem();
        return current == null ? null : current.getMedia();
    }

    public synchronized boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public synchronized boolean hasMediaSession() {
        return currentItemId != MediaQueueItem.INVALID_ITEM_ID;
    }

    private List<MediaQueueItem> insert(MediaQueueItem[] items, int insertBeforeItemId) {
        if (currentItemId == MediaQueueItem.INVALID_ITEM_ID) {
            return new ArrayList<>();
        }
        int at = queue.size();
        if (insertBeforeItemId != MediaQueueItem.INVALID_ITEM_ID) {
            at = indexOf(insertBeforeItemId);
            if (at < 0) {
                return new ArrayList<>();
            }
        }
        List<MediaQueueItem> added = new ArrayList<>();
        for (MediaQueueItem item : items) {
            added.add(item.withItemId(nextItemId++));
        }
        queue.addAll(at, added);
        queueChanged();
        return added;
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    private void play(MediaQueueItem item) {
        currentItemId = item.getItemId();
        playerState = item.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
    }
}
