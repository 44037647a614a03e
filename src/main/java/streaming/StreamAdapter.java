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

        public final StreamAdapter this$0;

        public StreamViewHolder(StreamAdapter adapter) {
            this$0 = adapter;
        }

        /** Plays link, a stream of media, whose type ("movie", "serie"...) the player is given. */
        public void startPlayer(MediaItem3 media, String link, String type) {
            this$0.context.startActivity(PlaybackUtils.playerIntent(this$0.context, media, link, -1).putExtra("type", type));
        }

        /** The row's movie streams. */
        public static class CastHolderOne {

            public final StreamViewHolder this$1;

            public CastHolderOne(StreamViewHolder row) {
                this$1 = row;
            }
        }

        /** The row's serie streams. */
        public static class CastHolderTwo {

            public final StreamViewHolder this$1;

            public CastHolderTwo(StreamViewHolder row) {
                this$1 = row;
            }
        }
    }
}
