/*
 * Click handler for a streaming dialog whose mode decides how target and payload are read. Mode 0
 * plays a stream URL on the details activity, and any other mode plays an item's first episode.
 * The dialog is hidden after playback starts.
 */
package app.streaming;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import episodes.Episode;

import details.StreamingDialogAction;

import util.PlaybackUtils;

import media.MediaItem3;

public final class DialogClickListener implements View.OnClickListener {

    public final Object target, payload;
    public final int mode;
    public final Dialog dialog;

    public DialogClickListener(Object target,Object payload,Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // target must be the details activity and payload the stream URL string, or the casts
            // throw.
            case 0:
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                String streamURL = (String) payload;
                PlaybackUtils.startStream(activity,streamURL,activity.media,activity.settingsManager);
                dialog.hide();
                break;
            // Every non-zero mode lands here; the item needs at least one episode, whose link is
            // played with the settings of the action's owner.
            default:
                StreamingDialogAction action = (StreamingDialogAction) target;
                MediaItem3 item = (MediaItem3) payload;
                PlaybackUtils.startEpisode(action.parent.owner.context,((Episode) item.getEpisodes().get(0)).getLink(),item,action.parent.owner.settingsManager);
                dialog.hide();
                break;
        }
    }
}
