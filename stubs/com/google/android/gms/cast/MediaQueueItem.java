// Stand-in for Google Cast's MediaQueueItem.
package com.google.android.gms.cast;

/**
 * One entry of a cast queue. Its item id stays INVALID_ITEM_ID until the device puts it in its
 * queue.
 */
public class MediaQueueItem {

    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private boolean autoplay = true;
    private int itemId = INVALID_ITEM_ID;

    MediaQueueItem(MediaInfo media) {
        if (media == null) {
            throw new IllegalArgumentException("media cannot be null");
        }
        this.media = media;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public int getItemId() {
        return itemId;
    }

    /** The device's copy of this item, under the id the device gives it. */
    public MediaQueueItem withItemId(int itemId) {
        MediaQueueItem copy = new MediaQueueItem(media);
        copy.autoplay = autoplay;
        copy.itemId = itemId;
        return copy;
    }

    @Override
    public String toString() {
        return "MediaQueueItem{" + itemId + ", " + media.getContentId() + "}";
    }

    public static class Builder {
        private final MediaQueueItem item;

        public Builder(MediaInfo media) {
            item = new MediaQueueItem(media);
        }

        public Builder setAutoplay(boolean autoplay) {
            item.autoplay = autoplay;
            return this;
        }

        public MediaQueueItem build() {
            return item;
        }
    }
}
