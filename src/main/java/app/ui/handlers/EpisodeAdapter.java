package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pandaflix.R;

/**
 * A list of a season's episodes; its row holder's class-init marker is read by the dismiss listener.
 */
public class EpisodeAdapter {

    public final Context context;
    /** The settings manager the rows' player sheets hand to playback. */
    public final settings.AnimeStatusHelper settingsManager;

    public EpisodeAdapter(Context context) {
        this.context = context;
        settingsManager = di.Injector.getSettingsManager(context);
    }

    /** An episode row whose player sheet plays the picked link, after a payment or an ad. */
    public static class EpisodeHolder {

        /** Class-init marker that the dialogs' dismiss listener reads. */
        public static int VIEW_TYPE;

        public final EpisodeAdapter outer;

        public EpisodeHolder(EpisodeAdapter outer) {
            this.outer = outer;
        }

        /** The player sheet of a paid-for episode. */
        public static class PaymentAction {

            public final EpisodeHolder outerHolder;

            public PaymentAction(EpisodeHolder outerHolder) {
                this.outerHolder = outerHolder;
            }
        }

        /** The player sheet of an episode its ad unlocked. */
        public static class WatchAdsAction {

            public final EpisodeHolder outer;

            public WatchAdsAction(EpisodeHolder outer) {
                this.outer = outer;
            }
        }
    }

    /** An episode row with its watch progress. */
    public static class EpisodeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        /** The adapter under the name the cast quality list reads. */
        public final EpisodeAdapter outer;
        public final Binding binding;

        public EpisodeViewHolder(EpisodeAdapter adapter, View row) {
            super(row);
            outer = adapter;
            binding = new Binding(row);
        }

        /** Plays link, a stream of the season's episode, on the connected Cast device. */
        public static void castEpisode(EpisodeViewHolder holder, com.google.android.gms.cast.framework.CastSession session,
                                       String link, series.SeasonEntry season) {
            session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }

        /** Plays link, the stream picked for the episode, with its season under the extra "season". */
        public static void playEpisodeStream(EpisodeViewHolder holder, series.SeasonEntry season, int position,
                                             series.EpisodeEntry episode, String link) {
            holder.outer.context.startActivity(util.PlaybackUtils.playerIntent(holder.outer.context, episode, link, position)
                    .putExtra("season", season));
        }

        /** Plays link, the stream picked from the episode's servers (response), at position. */
        public static void playMediaStream(EpisodeViewHolder holder, responses.EpisodeStreamsResponse response,
                                           series.EpisodeEntry episode, int position, String link) {
            holder.outer.context.startActivity(util.PlaybackUtils.playerIntent(holder.outer.context, episode, link, position));
        }

        public static final class Binding {

            public final ProgressBar resumeProgressBar;
            public final TextView timeRemaining;

            Binding(View row) {
                resumeProgressBar = row.findViewById(R.id.resume_progress_bar);
                timeRemaining = row.findViewById(R.id.time_remaining);
            }
        }
    }
}
