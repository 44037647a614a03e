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
public final class RewardedAdClickListener2 implements View.OnClickListener {

    public final AnimeEpisodesAdapter.EpisodeViewHolder owner;
    public final Episode movie;
    public final int rewardIndex;
    public final boolean rewarded;
    public final Dialog dialog;

    public RewardedAdClickListener2(AnimeEpisodesAdapter.EpisodeViewHolder owner, Episode movie, int rewardIndex, boolean rewarded, Dialog dialog) {
        this.owner = owner;
        this.movie = movie;
        this.rewardIndex = rewardIndex;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The network is picked by comparing the configured name with string resources. A name
        // that matches none shows no ad, but the dialog is still dismissed. Each network's ad is
        // loaded (where it needs it) and shown; its listener plays the episode.
        String admob = owner.this$0.settingsManager.getSettings().getDefaultRewardedNetworkAds();

        if (owner.this$0.context.getString(R.string.applovin).equals(admob)) {
            // The casts to AnimeDetailsActivity here and in the admob and appodeal branches
            // require the adapter's context to be that activity.
            owner.this$0.maxRewardedAd = MaxRewardedAd.getInstance(owner.this$0.settingsManager.getSettings().getApplovinRewardUnitId(),
                    (AnimeDetailsActivity) owner.this$0.context);
            if (owner.this$0.maxRewardedAd.isReady()) {
                final MaxRewardedAd ready = owner.this$0.maxRewardedAd;
                ready.showAd();
            }
            owner.this$0.maxRewardedAd.setListener(new RewardedAdListener(owner, rewarded, movie, rewardIndex));
        } else if (owner.this$0.context.getString(R.string.vungle).equals(admob)) {
            Vungle.playAd(owner.this$0.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new AdPlayListener(owner, rewarded, movie, rewardIndex));
        } else if (owner.this$0.context.getString(R.string.appnext).equals(admob)) {
            final RewardedVideo video = owner.this$0.rewardedVideo;
            owner.this$0.rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.FIRST);
            owner.this$0.rewardedVideo.setOnAdOpenedCallback(AdOpenedListener.FIRST);
            owner.this$0.rewardedVideo.setOnAdClickedCallback(AdClickListener.CLICK_NONE);
            owner.this$0.rewardedVideo.setOnAdClosedCallback(new AppnextCloseListener(owner, rewarded, movie, rewardIndex));
            owner.this$0.rewardedVideo.setOnAdErrorCallback(AdErrorCallback.KIND_ZERO);
            owner.this$0.rewardedVideo.setOnVideoEndedCallback(com.applovin.exoplayer2.AnimeVideoEndCallback.INSTANCE);
            video.loadAd();
            video.showAd();
        } else if (owner.this$0.context.getString(R.string.ironsource).equals(admob)) {
            IronSource.showRewardedVideo(owner.this$0.settingsManager.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(owner, rewarded, movie, rewardIndex));
        } else if (owner.this$0.context.getString(R.string.unityads).equals(admob)) {
            UnityAds.load(owner.this$0.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityAdsLoadListener(owner, rewarded, movie, rewardIndex));
        } else if (owner.this$0.context.getString(R.string.admob).equals(admob)) {
            // A null rewardedAd means nothing is loaded, so the user gets a toast instead of an
            // ad.
            if (owner.this$0.rewardedAd == null) {
                Toast.makeText(owner.this$0.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                owner.this$0.rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(owner));
                owner.this$0.rewardedAd.show((AnimeDetailsActivity) owner.this$0.context,
                        new AdmobRewardListener(owner, rewarded, movie, rewardIndex));
            }
        } else if (owner.this$0.context.getString(R.string.appodeal).equals(admob)) {
            Appodeal.show((AnimeDetailsActivity) owner.this$0.context, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(owner, rewarded, movie, rewardIndex));
        } else if (owner.this$0.context.getString(R.string.facebook).equals(admob)) {
            InterstitialAd interstitialAd = new InterstitialAd(owner.this$0.context,
                    owner.this$0.settingsManager.getSettings().getFacebookInterstitialId());
            final FacebookAdListener facebookListener = new FacebookAdListener(owner, interstitialAd,
                    rewarded, movie, rewardIndex);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(facebookListener)
                    .build());
        }

        // Runs on every path, including when no ad was shown.
        dialog.dismiss();
    }

}
