/*
 * One click listener serves three player-option buttons, and the constructor used decides which
 * behaviour runs. Type 0 opens the built-in player for an episode. Type 1 opens the chosen link
 * from a list through PlaybackUtils.openStream. Type 2 plays an episode source through
 * ContinueWatchingAdapter. The fields are stored as Object and cast back in onClick according to
 * type, so each constructor determines which casts succeed. Every branch hides the dialog after
 * starting playback.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import watching.ContinueWatchingAdapter;
import app.episodes.EpisodeSourcesAdapter;
import app.extras.Episode;
import mediainfo.PlayerMedia;
import app.links.StreamLink;
import media.EpisodeSection;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerOptionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * What these hold depends on type. For 0, target is the details callbacks, extra a string and
     * options the Episode. For 1, extra is the link list and options the Episode. For 2, extra is
     * the EpisodeSection and options the link list.
     */
    public final Object target, extra, options;
    public final MediaItem3 media;
    public final Dialog dialog;
    /**
     * For type 1 this is the position of the chosen link; for types 0 and 2 it is passed on as the
     * episode index.
     */
    public final int index;

    public PlayerOptionClickListener(AdDetailsRowList.DetailsCallbacks callbacks, MediaItem3 media,
                                     String str, int index, Episode episode, Dialog dialog) {
        this.type = 0;
        this.target = callbacks;
        this.media = media;
        this.extra = str;
        this.index = index;
        this.options = episode;
        this.dialog = dialog;
    }

    public PlayerOptionClickListener(AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback target, ArrayList list,
                                     int index, MediaItem3 media, Episode episode, Dialog dialog) {
        this.type = 1;
        this.target = target;
        this.extra = list;
        this.index = index;
        this.media = media;
        this.options = episode;
        this.dialog = dialog;
    }

    public PlayerOptionClickListener(EpisodeSourcesAdapter target, MediaItem3 media, int index,
                                     EpisodeSection section, ArrayList list, Dialog dialog) {
        this.type = 2;
        this.target = target;
        this.media = media;
        this.index = index;
        this.extra = section;
        this.options = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                AdDetailsRowList.DetailsCallbacks callbacks = (AdDetailsRowList.DetailsCallbacks) target;
                MediaItem3 media = this.media;
                String str = (String) this.extra;
                int index = this.index;
                Episode episode = (Episode) this.options;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(callbacks);
                String posterPath = media.getPosterPath();
                String title = media.getTitle();
                // The intent opens EasyPlexMainPlayer with a PlayerMedia record under
                // easyplex_media_key and the item itself under movie. The record holds the id, the
                // streaming tag, the title, the string, the poster, the index and the episode's
                // serie name, season id and episode id.
                Intent intent = new Intent(callbacks.fragment.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key",
                        PlayerMedia.create(media.getId(), null, null, "streaming", title, str, posterPath, null, null,
                                null, null, null, null, null, null, null, null, index, null, null, null, 0, 0, null,
                                null, 0.0F, episode.getSerieName(), episode.getSeasonId(), episode.getEpisodeId()));
                intent.putExtra("movie", media);
                callbacks.fragment.context.startActivity(intent);
                // hide only takes the dialog off screen without dismissing it.
                dialog.hide();
                break;
            }
            case 1: {
                AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback callback =
                        (AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback) target;
                ArrayList arrayList = (ArrayList) extra;
                int position = index;
                MediaItem3 item = media;
                Episode episode = (Episode) options;
                Dialog dialog = this.dialog;
                Context context = callback.callbacks.fragment.context;
                // index picks the StreamLink, and get throws if it is outside the list.
                String str = ((StreamLink) arrayList.get(position)).link;
                AnimeStatusHelper settings = callback.callbacks.fragment.config;
                PlaybackUtils.openStream(context, str, item, episode);
                dialog.hide();
                break;
            }
            default: {
                EpisodeSourcesAdapter adapter = (EpisodeSourcesAdapter) target;
                MediaItem3 media = this.media;
                int index = this.index;
                EpisodeSection section = (EpisodeSection) this.extra;
                ArrayList list = (ArrayList) this.options;
                Dialog dialog = this.dialog;
                // Only the first link of the list is played, so the list must hold at least one
                // StreamLink; index and section are passed along to playEpisode.
                ContinueWatchingAdapter.ContinueWatchingHolder.playEpisode(adapter.holder.parent, media, index, section,
                        ((StreamLink) list.get(0)).link);
                dialog.hide();
                break;
            }
        }
    }
}
