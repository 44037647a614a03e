/*
 * Plays the stream picked on the anime player sheet. The links entry at position is cast to
 * models.Episode for its URL. AnimeDetailsActivity.startStream then gets the owner's outer
 * activity, that URL, and the section, response and media fixed at construction.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.animes.AnimeClickTarget;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;

import media.EpisodeSection;
import media.MediaItem3;
import responses.Response;

/**
 * The anime screen's player sheet row that plays the picked stream in the app's player.
 */
public final class StreamClickListener implements View.OnClickListener {

    public final AnimeClickTarget owner;
    public final ArrayList<?> links;
    public final int position;
    public final EpisodeSection section;
    public final Response response;
    public final MediaItem3 media;
    public final Dialog dialog;

    public StreamClickListener(AnimeClickTarget owner, ArrayList<?> links, int position, EpisodeSection section, Response response, MediaItem3 media, Dialog dialog) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.section = section;
        this.response = response;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // position must be a valid index into links, and that entry must be a models.Episode.
        // Otherwise get or the cast throws before the dialog is hidden.
        AnimeDetailsActivity.startStream(owner.holder.outer, ((models.Episode) links.get(position)).url, section, response, media);
        dialog.hide();
    }
}
