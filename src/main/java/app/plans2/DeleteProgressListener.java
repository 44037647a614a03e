/*
 * Runs a removal dialog's confirm click according to the kind fixed at construction. Only kind 4
 * is handled: it deletes the episode's history record by its episodeKey through the media
 * repository, shows a short toast and closes the dialog.
 */
package app.plans2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import media.EpisodeSection;
import watching.ContinueWatchingAdapter;

/**
 * The confirm button of a watch-progress removal dialog, by kind.
 */
public final class DeleteProgressListener implements View.OnClickListener {

    public final Object holder;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public DeleteProgressListener(Object holder, Object item, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // The episode leaves the watching history, so it leaves Continue Watching.
                ContinueWatchingAdapter list = ((ContinueWatchingAdapter.ContinueWatchingHolder) holder).owner;
                // For kind 4, holder must be a ContinueWatchingHolder and item an EpisodeSection,
                // or these casts throw ClassCastException.
                EpisodeSection episode = (EpisodeSection) item;
                di.Injector.getMediaRepository(list.context).historyDao.deleteById(episode.episodeKey);
                Toast.makeText(list.context, "Removed from history", Toast.LENGTH_SHORT).show();
                // The dialog closes last, so it stays open if a cast or the delete throws.
                dialog.dismiss();
                return;
            }
            default:
                // Any other kind throws on click.
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
