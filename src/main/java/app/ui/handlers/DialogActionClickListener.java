/*
 * Handles a button click inside a dialog, with one class serving several actions chosen by an
 * integer code. owner, data and extra are untyped, and each branch casts them to the types its
 * action expects, so a caller must pass the combination that matches the code or onClick throws
 * ClassCastException. Most branches play the first source through PlaybackUtils and then close the
 * dialog. Action 3 opens an episode link, action 4 submits typed text through the series view
 * model, and action 5 shows a rewarded ad from the network named in the settings.
 */
package app.ui.handlers;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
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
import app.reactive.AsyncSource;
import responses.EpisodeStreamsResponse;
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

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes how owner, data and extra are cast there.
     */
    public final int action;
    /**
     * The object behind the dialog, such as an activity, a callback or a download handler;
     * branches reach the context and playback options through it.
     */
    public final Object owner;
    /**
     * The main payload: a list whose first element is a VideoSource for the default branch and
     * actions 0 to 2, a link string for actions 3 and 6, the EditText for action 4 and an
     * EpisodeSection for action 5.
     */
    public final Object data;
    /**
     * Second payload: a response, media item, episode, id string or stream item, depending on the
     * action.
     */
    public final Object extra;
    /**
     * The dialog that holds the button; play branches hide it, actions 3 and 5 dismiss it, and
     * action 4 passes it to the result observer.
     */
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
        // SeasonCastListener, a list of VideoSource and a EpisodeStreamsResponse.
        switch (this.action) {
            default: {
                final SeasonCastListener seasonCastListener = (SeasonCastListener) this.owner;
                final ArrayList episodes = (ArrayList) this.data;
                final EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.extra;
                // Plays the first VideoSource's url as the first episode of the response, using
                // the context and playback options reached through the listener's chain of
                // enclosing objects; an empty source list makes get(0) throw
                // IndexOutOfBoundsException.
                PlaybackUtils.playEpisodeLink(seasonCastListener.source.enclosing.outer.context, ((VideoSource)episodes.get(0)).url, (Episode)commentsResponse.getEpisodes().get(0), seasonCastListener.source.enclosing.outer.playbackOptions);
                // hide() only makes the dialog invisible, so the same dialog can be shown again;
                // the download and ad branches call dismiss() instead.
                dialog.hide();
                return;
            }
            case 0: {
                final QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) this.owner;
                final ArrayList episodes = (ArrayList) this.data;
                final MediaItem2 mediaItem = (MediaItem2) this.extra;
                // Movie variant: plays the first source's url for the MediaItem2 through the
                // quality callback's parent context and options.
                PlaybackUtils.playMovieSource(qualitySelectionCallback.parent.outer.context, ((VideoSource)episodes.get(0)).url, mediaItem, qualitySelectionCallback.parent.outer.playbackOptions);
                dialog.hide();
                return;
            }
            case 1: {
                final DetailsRowList.MediaRow.CastCallbacks castCallbacks = (DetailsRowList.MediaRow.CastCallbacks) this.owner;
                final ArrayList episodes = (ArrayList) this.data;
                final MediaItem3 mediaItem = (MediaItem3) this.extra;
                // The episode played is always the first episode of the item's first season,
                // whichever source row was clicked.
                PlaybackUtils.playEpisodeSource(castCallbacks.enclosing.outer.context, ((VideoSource)episodes.get(0)).url, (Episode) ((Season) mediaItem.getSeasons().get(0)).getEpisodes().get(0), castCallbacks.enclosing.outer.playbackOptions);
                dialog.hide();
                return;
            }
            case 2: {
                final QualitySelectListener qualitySelectListener = (QualitySelectListener) this.owner;
                final ArrayList episodes = (ArrayList) this.data;
                final MediaItem2 mediaItem = (MediaItem2) this.extra;
                // Same steps as action 0, but through playSerieSource and the
                // QualitySelectListener's parent.
                PlaybackUtils.playSerieSource(qualitySelectListener.parent.outer.context, ((VideoSource)episodes.get(0)).url, mediaItem, qualitySelectListener.parent.outer.playbackOptions);
                dialog.hide();
                return;
            }
            case 3: {
                final DownloadHandler downloadHandler = (DownloadHandler) this.owner;
                final String data = (String) this.data;
                final Episode episode = (Episode) this.extra;
                // Here data is the link string itself rather than a source list, and the download
                // handler supplies the context, media details and settings manager.
                PlaybackUtils.openEpisodeSource(downloadHandler.context, data, downloadHandler.mediaDetails, downloadHandler.settingsManager, episode, true);
                dialog.dismiss();
                return;
            }
            case 4: {
                final SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.owner;
                final EditText editText = (EditText) this.data;
                final String id = (String) this.extra;
                final int statusCode = SerieDetailsActivity.statusCode;
                Objects.requireNonNull(serieDetailsActivity);
                editText.getText();
                // Nothing is submitted when the text is null; an empty field still sends an empty
                // string.
                if (editText.getText() != null) {
                    final SerieDetailViewModel viewModel = serieDetailsActivity.viewModel;
                    final String text = editText.getText().toString();
                    final DisposableBag disposables = viewModel.disposables;
                    // The request carries the current access token, the id from extra and the
                    // typed text, and runs on RxJava's IO scheduler. Its observer is added to the
                    // view model's disposables, so it shares their lifetime.
                    final AsyncSource source = com.appnext.ads.fullscreen.OnMainThread.observe(viewModel.repository.submit(viewModel.tokenManager.getToken().accessToken, id, text).runOn(Schedulers.io()));
                    final androidx.lifecycle.MutableLiveData<Resource> submitResult = viewModel.submitResult;
                    Objects.requireNonNull(submitResult);
                    // A success is delivered through DispatchPoster into submitResult, and a
                    // failure goes to ViewModelErrorHandler for this view model.
                    final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new DispatchPoster(submitResult, 9), new ViewModelErrorHandler(viewModel, 1));
                    source.attach(observer);
                    disposables.add(observer);
                    // The activity is the lifecycle owner, so this observer stops receiving
                    // updates once the activity is destroyed. An earlier click's observer and
                    // result are dropped first, so each click handles its own result once.
                    serieDetailsActivity.viewModel.submitResult.removeObservers(serieDetailsActivity);
                    // LiveData gives a newly added observer its current value, so clearing the
                    // value first means the new observer first receives this null and not an older
                    // Resource.
                    serieDetailsActivity.viewModel.submitResult.setValue(null);
                    // The dialog goes to LiveDataObserver; this branch never closes it itself.
                    serieDetailsActivity.viewModel.submitResult.observe(serieDetailsActivity, new LiveDataObserver(serieDetailsActivity, dialog, 4));
                }
                return;
            }
            case 5: {
                final SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.owner;
                final EpisodeSection episodeSection = (EpisodeSection) this.data;
                final MediaItem3 mediaItem = (MediaItem3) this.extra;
                // The network is chosen by comparing the setting with each network's string
                // resource in turn. A value that matches none shows no ad, but the dialog is still
                // dismissed below.
                final String network = serieDetailsActivity.settingsManager.getSettings().getRewardedNetwork();
                if (serieDetailsActivity.getString(R.string.applovin).equals(network)) {
                    // showAd runs only when the AppLovin ad reports ready. The listener carrying
                    // the section and item is set in either case, after the show call.
                    if (serieDetailsActivity.maxRewardedAd.isReady()) {
                        final MaxRewardedAd rewardedAd = serieDetailsActivity.maxRewardedAd;
                        rewardedAd.showAd();
                    }
                    serieDetailsActivity.maxRewardedAd.setListener(new ApplovinRewardListener(serieDetailsActivity, episodeSection, mediaItem));
                } else if (serieDetailsActivity.getString(R.string.vungle).equals(network)) {
                    serieDetailsActivity.settingsManager.getSettings().getVunglePlacementId();
                    // Loads the Vungle placement and then calls playAd on it at once with a
                    // default AdConfig; VunglePlayListener receives the section and item.
                    Vungle.loadAd(serieDetailsActivity.settingsManager.getSettings().getVunglePlacementId(), new EmptyAdLoadCallback());
                    Vungle.playAd(serieDetailsActivity.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(serieDetailsActivity, episodeSection, mediaItem));
                } else if (serieDetailsActivity.getString(R.string.ironsource).equals(network)) {
                    IronSource.showRewardedVideo(serieDetailsActivity.settingsManager.getSettings().getIronSourcePlacementId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(serieDetailsActivity, episodeSection, mediaItem));
                } else if (serieDetailsActivity.getString(R.string.appnext).equals(network)) {
                    // A new RewardedVideo is built on every click and wired to shared callbacks;
                    // only the closed callback is bound to this section and item. loadAd and
                    // showAd are then called back to back.
                    final RewardedVideo rewardedVideo = new RewardedVideo(serieDetailsActivity, serieDetailsActivity.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler2.MAIN);
                    rewardedVideo.setOnAdOpenedCallback(AppnextOpenedHandler.INSTANCE);
                    rewardedVideo.setOnAdClickedCallback(AppnextClickedHandler.INSTANCE);
                    rewardedVideo.setOnAdClosedCallback(new AppnextClosedHandler(serieDetailsActivity, episodeSection, mediaItem));
                    rewardedVideo.setOnAdErrorCallback(AdErrorLogger.INSTANCE);
                    rewardedVideo.setOnVideoEndedCallback(com.applovin.exoplayer2.b.SerieVideoEndCallback.INSTANCE);
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                } else if (serieDetailsActivity.getString(R.string.unityads).equals(network)) {
                    UnityAds.show(serieDetailsActivity, serieDetailsActivity.settingsManager.getSettings().getUnityPlacementId(), new UnityAdsShowListener(serieDetailsActivity, episodeSection, mediaItem));
                } else if (serieDetailsActivity.getString(R.string.admob).equals(network)) {
                    // When no AdMob rewarded ad is held, the user only sees a toast, and the
                    // dialog still closes.
                    if (serieDetailsActivity.admobRewardedAd == null) {
                        PlaybackUtils.showToast(serieDetailsActivity.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        serieDetailsActivity.admobRewardedAd.setFullScreenContentCallback(new AdmobContentCallback(serieDetailsActivity));
                        serieDetailsActivity.admobRewardedAd.show(serieDetailsActivity, new AdmobRewardListener(serieDetailsActivity, episodeSection, mediaItem));
                    }
                } else if (serieDetailsActivity.getString(R.string.facebook).equals(network)) {
                    final InterstitialAd interstitialAd = new InterstitialAd(serieDetailsActivity, serieDetailsActivity.settingsManager.getSettings().getFacebookPlacementId());
                    // The Facebook interstitial is only loaded here, not shown; FacebookAdListener
                    // receives the ad together with the section and item.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(serieDetailsActivity, interstitialAd, episodeSection, mediaItem)).build());
                } else if (serieDetailsActivity.getString(R.string.appodeal).equals(network)) {
                    // Appodeal shows its rewarded video first, and the reward callbacks are
                    // registered after the show call.
                    Appodeal.show(serieDetailsActivity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(serieDetailsActivity, episodeSection, mediaItem));
                }
                dialog.dismiss();
                return;
            }
            case 6: {
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
                final String link = (String) this.data;
                final StreamItem streamItem = (StreamItem) this.extra;
                // The activity itself is the context, and the link string goes to playback
                // unchanged together with the stream item.
                PlaybackUtils.playStreamSource(streamingetailsActivity, link, streamingetailsActivity.playbackOptions, streamItem);
                dialog.hide();
                return;
            }
        }
    }
}
