package app.ui.click;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * EPISODE_ROW, BANNER and NATIVE are shared instances with kinds 0, 1 and 2. Any kind other than
 * 0 or 1 goes to the native holder branch.
 */
public final class AdLoadedListener implements OnAdLoaded {
    public static final AdLoadedListener EPISODE_ROW = new AdLoadedListener(0);
    public static final AdLoadedListener BANNER = new AdLoadedListener(1);
    public static final AdLoadedListener NATIVE = new AdLoadedListener(2);

    public final int kind;

    public AdLoadedListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType appnextAdCreativeType) {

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
