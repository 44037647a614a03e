package app.ui.handlers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import di.Injector;
import media.MediaItem2;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A list of streams that an interstitial ad opens, and the AdMob interstitial it keeps.
 */
public class StreamsAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;
    /** The loaded AdMob interstitial, null until one has loaded. */
    public InterstitialAd interstitialAd;

    public StreamsAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class ViewHolder {

        public final StreamsAdapter outer;

        public ViewHolder(StreamsAdapter outer) {
            this.outer = outer;
        }

        /** Loads an AdMob interstitial in place of the one shown. */
        public void reloadInterstitial() {
            InterstitialAd.load(outer.context, outer.settingsManager.getSettings().getAdmobInterstitialId(),
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            outer.interstitialAd = ad;
                        }
                    });
        }

        /** Plays the stream's item at position, once the ad has closed. */
        public void openStream(MediaItem2 stream, int position) {
            PlaybackUtils.startPlayer(outer.context, stream, null, position);
        }
    }
}
