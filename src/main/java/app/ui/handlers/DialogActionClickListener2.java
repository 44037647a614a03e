/*
 * Click handler shared by three stream-choice dialogs. Each constructor fixes mode at 0, 1 or 2
 * and stores its owner, target, list and two indexes. onClick casts these back according to mode.
 * Mode 0 hands the chosen StreamQuality's link and title to the details callbacks. Mode 1 reports
 * the chosen quality link and the episode's matching stream to the season listener. Mode 2 starts
 * playback of the chosen link, and every mode hides the dialog after acting.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.data.episodes.MediaEpisode;
import media.MediaItem3;
import media.Episode;
import media.StreamLink;
import settings.AnimeStatusHelper;
import app.hosts.model.StreamQuality;
import app.ui.adapters.EpisodeSourcesAdapter;
import app.ui.callbacks.SeasonController;
import util.PlaybackUtils;

public final class DialogActionClickListener2 implements View.OnClickListener {
    /**
     * Typed as Object because the owner class differs per mode; the cast in onClick holds only if
     * mode was set by the matching constructor.
     */
    public final Object owner;
    public final Object target;
    /**
     * In modes 0 and 2 this picks the StreamQuality from items; in mode 1 it indexes the episode's
     * stream list instead.
     */
    public final int position;
    public final ArrayList items;
    /**
     * In mode 1 this is the index into items; in mode 0 it is passed through, and in mode 2 it
     * selects an episode of the media item.
     */
    public final int index;
    public final Dialog dialog;
    public final int mode;

    public DialogActionClickListener2(AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner, MediaItem3 target, ArrayList items, int position, int index, Dialog dialog) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
        this.items = items;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    public DialogActionClickListener2(SeasonController owner, Episode target, int position, ArrayList items, int index, Dialog dialog) {
        this.mode = 1;
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    public DialogActionClickListener2(EpisodeSourcesAdapter owner, ArrayList items, int position, MediaItem3 target, int index, Dialog dialog) {
        this.mode = 2;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.target = target;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner = (AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback) this.owner;
                MediaItem3 target = (MediaItem3) this.target;
                ArrayList items = this.items;
                int position = this.position;
                int index = this.index;
                Dialog dialog = this.dialog;
                // Reads the entry at position twice, once for its link and once for its title, so
                // both come from the same quality.
                AdDetailsRowList.DetailsCallbacks.selectStream(owner.detailsCallbacks, target, ((StreamQuality) items.get(position)).link, ((StreamQuality) items.get(position)).title, index);
                // hide() takes the dialog off screen without dismissing it.
                dialog.hide();
                break;
            }
            case 1: {
                SeasonController seasonController = (SeasonController) this.owner;
                Episode episode = (Episode) this.target;
                int streamIndex = this.position;
                ArrayList streams = this.items;
                int selectedIndex = this.index;
                Dialog dialog = this.dialog;
                // The roles swap here: selectedIndex picks the quality from streams while
                // streamIndex picks the StreamLink from the episode, so each list must be long
                // enough for its own index or get throws.
                seasonController.listener.onStreamSelected(episode, streamIndex, ((StreamQuality) streams.get(selectedIndex)).link, (StreamLink) episode.getStreams().get(streamIndex));
                dialog.hide();
                break;
            }
            case 2: {
                EpisodeSourcesAdapter adapter = (EpisodeSourcesAdapter) this.owner;
                ArrayList links = this.items;
                int linkIndex = this.position;
                MediaItem3 mediaItem = (MediaItem3) this.target;
                int episodeIndex = this.index;
                Dialog dialog = this.dialog;
                Context context = adapter.holder.group.fragment.context;
                String url = ((StreamQuality) links.get(linkIndex)).link;
                AnimeStatusHelper status = adapter.holder.group.fragment.statusHelper;
                MediaEpisode episode = (MediaEpisode) mediaItem.getEpisodes().get(episodeIndex);
                // Context and status helper both come from the fragment reached through the
                // adapter's holder and group.
                PlaybackUtils.playFromSourceAlt(context, url, mediaItem, status);
                dialog.hide();
                break;
            }
        }
    }
}
