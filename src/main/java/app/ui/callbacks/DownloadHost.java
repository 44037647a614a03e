package app.ui.callbacks;

/**
 * The downloads list of an anime's episodes; its rows resolve an episode's stream into qualities.
 */
public class DownloadHost {

    /** An episode row of the list. */
    public static class ItemHolder {

        /** Class-init marker that the server choice reads. */
        public static int state;

        public final DownloadHandler handler;

        public ItemHolder(DownloadHandler outer) {
            this.handler = outer;
        }

        /**
         * Offers the servers of episode (at position in its season); the picked one plays, is
         * resolved first, opens its page, or goes to a connected Cast device.
         */
        public void showServers(videos.SeasonEpisode episode, int position) {
            java.util.List<media.StreamLink> videos = episode.getVideos();
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
            }
            new androidx.appcompat.app.AlertDialog.Builder(handler.context).setTitle(com.pandaflix.R.string.select_qualities)
                    .setItems(servers, new app.ui.click.ServerChoiceListener(this, episode,
                            androidx.appcompat.widget.CastHelpers.currentSession(handler.context), position, 2))
                    .show();
        }

        /** Sends link, a stream of episode, to the connected Cast device. */
        public void castEpisode(videos.SeasonEpisode episode, com.google.android.gms.cast.framework.CastSession session, String link) {
            session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }

        /** Plays link, the picked stream of episode (at position in its season), in the app's player. */
        public void playEpisode(videos.SeasonEpisode episode, int position, String link, videos.EpisodeVideo video) {
            handler.context.startActivity(util.PlaybackUtils.playerIntent(handler.context, episode, link, position)
                    .putExtra("User-Agent", video.getUserAgent()));
        }

        /** The qualities the row's stream resolved to. */
        public static class ResolveCallback {

            public final ItemHolder row;

            public ResolveCallback(ItemHolder row) {
                this.row = row;
            }
        }
    }
}
