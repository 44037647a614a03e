package episodes;

import android.content.Context;

/**
 * A serie's episode list on the player. The app.ui.player. and controllers. EpisodeController
 * imports point here.
 */
public class EpisodeController {

    public final Context context;

    public EpisodeController(Context context) {
        this.context = context;
    }

    public static class EpisodeControllerHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int initFlag;
        public static int statusCode;

        public final EpisodeController this$0;
        public final EpisodeController outer;

        public EpisodeControllerHolder(EpisodeController controller) {
            this.this$0 = controller;
            this.outer = controller;
        }
    }
}
