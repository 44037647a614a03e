package presenters;

import android.content.Context;

import links.LinkItem;
import util.PlaybackUtils;

/**
 * The links of a media item, one a row.
 */
public class LinkPresenter {

    public static class LinkAdapter {

        /** Class-init marker that the link dialog's click listener reads. */
        public static int REQUEST_CODE;

        public final Context context;

        public LinkAdapter(Context context) {
            this.context = context;
        }

        /** Plays the chosen url of the link. */
        public void openLink(LinkItem linkItem, String url) {
            PlaybackUtils.startPlayer(context, linkItem, url, -1);
        }
    }
}
