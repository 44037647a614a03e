package queueitems;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * Builds the items of a cast queue to load.
 */
public final class QueueItemFactory {

    private QueueItemFactory() {
    }

    /** The queue's media as new items, then item. */
    public static MediaQueueItem[] create(List<MediaQueueItem> queue, MediaQueueItem item) {
        MediaQueueItem[] items = new MediaQueueItem[queue.size() + 1];
        for (int i = 0; i < queue.size(); i++) {
            MediaQueueItem queued = queue.get(i);
            items[i] = new MediaQueueItem.Builder(queued.getMedia()).setAutoplay(queued.getAutoplay()).build();
        }
        items[queue.size()] = item;
        return items;
    }
}
