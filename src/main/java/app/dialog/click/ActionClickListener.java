/*
 * Turns one click into one of a dozen dialog actions, chosen by an integer mode and applied to
 * four untyped slots captured at construction. onClick casts owner, items, extra and dialog to the
 * types that mode expects, so a caller must pass them in the matching order or the click throws
 * ClassCastException. Several modes start playback through PlaybackUtils using the title of the
 * first source in a list and then hide the dialog. Modes 5, 6 and 9 post a comment or reply on a
 * background Rx scheduler and observe the result on the main thread. Mode 7 shows a rewarded ad
 * from the provider named in the ad settings and then dismisses the dialog.
 */
package app.dialog.click;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import watching.ContinueWatchingAdapter;
import adapters.EpisodeSourcesAdapter;
import adapters.ShareHolder;

import app.ui.callbacks.AdmobFullScreenCallback;
import app.ui.callbacks.AppodealRewardCallback;
import app.ui.callbacks.CommentReplyDialog;
import app.ui.callbacks.CommentPostObserver;
import app.ui.callbacks.FacebookRewardCallback;
import app.ui.callbacks.IronSourceRewardListener;
import app.ui.callbacks.SerieCommentPostCallback;
import app.ui.callbacks.SourceSelectionCallback;
import app.ui.callbacks.VungleLoadCallback;
import app.ui.callbacks.VunglePlayCallback;

