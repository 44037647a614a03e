package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import resource.Resource;
import disposables.DisposableBag;
import media.Episode;
import media.MediaItem2;
import sources.VideoSource;
import app.livedata.DispatchPoster;
import app.livedata.ViewModelErrorHandler;
import media.EpisodeSection;
import media.MediaItem3;
import app.observers.CallbackObserver;
import app.reactive.AsyncSource;
import responses.CommentsResponse;
import app.schedulers.ThreadPools;
import seasons.Season;
import app.streams.StreamItem;
import app.ui.callbacks.AdmobContentCallback;
import app.ui.callbacks.AdmobRewardListener;
import app.ui.callbacks.ApplovinRewardListener;
import app.ui.callbacks.AppnextClickedHandler;
import app.ui.callbacks.AppnextClosedHandler;
import app.ui.callbacks.AppnextOpenedHandler;
import app.ui.callbacks.AppodealRewardListener;
import app.ui.callbacks.DownloadHandler;
import app.ui.callbacks.FacebookAdListener;
import app.ui.callbacks.IronSourceRewardListener;
import app.ui.callbacks.UnityAdsShowListener;
import app.ui.callbacks.VunglePlayListener;
import app.ui.click.LiveDataObserver;
import watching.SeasonCastListener;
import util.PlaybackUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener for several dialogs. action fixes how owner, data and extra are cast, so
 * callers must pass them in the order each case expects. A mismatch throws ClassCastException only
 * when the button is clicked.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object data;
    public final Object extra;
    public final Dialog dialog;

    public DialogActionClickListener(final Object owner, final Object data, final Object extra, final Dialog dialog, final int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Dialog dialog = this.dialog;
        // The default branch also catches every action outside 0 to 6. It expects a
        // SeasonCastListener, a list of VideoSource and a CommentsResponse.
        switch (this.action) {
            default: {
                final SeasonCastListener seasonCastListener = (SeasonCastListener) this.owner;
                final ArrayList episodes = (ArrayList) this.data;
                final CommentsResponse commentsResponse = (CommentsResponse) this.extra;
                final Dialog dialog2 = dialog;
                // Only the first VideoSource and the first episode of the response are used. An
                // empty list of either throws IndexOutOfBoundsException.
                PlaybackUtils.playEpisodeLink(seasonCastListener.source.enclosing.outer.context, ((VideoSource)episodes.get(0)).url, (Episode)commentsResponse.getEpisodes().get(0), seasonCastListener.source.enclosing.outer.playbackOptions);
                dialog2.hide();
                return;
            }
            // Cases 0 to 2, 6 and the default hide the dialog after starting playback, so it can
            // be shown again. Cases 3 and 5 dismiss it instead, which tears it down.
            case 0: {
                final QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) this.owner;
                final ArrayList episodes2 = (ArrayList) this.data;
                final MediaItem2 mediaItem2 = (MediaItem2) this.extra;
                final Dialog dialog3 = dialog;
                PlaybackUtils.playMovieSource(qualitySelectionCallback.parent.outer.context, ((VideoSource)episodes2.get(0)).url, mediaItem2, qualitySelectionCallback.parent.outer.playbackOptions);
                dialog3.hide();
                return;
            }
            case 1: {
                final PaymentMethodsHolder.EpisodeAdapter.CastCallbacks castCallbacks = (PaymentMethodsHolder.EpisodeAdapter.CastCallbacks) this.owner;
                final ArrayList episodes3 = (ArrayList) this.data;
                final MediaItem3 mediaItem3 = (MediaItem3) this.extra;
                final Dialog dialog4 = dialog;
                // Takes the first episode of the first season, so the item needs at least one
                // season with at least one episode.
                PlaybackUtils.playEpisodeSource(castCallbacks.enclosing.outer.context, ((VideoSource)episodes3.get(0)).url, (Episode) ((Season) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), castCallbacks.enclosing.outer.playbackOptions);
                dialog4.hide();
                return;
            }
            case 2: {
                final QualitySelectListener qualitySelectListener = (QualitySelectListener) this.owner;
                final ArrayList episodes4 = (ArrayList) this.data;
                final MediaItem2 mediaItem4 = (MediaItem2) this.extra;
                final Dialog dialog5 = dialog;
                PlaybackUtils.playSerieSource(qualitySelectListener.parent.outer.context, ((VideoSource)episodes4.get(0)).url, mediaItem4, qualitySelectListener.parent.outer.playbackOptions);
                dialog5.hide();
                return;
            }
            case 3: {
                final DownloadHandler downloadHandler = (DownloadHandler) this.owner;
                // Here data is a URL string, not a list of sources.
                final String data = (String) this.data;
                final Episode episode = (Episode) this.extra;
                final Dialog dialog6 = dialog;
                PlaybackUtils.openEpisodeSource(downloadHandler.context, data, downloadHandler.mediaDetails, downloadHandler.settingsManager, episode, true);
                dialog6.dismiss();
                return;
            }
            case 4: {
                final SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.owner;
                final EditText editText = (EditText) this.data;
                final String s = (String) this.extra;
                final Dialog dialog7 = dialog;
                final int statusCode = SerieDetailsActivity.statusCode;
                Objects.requireNonNull(serieDetailsActivity);
                editText.getText();
                // The submit is skipped only when the field has no Editable; an empty text is
                // still sent.
                if (editText.getText() != null) {
                    final SerieDetailViewModel viewModel = serieDetailsActivity.viewModel;
                    final String string = editText.getText().toString();
                    final DisposableBag disposables = viewModel.disposables;
                    // The request carries the current access token, the id from extra and the
                    // typed text, and runs on ThreadPools.background. Its observer joins the view
                    // model's disposables, so it shares their lifetime.
                    final AsyncSource source = com.appnext.ads.fullscreen.k_2.d(viewModel.repository.submit(viewModel.tokenManager.getToken().accessToken, s, string).runOn(ThreadPools.background));
                    final androidx.lifecycle.MutableLiveData<Resource> submitResult = viewModel.submitResult;
                    Objects.requireNonNull(submitResult);
                    final CallbackObserver observer = new CallbackObserver<>(new DispatchPoster(submitResult, 9), new ViewModelErrorHandler(viewModel, 1));
                    source.attach(observer);
                    disposables.add(observer);
                    // The activity is the lifecycle owner, so this observer stops receiving
                    // updates once the activity is destroyed. An earlier click's observer and
                    // result are dropped first, so each click handles its own result once.
                    serieDetailsActivity.viewModel.submitResult.removeObservers(serieDetailsActivity);
                    serieDetailsActivity.viewModel.submitResult.setValue(null);
                    serieDetailsActivity.viewModel.submitResult.observe(serieDetailsActivity, new LiveDataObserver(serieDetailsActivity, dialog7, 4));
                }
                return;
            }
            case 5: {
                final SerieDetailsActivity serieDetailsActivity2 = (SerieDetailsActivity) this.owner;
                final EpisodeSection episodeSection = (EpisodeSection) this.data;
                final MediaItem3 mediaItem5 = (MediaItem3) this.extra;
                final Dialog dialog8 = dialog;
                // The configured rewarded network is compared with string resources, and the first
                // match wins. An unknown or null name shows no ad, but the dialog is still
                // dismissed.
                final String network = serieDetailsActivity2.settingsManager.getSettings().getRewardedNetwork();
                if (serieDetailsActivity2.getString(R.string.applovin).equals(network)) {
                    if (serieDetailsActivity2.maxRewardedAd.isReady()) {
                        final MaxRewardedAd rewardedAd = serieDetailsActivity2.maxRewardedAd;
                        rewardedAd.showAd();
                    }
                    // Each network's listener receives the activity, the episode section and the
                    // item.
                    serieDetailsActivity2.maxRewardedAd.setListener(new ApplovinRewardListener(serieDetailsActivity2, episodeSection, mediaItem5));
                } else if (serieDetailsActivity2.getString(R.string.vungle).equals(network)) {
                    serieDetailsActivity2.settingsManager.getSettings().getVunglePlacementId();
                    Vungle.loadAd(serieDetailsActivity2.settingsManager.getSettings().getVunglePlacementId(), new EmptyAdLoadCallback());
                    Vungle.playAd(serieDetailsActivity2.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(serieDetailsActivity2, episodeSection, mediaItem5));
                } else if (serieDetailsActivity2.getString(R.string.ironsource).equals(network)) {
                    IronSource.showRewardedVideo(serieDetailsActivity2.settingsManager.getSettings().getIronSourcePlacementId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(serieDetailsActivity2, episodeSection, mediaItem5));
                } else if (serieDetailsActivity2.getString(R.string.appnext).equals(network)) {
                    // A fresh Appnext RewardedVideo is built on every click. Only its closed
                    // callback carries the section and item; the other callbacks are shared
                    // instances.
                    final RewardedVideo rewardedVideo = new RewardedVideo(serieDetailsActivity2, serieDetailsActivity2.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler2.MAIN);
                    rewardedVideo.setOnAdOpenedCallback(AppnextOpenedHandler.INSTANCE);
                    rewardedVideo.setOnAdClickedCallback(AppnextClickedHandler.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AppnextClosedHandler(serieDetailsActivity2, episodeSection, mediaItem5));
                    rewardedVideo.setOnAdErrorCallback(AdErrorLogger.INSTANCE);
                    rewardedVideo.setOnVideoEndedCallback(com.applovin.exoplayer2.b.z_2.o);
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                } else if (serieDetailsActivity2.getString(R.string.unityads).equals(network)) {
                    UnityAds.show(serieDetailsActivity2, serieDetailsActivity2.settingsManager.getSettings().getUnityPlacementId(), new UnityAdsShowListener(serieDetailsActivity2, episodeSection, mediaItem5));
                } else if (serieDetailsActivity2.getString(R.string.admob).equals(network)) {
                    // If no AdMob rewarded ad has loaded yet, a toast is shown instead and nothing
                    // plays.
                    if (serieDetailsActivity2.admobRewardedAd == null) {
                        PlaybackUtils.showToast(serieDetailsActivity2.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        serieDetailsActivity2.admobRewardedAd.setFullScreenContentCallback(new AdmobContentCallback(serieDetailsActivity2));
                        serieDetailsActivity2.admobRewardedAd.show(serieDetailsActivity2, new AdmobRewardListener(serieDetailsActivity2, episodeSection, mediaItem5));
                    }
                } else if (serieDetailsActivity2.getString(R.string.facebook).equals(network)) {
                    final InterstitialAd interstitialAd = new InterstitialAd(serieDetailsActivity2, serieDetailsActivity2.settingsManager.getSettings().getFacebookPlacementId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(serieDetailsActivity2, interstitialAd, episodeSection, mediaItem5)).build());
                } else if (serieDetailsActivity2.getString(R.string.appodeal).equals(network)) {
                    Appodeal.show(serieDetailsActivity2, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(serieDetailsActivity2, episodeSection, mediaItem5));
                }
                // Reached for every network branch, including those whose ad is still on screen.
                dialog8.dismiss();
                return;
            }
            case 6: {
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
                final String s2 = (String) this.data;
                final StreamItem streamItem = (StreamItem) this.extra;
                final Dialog dialog9 = dialog;
                // Here data is the stream URL and extra the StreamItem it belongs to.
                PlaybackUtils.playStreamSource(streamingetailsActivity, s2, streamingetailsActivity.playbackOptions, streamItem);
                dialog9.hide();
                return;
            }
        }
    }
}
