package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pandaflix.R;

import java.util.ArrayList;

import resolver.LinkResolver;
import streams.Episode;
import util.PlaybackUtils;
import videos.EpisodeVideo;
import videos.SeasonEpisode;

/** The anime episode list under the name the Appnext callbacks read (AnimeEpisodesAdapter). */
public class AnimeEpisodeAdapter {

    /** An episode row: its video's link is resolved to the qualities the user picks from. */
    public static class EpisodeViewHolder extends AnimeEpisodesAdapter.AnimeEpisodeHolder {

        /** Class-init marker that the Appnext callbacks read. */
        public static int state;

        public EpisodeViewHolder(AnimeEpisodesAdapter outer) {
            super(outer);
        }

        /** Resolves the first video of episode, the number-th of the list, and plays what the user picks. */
        public void resolveEpisode(SeasonEpisode episode, int number) {
            LinkResolver resolver = new LinkResolver(outer.context);
            resolver.listener = new StreamResolveCallback(this, episode, number);
            resolver.resolve(episode.getVideos().get(0).getLink());
        }

        /** Plays url, the picked quality of video, one of episode's videos. */
        public void playEpisode(SeasonEpisode episode, int number, String url, EpisodeVideo video) {
            PlaybackUtils.startPlayer(outer.context, episode, url, number);
        }

        /** The qualities resolved for an episode: one plays, several are offered, each in the player sheet. */
        public static class StreamResolveCallback implements LinkResolver.Callback<Episode> {

            public final EpisodeViewHolder row;
            public final SeasonEpisode episode;
            public final int number;

            public StreamResolveCallback(EpisodeViewHolder row, SeasonEpisode episode, int number) {
                this.row = row;
                this.episode = episode;
                this.number = number;
            }

            @Override
            public void onItemsLoaded(ArrayList<Episode> qualities, boolean multiple) {
                if (!multiple) {
                    row.playEpisode(episode, number, qualities.get(0).url, episode.getVideos().get(0));
                    return;
                }
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = qualities.get(i).label;
                }
                Context context = row.outer.context;
                new AlertDialog.Builder(context).setTitle(R.string.select_qualities).setItems(labels, (list, which) -> {
                    Dialog sheet = new Dialog(context);
                    sheet.setContentView(R.layout.dialog_bottom_stream);
                    sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(new StreamOptionClickListener(this, episode, number, qualities, which, sheet));
                    sheet.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(sheet, 0));
                    sheet.show();
                }).show();
            }

            @Override
            public void onError() {
                Toast.makeText(row.outer.context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
