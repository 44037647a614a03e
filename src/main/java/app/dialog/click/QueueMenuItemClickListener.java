/*
 * Adds media to a Cast session from a popup menu, choosing between queueLoad, insert and append on
 * the RemoteMediaClient. The MediaInfo is wrapped in an autoplay queue item, and the shared
 * QueueState for the context decides the path. A loaded non-empty queue is reloaded from the saved
 * items and the new one. An empty queue loads the new item alone. Otherwise the menu id selects
 * play now, play next or add to queue. Handled clicks return true, open the expanded controls for
 * play now and may show a toast; unhandled menu ids return false.
 */
package app.dialog.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.QueueItems;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pandaflix.R;
import com.pandaflix.ui.player.cast.ExpandedControlsActivity;

import queue.QueueState;
import queueitems.QueueItemFactory;

// Plays the media or adds it to the cast queue, depending on the chosen menu item.
public final class QueueMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Only 0 and any other value are told apart, and both branches do the same steps.
     */
    public final int mode;

    public final Context context;
    public final RemoteMediaClient client;
    public final MediaInfo mediaInfo;

    public QueueMenuItemClickListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int mode) {
        this.mode = mode;
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.client = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.mode) {
            default: {
                Context context = this.context;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.client;
                String str = null;
                // Queue state is taken from a per-context instance rather than from this listener,
                // so it reflects the session's queue at click time.
                QueueState queueState = QueueState.getInstance(context);

                // Autoplay makes the item start playing on its own once the receiver reaches it.
                MediaQueueItem buildMediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem mediaQueueItem = buildMediaQueueItem;
                MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
                // In this state only play now and add to queue are handled; the start index equals
                // the saved size, for example 3 when three items are saved.
                if (queueState.loaded && queueState.getSize() > 0) {
                    if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueLoad(QueueItemFactory.create(queueState.queue, mediaQueueItem), queueState.getSize(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queueState.getSize() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    // Reached only when the queue has items but is not marked loaded.
                    int currentIndex = queueState.getCurrentIndex();
                    if (item.getItemId() == R.id.action_play_now) {
                        // Inserts and plays at once; no toast follows because str stays null.
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    } else {
                        if (item.getItemId() == R.id.action_play_next) {
                            String string;
                            int nextIndex = queueState.getNextIndex(currentIndex);
                            // If the next index is the last one the item is appended; otherwise it
                            // is inserted before the item id found there. With size 5, next 4
                            // appends and next 2 inserts.
                            if (nextIndex == queueState.getSize() - 1) {
                                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(mediaQueueItemArr, QueueItems.itemIdAt(nextIndex, 1, queueState), null);
                            }
                            string = context.getString(R.string.queue_item_added_to_play_next);
                            str = string;
                            if (item.getItemId() == R.id.action_play_now)
                                context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                            if (!TextUtils.isEmpty(str)) {
                                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        }
                        // Any other menu id returns false, leaving the click unconsumed for other
                        // handlers.
                        if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        String string = context.getString(R.string.queue_item_added_to_queue);
                        str = string;
                    }
                }
                // For play now, every path that reaches here opens the expanded controls screen.
                if (item.getItemId() == R.id.action_play_now)
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                if (!TextUtils.isEmpty(str)) {
                    // Only the two queue-insert paths reach this with a message.
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            // Mirrors the default branch step for step, with the same queue states and menu ids.
            case 0: {
                Context context = this.context;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.client;
                String str = null;
                QueueState queueState = QueueState.getInstance(context);

                MediaQueueItem buildMediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr = {buildMediaQueueItem};
                if (queueState.loaded && queueState.getSize() > 0) {
                    if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueLoad(QueueItemFactory.create(queueState.queue, buildMediaQueueItem), queueState.getSize(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queueState.getSize() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int currentIndex = queueState.getCurrentIndex();
                    if (item.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(buildMediaQueueItem, currentIndex, null);
                    } else {
                        if (item.getItemId() == R.id.action_play_next) {
                            int nextIndex = queueState.getNextIndex(currentIndex);
                            // Appending at the last index avoids looking up an item id past the
                            // end of the queue.
                            if (nextIndex == queueState.getSize() - 1) {
                                remoteMediaClient.queueAppendItem(buildMediaQueueItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(mediaQueueItemArr, QueueItems.itemIdAt(nextIndex, 1, queueState), null);
                            }
                            str = context.getString(R.string.queue_item_added_to_play_next);
                            if (item.getItemId() == R.id.action_play_now) {
                                context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                            }
                            if (!TextUtils.isEmpty(str)) {
                                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        } else if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }

                        remoteMediaClient.queueAppendItem(buildMediaQueueItem, null);

                        String string = context.getString(R.string.queue_item_added_to_queue);
                        str = string;
                    }
                }
                if (item.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
                // Returns true only after one of the handled client calls has been made.
                return true;
            }
        }
    }
}