import app.ui.handlers.AppnextAdClickedCallback;
import app.ui.handlers.AppnextAdClosedCallback;
import app.ui.handlers.AppnextAdErrorCallback;
import app.ui.handlers.AdLoadedHandler2;
import app.ui.handlers.AppnextAdOpenedCallback;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.QualitySelectionCallback;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.R;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.seriedetails.UnityLoadCallback;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import comments.MovieCommentPostCallback;
import media.EpisodeSection;
import mediadetail.MediaDetail;
import details.ShowDetail;
import mainthread.MainScheduler;
import media.MediaItem;
import schedulers.RxSchedulers;
import seasons.SeasonEpisode;
import sources.Episode;
import util.PlaybackUtils;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the captured actions onClick performs.
    public final int mode;

    /**
     * These four slots change meaning with the mode; in modes 5 and 9, for example, items holds
     * the EditText and dialog holds a RecyclerView, not a Dialog.
     */
    public final Object dialog;
    public final Object extra;
    public final Object items;
    public final Object owner;

    /**
     * Stores the arguments without checks, and the mode can be any int: values outside 0 to 11,
     * negatives included, reach the default share branch.
     */
    public ActionClickListener(Object owner, Object items, Object extra, Object dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Fixes the mode at 2, which expects a String title and a ShowDetail; note that extra comes
     * before items here, the reverse of the general constructor's parameter order.
     */
    public ActionClickListener(DetailsRowList.MediaRow owner, String extra, ShowDetail items, Dialog dialog) {
        this.mode = 2;
        this.owner = owner;
        this.extra = extra;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ExternalPlayerHelper externalPlayerHelper =
                        (ExternalPlayerHelper) this.owner;
                MediaDetail mediaDetail =
                        (MediaDetail) this.items;
                String mediaUrl = (String) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                // The external player opens first and the dialog is hidden afterwards; hide()
                // keeps the dialog instance so it can be shown again, unlike dismiss().
                externalPlayerHelper.openExternal(mediaDetail, mediaUrl);
                dialog.hide();
                return;
            case 1:
                QualitySelectionCallback qualityCallback =
                        (QualitySelectionCallback) this.owner;
                ArrayList<Episode> episodeList =
                        (ArrayList<Episode>) this.items;
                MediaItem selectedMedia =
                        (MediaItem) this.extra;
                Dialog dialog2 = (Dialog) this.dialog;
                // Only the first Episode's title is used; an empty list throws
                // IndexOutOfBoundsException before the hide call, so the dialog stays on screen.
                PlaybackUtils.openMediaEpisode(qualityCallback.parent.outer.activity,
                        episodeList.get(0).title, selectedMedia, qualityCallback.parent.outer.context);
                dialog2.hide();
                return;
            case 2:
                DetailsRowList.MediaRow episodeAdapter =
                        (DetailsRowList.MediaRow) this.owner;
                String title = (String) this.extra;
                ShowDetail mediaSection =
                        (ShowDetail) this.items;
                Dialog dialog3 = (Dialog) this.dialog;
                DetailsRowList holder =
                        episodeAdapter.outer;
                // Context and statusHelper come from the enclosing DetailsRowList, reached through
                // the row's outer reference.
                PlaybackUtils.openEpisodeSection(holder.context, title, mediaSection, holder.statusHelper);
                dialog3.hide();
                return;
            case 3:
                DetailsRowList.MediaRow.EpisodeSourceCallback episodeCallback =
                        (DetailsRowList.MediaRow.EpisodeSourceCallback) this.owner;
                ArrayList<Episode> episodeList3 =
                        (ArrayList<Episode>) this.items;
                ShowDetail mediaSection3 =
                        (ShowDetail) this.extra;
                Dialog dialog4 = (Dialog) this.dialog;
                // Plays the first episode of the first anime season, so both nested lists must be
                // non-empty; mode 4 below is the same except that it calls openAnimeEpisode
                // instead of openAnimeEpisodeFromList.
                PlaybackUtils.openAnimeEpisodeFromList(episodeCallback.adapter.outer.context,
                        episodeList3.get(0).title, mediaSection3.getAnimeEpisodes().get(0).getEpisodes().get(0),
                        episodeCallback.adapter.outer.statusHelper);
                dialog4.hide();
                return;
            case 4:
                DetailsRowList.MediaRow.EpisodeSourceListener episodeListener =
                        (DetailsRowList.MediaRow.EpisodeSourceListener) this.owner;
                ArrayList<Episode> episodeList2 =
                        (ArrayList<Episode>) this.items;
                ShowDetail mediaSection2 =
                        (ShowDetail) this.extra;
                Dialog dialog5 = (Dialog) this.dialog;
                PlaybackUtils.openAnimeEpisode(episodeListener.adapter.outer.context,
                        episodeList2.get(0).title, mediaSection2.getAnimeEpisodes().get(0).getEpisodes().get(0),
                        episodeListener.adapter.outer.statusHelper);
                dialog5.hide();
                return;
            case 5:
                MovieDetailsActivity movieActivity =
                        (MovieDetailsActivity) this.owner;
                EditText editText =
                        (EditText) this.items;
                String commentId = (String) this.extra;
                RecyclerView recyclerView =
                        (RecyclerView) this.dialog;
                // TextUtils.isEmpty only tests for null or zero length, so whitespace-only text
                // still counts as a comment and is posted.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // The post runs on the IO scheduler and the result is delivered on the main
                    // thread, where MovieCommentPostCallback receives the EditText and
                    // RecyclerView.
                    movieActivity.filterHelper.postMovieComment(
                            editText.getText().toString(), commentId).subscribeOn(RxSchedulers.IO).
                            observeOn(MainScheduler.get()).
                            subscribe(new MovieCommentPostCallback(movieActivity, editText, commentId, recyclerView));
                    return;
                } else {
                    // With empty input nothing is posted; only a toast is shown.
                    PlaybackUtils.showToast(movieActivity.getApplicationContext(),
                            movieActivity.getString(R.string.type_comment));
                    return;
                }
            case 6:
                CommentReplyDialog replyDialog = (CommentReplyDialog) this.owner;
                EditText editText2 = (EditText) this.items;
                Integer replyId = (Integer) this.extra;
                RecyclerView replyRecyclerView = (RecyclerView) this.dialog;

                // getText() is null-checked before toString(); the reply id goes through
                // String.valueOf, so 42 becomes "42" and a null Integer becomes "null".
                if (editText2.getText() != null && !TextUtils.isEmpty(editText2.getText().toString())) {
                    // Unlike modes 5 and 9, this post subscribes on the computation scheduler
                    // rather than IO.
                    replyDialog.details.filterHelper.postReply(
                            editText2.getText().toString(),
                            String.valueOf(replyId))
                            .subscribeOn(RxSchedulers.COMPUTATION)
                            .observeOn(MainScheduler.get())
                            .subscribe(new CommentPostObserver(replyDialog, editText2, replyId, replyRecyclerView));
                } else {
                    Toast.makeText(replyDialog.details.context, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
                }
                return;
            case 7:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.owner;
                MediaItem episode = (MediaItem) this.items;
                Dialog adDialog = (Dialog) this.dialog;

                // Shows a rewarded ad from the configured provider.
                String adProvider = episodeDetailsActivity.adHost.getAdSettings().getAdProvider();
                // Provider names are compared exactly and case-sensitively; a null or unmatched
                // provider shows no ad, yet the dialog is still dismissed at the end.
                if ("Vungle".equals(adProvider)) {
                    episodeDetailsActivity.adHost.getAdSettings().getVunglePlacementId();
                    new VungleLoadCallback();
                    // Plays with a default AdConfig; the play callback receives the activity and
                    // the episode.
                    Vungle.playAd(episodeDetailsActivity.adHost.getAdSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(episodeDetailsActivity, episode));
                } else if ("Ironsource".equals(adProvider)) {
                    IronSource.showRewardedVideo(episodeDetailsActivity.adHost.getAdSettings().getIronSourcePlacementId());

                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(episodeDetailsActivity, episode));
                } else if ("AppNext".equals(adProvider)) {
                    final RewardedVideo appNextRewardedVideo = new
                            RewardedVideo(episodeDetailsActivity, episodeDetailsActivity.adHost.getAdSettings().getAppNextPlacementId());

                    // All callbacks are attached before loadAd and showAd, so events from both
                    // calls reach them.
                    appNextRewardedVideo.setOnAdLoadedCallback(AdLoadedHandler2.MAIN);
                    appNextRewardedVideo.setOnAdOpenedCallback(AppnextAdOpenedCallback.INSTANCE);
                    appNextRewardedVideo.setOnAdClickedCallback(AppnextAdClickedCallback.INSTANCE);
                    appNextRewardedVideo.setOnAdClosedCallback(new AppnextAdClosedCallback(episodeDetailsActivity, episode, 1));
                    appNextRewardedVideo.setOnAdErrorCallback(new AppnextAdErrorCallback(episodeDetailsActivity, 1));

                    appNextRewardedVideo.setOnVideoEndedCallback(com.applovin.exoplayer2.VideoEndCallback.EPISODE);
                    appNextRewardedVideo.loadAd();
                    appNextRewardedVideo.showAd();

                } else if ("UnityAds".equals(adProvider)) {
                    // This branch only loads the ad; no show call is made here, and
                    // UnityLoadCallback receives the activity and episode.
                    UnityAds.load(episodeDetailsActivity.adHost.getAdSettings().getUnityPlacementId(),
                            new UnityLoadCallback(episodeDetailsActivity, episode));
                } else if ("Admob".equals(adProvider)) {
                    // The rewarded ad must already be loaded; if it is null the user gets a toast
                    // instead of a wait.
                    if (episodeDetailsActivity.rewardedAd == null) {
                        Toast.makeText(episodeDetailsActivity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        episodeDetailsActivity.rewardedAd.setFullScreenContentCallback(new AdmobFullScreenCallback(episodeDetailsActivity));
                        episodeDetailsActivity.rewardedAd.show(episodeDetailsActivity, new com.applovin.exoplayer2.a.q_2(episodeDetailsActivity, episode, 10));
                    }
                } else if ("Facebook".equals(adProvider)) {
                    // A new InterstitialAd is built on each click and handed to its listener
                    // together with the episode; this branch calls loadAd only.
                    InterstitialAd interstitialAd = new InterstitialAd(episodeDetailsActivity, episodeDetailsActivity.adHost.getAdSettings().getFacebookPlacementId());
                    FacebookRewardCallback facebookCallback = new FacebookRewardCallback(episodeDetailsActivity, interstitialAd, episode);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookCallback).build());
                } else if ("Appodeal".equals(adProvider)) {
                    Appodeal.show(episodeDetailsActivity, Appodeal.REWARDED_VIDEO);

                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(episodeDetailsActivity, episode));
                }
                // Dismiss runs after every branch, including the not-ready toast and an unmatched
                // provider.
                adDialog.dismiss();
                return;
            case 8:
                SourceSelectionCallback sourceCallback = (SourceSelectionCallback) this.owner;
                ArrayList<Episode> episodes = (ArrayList) this.items;
                MediaItem media = (MediaItem) this.extra;
                Dialog sourceDialog = (Dialog) this.dialog;

                // The fragment is passed as the first argument, and its own statusHelper is passed
                // with it.
                PlaybackUtils.openMedia(sourceCallback.fragment,
                        episodes.get(0).title, media, sourceCallback.fragment.statusHelper);
                sourceDialog.hide();
                return;
            case 9:
                SerieDetailsActivity serieDetailsActivity =
                        (SerieDetailsActivity) this.owner;
                EditText commentEditText =
                        (EditText) this.items;
                String serieId = (String) this.extra;
                RecyclerView commentsList =
                        (RecyclerView) this.dialog;
                // Behaves like mode 5 but posts through postSerieComment with the series id.
                if (!TextUtils.isEmpty(commentEditText.getText().toString())) {
                    serieDetailsActivity.filterHelper.postSerieComment(
                            commentEditText.getText().toString(), serieId).subscribeOn(RxSchedulers.IO).
                            observeOn(MainScheduler.get()).
                            subscribe(new SerieCommentPostCallback(serieDetailsActivity, commentEditText, serieId, commentsList));
                    return;
                } else {
                    PlaybackUtils.showToast(serieDetailsActivity.getApplicationContext(),
                            serieDetailsActivity.getString(R.string.type_comment));
                    return;
                }
            case 10:
                ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction continueAction =
                        (ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction) this.owner;
                ShowDetail continueMedia =
                        (ShowDetail) this.items;
                EpisodeSection section =
                        (EpisodeSection) this.extra;
                Dialog continueDialog =
                        (Dialog) this.dialog;

                // Opens the episodes at position 0 using the id of the first episode in the media,
                // so an empty episode list throws before the dialog hides.
                ContinueWatchingAdapter.ContinueWatchingHolder.showEpisodes(continueAction.holder,
                        continueMedia, 0, section, continueMedia.getEpisodes().get(0).getId());
                continueDialog.hide();
                return;
            case 11:
                EpisodeSourcesAdapter episodeSourcesAdapter =
                        (EpisodeSourcesAdapter) this.owner;
                ArrayList<Episode> episodeList4 =
                        (ArrayList<Episode>) this.items;
                ShowDetail mediaSection4 =
                        (ShowDetail) this.extra;
                Dialog dialog6 = (Dialog) this.dialog;
                // Context and status helper are reached through the chain holder, adapter, outer.
                PlaybackUtils.openEpisodeSection(episodeSourcesAdapter.holder.adapter.outer.context,
                        episodeList4.get(0).title, mediaSection4,
                        episodeSourcesAdapter.holder.adapter.outer.statusHelper);
                dialog6.hide();
                return;
            default:
                ShareHolder shareHolder =
                        (ShareHolder) this.owner;
                ArrayList<Episode> shareEpisodeList =
                        (ArrayList<Episode>) this.items;
                ShowDetail shareMediaSection =
                        (ShowDetail) this.extra;
                Dialog shareDialog =
                        (Dialog) this.dialog;
                // Reading the first episode throws IndexOutOfBoundsException when the section has
                // none, so nothing opens and the dialog stays visible.
                SeasonEpisode firstEpisode = shareMediaSection.getEpisodes().get(0);
                PlaybackUtils.openItem(shareHolder.holder.adapter.outer.context,
                        shareEpisodeList.get(0).title, shareMediaSection,
                        shareHolder.holder.adapter.outer.statusHelper);
                shareDialog.hide();
        }
    }
}
