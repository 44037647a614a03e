/*
 * Every ad network's callback in this package ends at playAfterAd, which starts the player with
 * the chosen media. The constructor takes the settings from the injector and builds the AppLovin
 * MAX and Appnext interstitial objects at once. The row holder gives listeners access to this
 * holder through owner.
 */
package playerdialogs;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;

import di.Injector;
import models.Media;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * The player's report sheet: its row shows the configured network's interstitial, then plays the
 * next media.
 */
public class ReportDialogHolder {

    public final Activity activity;
    public final Context context;
    public final AnimeStatusHelper settings;
    public MaxInterstitialAd interstitialAd;
    public Interstitial appnextInterstitial;

    public ReportDialogHolder(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.settings = Injector.getSettingsManager(activity);
        // The ad unit and placement ids are read from the settings once, here. Later settings
        // changes reach these objects only if the public fields are reassigned.
        interstitialAd = new MaxInterstitialAd(settings.getSettings().getApplovinInterstitialId(), activity);
        appnextInterstitial = new Interstitial(activity, settings.getSettings().getAppnextPlacementId());
    }

    /** The interstitial is over: the player plays the media. */
    public void playAfterAd(Media media) {
        // Passes null and -1 as the last two arguments of startPlayer, the same for every network
        // that calls this.
        PlaybackUtils.startPlayer(context, media, null, -1);
    }

    /**
     * Holder for a row of the sheet; the listeners built with it reach playAfterAd through owner.
     */
    public static class ReportDialogItemHolder {

        public final ReportDialogHolder owner;

        public ReportDialogItemHolder(ReportDialogHolder owner) {
            this.owner = owner;
        }
    }
}
