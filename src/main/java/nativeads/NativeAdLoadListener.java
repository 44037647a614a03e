package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

/**
 * A loaded AdMob native ad, kept by its screen (kind 8: the anime screen), which drops the one it
 * had.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final Object owner;
    public final int kind;

    public NativeAdLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ((AnimeDetailsActivity) owner).nativeAd = ad;
    }
}
