package streaming;

import android.content.Context;

import di.Injector;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A list of streams; a row plays its media, on this device or on a Cast device.
 */
public class StreamAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public StreamAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class StreamViewHolder {

        public final StreamAdapter adapter;

        public StreamViewHolder(StreamAdapter adapter) {
            this.adapter = adapter;
        }

        /** Plays link, a stream of media, whose type ("movie", "serie"...) the player is given. */
        public void startPlayer(MediaItem3 media, String link, String type) {
            adapter.context.startActivity(PlaybackUtils.playerIntent(adapter.context, media, link, -1).putExtra("type", type));
        }

        /** The row's movie streams. */
        public static class CastHolderOne {

            public final StreamViewHolder row;

            public CastHolderOne(StreamViewHolder row) {
                this.row = row;
            }
        }

        /** The row's serie streams. */
        public static class CastHolderTwo {

            public final StreamViewHolder row;

            public CastHolderTwo(StreamViewHolder row) {
                this.row = row;
            }
        }
    }
}
