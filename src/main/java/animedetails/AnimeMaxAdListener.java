/*
 * Puts a loaded AppLovin native ad view into the anime details screen's ad frame and makes that
 * frame visible.
 */
package animedetails;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

/**
 * The anime screen's AppLovin native ad: a loaded ad is shown in the screen's ad frame.
 */
public final class AnimeMaxAdListener extends MaxNativeAdListener {

    public final AnimeDetailsActivity activity;

    public AnimeMaxAdListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        FrameLayout frame = (FrameLayout) activity.binding.nativeAdFrame;
        // Old children are removed first so that a repeated load replaces the ad instead of
        // stacking it. A null view leaves the frame empty but still visible.
        frame.removeAllViews();
        if (view != null) {
            frame.addView(view);
        }
        frame.setVisibility(View.VISIBLE);
    }
}
