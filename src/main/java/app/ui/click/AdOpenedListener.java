/*
 * Responds to an ad-opened callback by reading the static state of one holder, chosen by kind: 0
 * reads the episode row holder, 1 the banner holder, and any other kind, including the shared
 * NATIVE instance with kind 2, the native holder.
 */
package app.ui.click;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {
    public static final AdOpenedListener EPISODE_ROW = new AdOpenedListener(0);
    public static final AdOpenedListener BANNER = new AdOpenedListener(1);
    public static final AdOpenedListener NATIVE = new AdOpenedListener(2);

    public final int kind;

    public AdOpenedListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public void adOpened() {

        switch (kind) {
            case 0:
                int adState = AnimeEpisodeAdapter.EpisodeViewHolder.state;
                break;
            case 1:
                int bannerState = screens.AppnextBannerHost.BannerHolder.state;
                break;
            default:
                int nativeState = screens.AppnextNativeHost.NativeHolder.state;
        }
    }
}
