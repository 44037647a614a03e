package androidx.appcompat.widget;

import queue.QueueState;

/**
 * A look-up in the cast queue.
 */
public final class QueueItems {

    private QueueItems() {
    }

    /**
     * The cast queue's item id offset places after position: the item "play next" inserts before.
     */
    public static int itemIdAt(int position, int offset, QueueState queueState) {
        return queueState.getItem(position + offset).getItemId();
    }
}
