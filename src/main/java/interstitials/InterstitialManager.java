package interstitials;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import di.Injector;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * The interstitials the player's episode list shows before an episode plays.
 */
public class InterstitialManager {

    public final Context context;
    /** The settings manager the ad network and its placements come from. */
    public final AnimeStatusHelper settings;
    public final MaxInterstitialAd maxAd;
    /** The loaded AdMob interstitial, null until one has loaded. */
    public InterstitialAd interstitialAd;

    public InterstitialManager(Context context) {
        this.context = context;
        settings = Injector.getSettingsManager(context);
        maxAd = new MaxInterstitialAd(settings.getSettings().getAppLovinInterstitialId(), (android.app.Activity) context);
    }

    /** An episode row that an interstitial holds back. */
    public static class InterstitialLoader extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public final InterstitialManager manager;

        public InterstitialLoader(InterstitialManager outer) {
            super(new android.widget.FrameLayout(outer.context));
            this.manager = outer;
        }

        /** The interstitial before the episode at index has closed: the episode plays. */
        public void onAdClosed(media.Episode episode, int index, Context context) {
            PlaybackUtils.startPlayer(context, episode, null, index);
        }
    }
}
