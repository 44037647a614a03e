package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import model.Episode;

/**
 * Shows a rewarded ad for an anime episode from the network named in settings. Each network's
 * listener gets the same owner, rewarded flag, episode and rewardIndex.
 */
public final class EpisodeRewardedAdClickListener implements View.OnClickListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final Episode episode;
    public final int rewardIndex;
    public final boolean rewarded;
    public final Dialog dialog;

    public EpisodeRewardedAdClickListener(AnimeEpisodesAdapter.EpisodeViewHolder owner, Episode episode, int rewardIndex, boolean rewarded, Dialog dialog) {
        this.owner = owner;
        this.episode = episode;
        this.rewardIndex = rewardIndex;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The network is picked by comparing the configured name with string resources. A name
        // that matches none shows no ad, but the dialog is still dismissed. Each network's ad is
        // loaded (where it needs it) and shown; its listener plays the episode.
        String admob = owner.adapter.settingsManager.getSettings().getDefaultRewardedNetworkAds();

        if (owner.adapter.context.getString(R.string.applovin).equals(admob)) {
            // The casts to AnimeDetailsActivity here and in the admob and appodeal branches
            // require the adapter's context to be that activity.
            owner.adapter.maxRewardedAd = MaxRewardedAd.getInstance(owner.adapter.settingsManager.getSettings().getApplovinRewardUnitId(),
                    (AnimeDetailsActivity) owner.adapter.context);
            if (owner.adapter.maxRewardedAd.isReady()) {
                final MaxRewardedAd ready = owner.adapter.maxRewardedAd;
                ready.showAd();
            }
            owner.adapter.maxRewardedAd.setListener(new RewardedAdListener(owner, rewarded, episode, rewardIndex));
        } else if (owner.adapter.context.getString(R.string.vungle).equals(admob)) {
            Vungle.playAd(owner.adapter.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new AdPlayListener(owner, rewarded, episode, rewardIndex));
        } else if (owner.adapter.context.getString(R.string.appnext).equals(admob)) {
            final RewardedVideo video = owner.adapter.rewardedVideo;
            owner.adapter.rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.EPISODE_ROW);
            owner.adapter.rewardedVideo.setOnAdOpenedCallback(AdOpenedListener.EPISODE_ROW);
            owner.adapter.rewardedVideo.setOnAdClickedCallback(AdClickListener.EPISODE_ROW);
            owner.adapter.rewardedVideo.setOnAdClosedCallback(new AppnextCloseListener(owner, rewarded, episode, rewardIndex));
            owner.adapter.rewardedVideo.setOnAdErrorCallback(AdErrorCallback.EPISODE_ROW);
            owner.adapter.rewardedVideo.setOnVideoEndedCallback(com.applovin.exoplayer2.AnimeVideoEndCallback.INSTANCE);
            video.loadAd();
            video.showAd();
        } else if (owner.adapter.context.getString(R.string.ironsource).equals(admob)) {
            IronSource.showRewardedVideo(owner.adapter.settingsManager.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(owner, rewarded, episode, rewardIndex));
        } else if (owner.adapter.context.getString(R.string.unityads).equals(admob)) {
            UnityAds.load(owner.adapter.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityAdsLoadListener(owner, rewarded, episode, rewardIndex));
        } else if (owner.adapter.context.getString(R.string.admob).equals(admob)) {
            // A null rewardedAd means nothing is loaded, so the user gets a toast instead of an
            // ad.
            if (owner.adapter.rewardedAd == null) {
                Toast.makeText(owner.adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                owner.adapter.rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(owner));
                owner.adapter.rewardedAd.show((AnimeDetailsActivity) owner.adapter.context,
                        new AdmobRewardListener(owner, rewarded, episode, rewardIndex));
            }
        } else if (owner.adapter.context.getString(R.string.appodeal).equals(admob)) {
            Appodeal.show((AnimeDetailsActivity) owner.adapter.context, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(owner, rewarded, episode, rewardIndex));
        } else if (owner.adapter.context.getString(R.string.facebook).equals(admob)) {
            InterstitialAd interstitialAd = new InterstitialAd(owner.adapter.context,
                    owner.adapter.settingsManager.getSettings().getFacebookInterstitialId());
            final FacebookAdListener facebookListener = new FacebookAdListener(owner, interstitialAd,
                    rewarded, episode, rewardIndex);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(facebookListener)
                    .build());
        }

        // Runs on every path, including when no ad was shown.
        dialog.dismiss();
    }

}
