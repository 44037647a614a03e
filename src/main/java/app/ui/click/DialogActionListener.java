/*
 * Runs one of nine click actions chosen by kind, using an owner, two payload objects and a dialog
 * given at construction. Kind 0 shows a rewarded ad on the network named in the settings and then
 * dismisses the dialog. Every other kind starts playback through a Tools stream helper and then
 * hides the dialog. In those branches the URL comes from the first entry of a list or from a
 * string, and the episode comes from the payload or from the first episode of the first season.
 * The owner and payloads are untyped, so their classes must match what the chosen branch casts
 * them to.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.callbacks.DownloadHost.ItemHolder.ResolveCallback;
import app.ui.callbacks.SeasonController;

import com.appodeal.ads.Appodeal;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;

import adapters.AnimeHost;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.DetailsRowList.MediaRow.ServerOptionsCallback;
import holders.EpisodeHolder;
import holders.EpisodeOptionHolder;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Kinds 0 to 7 each have their own branch; any other value runs the EpisodeOptionHolder
     * branch.
     */
    public final int kind;
    public final Dialog dialog;
    /**
     * If a payload's class does not match the branch for kind, a ClassCastException is thrown when
     * the button is clicked, not at construction.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public DialogActionListener(final Object owner, final Object first, final Object second, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.owner;
                media.MediaEpisode episode = (media.MediaEpisode) this.first;
                media.MediaDetail animeDetail = (media.MediaDetail) this.second;
                // The network name is matched case-sensitively. A null or unrecognised name shows
                // no ad, but the dialog is still dismissed below.
                String adName = activity.settingsManager.getSettings().getRewardedAdNetwork();
                if ("UnityAds".equals(adName)) {
                    UnityAds.show(activity, activity.settingsManager.getSettings().getUnityPlacementId(),
                            new UnityRewardListener(activity, episode, animeDetail));
                } else if ("Admob".equals(adName)) {
                    activity.showAdmobRewarded(episode, animeDetail);
                } else if ("Facebook".equals(adName)) {
                    activity.showFacebookRewarded(episode, animeDetail);
                } else if ("Appodeal".equals(adName)) {
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, episode, animeDetail));
                } else if ("Auto".equals(adName)) {
                    // pick one of the networks at random
                    int choice = new Random().nextInt(4);
                    if (choice == 1) {
                        UnityAds.show(activity, activity.settingsManager.getSettings().getUnityPlacementId(),
                                new UnityRewardListener(activity, episode, animeDetail));
                    } else if (choice == 3) {
                        activity.showFacebookRewarded(episode, animeDetail);
                    } else {
                        activity.showAdmobRewarded(episode, animeDetail);
                    }
                }
                // Only this branch dismisses the dialog. The playback branches call hide, which
                // keeps the dialog object so show can bring it back.
                dialog.dismiss();
                break;
            case 1:
                EpisodeStreamHandler handler = ((EpisodeStreamHandler) this.owner);
                ArrayList episodes = (ArrayList) this.first;
                videos.SeasonEpisode sources = (videos.SeasonEpisode) this.second;
                // As in kinds 3, 5, 6 and 7 and the default, this plays the url of entry 0 of the
                // list, so an empty list throws IndexOutOfBoundsException.
                util.Tools.playEpisodeStream((handler.holder.adapter.context), (((models.Episode) episodes.get(0)).url), (sources)
                        , (handler.holder.adapter.settingsManager));
                dialog.hide();
                break;
            case 2:
                DetailsRowList.MediaRow episodeAdapter = (DetailsRowList.MediaRow) this.owner;
                String episodeId = (String) this.first;
                media.MediaDetail info = (media.MediaDetail) this.second;
                // The episode passed is always the first episode of the first season of info,
                // while episodeId names the stream to play.
                util.Tools.playEpisodeStream((episodeAdapter.outer.context), episodeId,
                        (videos.SeasonEpisode) ((series.SeriesSeason) info.getSeasons().get(0)).getEpisodes().get(0)
                        , (episodeAdapter.outer.settingsManager));
                dialog.hide();
                break;
            case 3:
                ServerOptionsCallback serverCallback = (ServerOptionsCallback) this.owner;
                ArrayList episodes1 = (ArrayList) this.first;
                media.MediaDetail info1 = (media.MediaDetail) this.second;
                util.Tools.playEpisodeStream((serverCallback.row.outer.context), (((models.Episode) episodes1.get(0)).url),
                        ((videos.SeasonEpisode) ((series.SeriesSeason) info1.getSeasons().get(0)).getEpisodes().get(0))
                        , (serverCallback.row.outer.settingsManager));
                dialog.hide();
                break;
            case 4:
                AnimeHost.ViewHolder viewHolder = (AnimeHost.ViewHolder) this.owner;
                String servername = (String) this.first;
                videos.EpisodeLink link = (videos.EpisodeLink) this.second;
                // Only this branch calls playStream, which takes a server name and an EpisodeLink
                // instead of an episode URL.
                util.Tools.playStream((viewHolder.adapter.context)
                        , servername, link, (viewHolder.adapter.settingsManager));
                dialog.hide();
                break;
            case 5:
                ResolveCallback resolveCallback = (ResolveCallback) this.owner;
                ArrayList episodes2 = (ArrayList) this.first;
                videos.SeasonEpisode resolvedEpisode = (videos.SeasonEpisode) this.second;
                util.Tools.playEpisodeStream((resolveCallback.row.handler.context),
                        (((models.Episode) episodes2.get(0)).url ), (resolvedEpisode)
                        , (resolveCallback.row.handler.settingsManager));
                dialog.hide();
                break;
            case 6:
                SeasonController seasonController = (SeasonController) this.owner;
                ArrayList episodes3 = (ArrayList) this.first;
                videos.SeasonEpisode seasonEpisode = (videos.SeasonEpisode) this.second;
                // This branch and the default call openEpisodeStream instead of playEpisodeStream.
                util.Tools.openEpisodeStream((seasonController.holder.handler.context)
                        , (((models.Episode) episodes3.get(0)).url), (seasonEpisode)
                        , (seasonController.holder.handler.settingsManager));
                dialog.hide();
                break;
            case 7:
                EpisodeHolder episodeHolder = (EpisodeHolder) this.owner;
                ArrayList episodes4 = (ArrayList) this.first;
                anime.AnimeSeason season = (anime.AnimeSeason) this.second;
                // Here the episode is the first entry of the season payload itself.
                util.Tools.playEpisodeStream((episodeHolder.callback.row.outer.context),
                        ((((models.Episode) episodes4.get(0)).url)), ((videos.SeasonEpisode) season.getEpisodes().get(0))
                        , (episodeHolder.callback.row.outer.settingsManager));
                dialog.hide();
                break;
            default:
                // Reached for kind 8 and for any other value outside 0 to 7.
                EpisodeOptionHolder optionHolder = (EpisodeOptionHolder) this.owner;
                ArrayList episodes5 = (ArrayList) this.first;
                anime.AnimeSeason optionSeason = (anime.AnimeSeason) this.second;
                util.Tools.openEpisodeStream((optionHolder.callback.row.outer.context),
                        (((models.Episode) episodes5.get(0)).url), ((videos.SeasonEpisode) optionSeason.getEpisodes().get(0))
                        , (optionHolder.callback.row.outer.settingsManager));
                dialog.hide();
        }

    }
}
