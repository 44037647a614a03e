// Stand-in for Google Cast's MediaStatus.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the device reports (its queue, the current item and the player state). RemoteMediaClient
 * hands out a snapshot.
 */
public class MediaStatus {

    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;
    private final int playerState;
    private final int queueRepeatMode;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId, int playerState, int queueRepeatMode) {
        this.queueItems = Collections.unmodifiableList(new ArrayList<>(queueItems));
        this.currentItemId = currentItemId;
        this.playerState = playerState;
        this.queueRepeatMode = queueRepeatMode;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getQueueItemCount() {
        return queueItems.size();
    }

    public MediaQueueItem getQueueItem(int index) {
        return index >= 0 && index < queueItems.size() ? queueItems.get(index) : null;
    }

    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getQueueRepeatMode() {
        return queueRepeatMode;
    }
}
