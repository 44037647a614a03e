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
import app.ui.handlers.PaymentMethodsHolder;
import app.ui.handlers.PaymentMethodsHolder.EpisodeAdapter.ServerOptionsCallback;
import holders.EpisodeHolder;
import holders.EpisodeOptionHolder;

/**
 * A generic click handler. owner, first and second are cast according to kind, so a kind that does
 * not match what was passed in fails with ClassCastException on click, not at construction.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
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
                media.MediaDetail episodezz = (media.MediaDetail) this.second;
                Dialog dialog = this.dialog;
                // The network name is matched exactly and is case-sensitive. An unknown or null
                // name shows no ad, but the dialog is still dismissed.
                String adName = activity.settingsManager.getSettings().getRewardedAdNetwork();
                if ("UnityAds".equals(adName)) {
                    UnityAds.show(activity, activity.settingsManager.getSettings().getUnityPlacementId(),
                            new UnityRewardListener(activity, episode, episodezz));
                } else if ("Admob".equals(adName)) {
                    activity.showAdmobRewarded(episode, episodezz);
                } else if ("Facebook".equals(adName)) {
                    activity.showFacebookRewarded(episode, episodezz);
                } else if ("Appodeal".equals(adName)) {
                    Appodeal.show(activity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, episode, episodezz));
                } else if ("Auto".equals(adName)) {
                    // pick one of the networks at random
                    int choice = new Random().nextInt(4);
                    // nextInt(4) gives 0 to 3. A draw of 1 picks Unity, 3 picks Facebook, and 0 or
                    // 2 both go to AdMob, so AdMob gets about half the draws and Appodeal is never
                    // chosen in Auto.
                    if (choice == 1) {
                        UnityAds.show(activity, activity.settingsManager.getSettings().getUnityPlacementId(),
                                new UnityRewardListener(activity, episode, episodezz));
                    } else if (choice == 3) {
                        activity.showFacebookRewarded(episode, episodezz);
                    } else {
                        activity.showAdmobRewarded(episode, episodezz);
                    }
                }
                // Only this kind dismisses the dialog. Every other kind calls hide, which leaves
                // the dialog alive.
                dialog.dismiss();
                break;
            case 1:
                EpisodeStreamHandler handler = ((EpisodeStreamHandler) this.owner);
                ArrayList episodes = (ArrayList) this.first;
                videos.SeasonEpisode sources = (videos.SeasonEpisode) this.second;
                Dialog outerDialog = this.dialog;
                // Kinds 1, 3, 5, 6, 7 and the default always play the URL of the first list
                // element, so an empty list throws IndexOutOfBoundsException.
                util.Tools.playEpisodeStream((handler.holder.this$0.context), (((models.Episode) episodes.get(0)).url), (sources)
                        , (handler.holder.this$0.settingsManager));
                outerDialog.hide();
                break;
            case 2:
                PaymentMethodsHolder.EpisodeAdapter as = (PaymentMethodsHolder.EpisodeAdapter) this.owner;
                String episodeId = (String) this.first;
                media.MediaDetail info = (media.MediaDetail) this.second;
                Dialog dialog2 = this.dialog;
                // Kinds 2, 3, 7 and the default always take the first episode of the first season,
                // whatever was tapped. An empty season or episode list throws.
                util.Tools.playEpisodeStream((as.this$0.context), episodeId,
                        (videos.SeasonEpisode) ((series.SeriesSeason) info.getSeasons().get(0)).getEpisodes().get(0)
                        , (as.this$0.settingsManager));
                dialog2.hide();
                break;
            case 3:
                ServerOptionsCallback serverCallback = (ServerOptionsCallback) this.owner;
                ArrayList episodes1 = (ArrayList) this.first;
                media.MediaDetail info1 = (media.MediaDetail) this.second;
                Dialog outerDialog1 = this.dialog;
                util.Tools.playEpisodeStream((serverCallback.this$1.this$0.context), (((models.Episode) episodes1.get(0)).url),
                        ((videos.SeasonEpisode) ((series.SeriesSeason) info1.getSeasons().get(0)).getEpisodes().get(0))
                        , (serverCallback.this$1.this$0.settingsManager));
                outerDialog1.hide();
                break;
            case 4:
                AnimeHost.ViewHolder viewHolder = (AnimeHost.ViewHolder) this.owner;
                String servername = (String) this.first;
                videos.EpisodeLink srcs = (videos.EpisodeLink) this.second;
                Dialog dialog4 = this.dialog;
                // Kind 4 is the only one that passes a server name and a single link object to
                // playStream.
                util.Tools.playStream((viewHolder.adapter.context)
                        , servername, srcs, (viewHolder.adapter.settingsManager));
                dialog4.hide();
                break;
            case 5:
                ResolveCallback tz = (ResolveCallback) this.owner;
                ArrayList episodes2 = (ArrayList) this.first;
                videos.SeasonEpisode srcs1 = (videos.SeasonEpisode) this.second;
                Dialog dialog5 = this.dialog;
                util.Tools.playEpisodeStream((tz.this$1.this$0.context),
                        (((models.Episode) episodes2.get(0)).url ), (srcs1)
                        , (tz.this$1.this$0.settingsManager));
                dialog5.hide();
                break;
            case 6:
                SeasonController yt = (SeasonController) this.owner;
                ArrayList episodes3 = (ArrayList) this.first;
                videos.SeasonEpisode srcss = (videos.SeasonEpisode) this.second;
                Dialog dialog6 = this.dialog;
                // Kind 6 and the default call openEpisodeStream instead of playEpisodeStream.
                util.Tools.openEpisodeStream((yt.holder.this$0.context)
                        , (((models.Episode) episodes3.get(0)).url), (srcss)
                        , (yt.holder.this$0.settingsManager));
                dialog6.hide();
                break;
            case 7:
                EpisodeHolder dsy = (EpisodeHolder) this.owner;
                ArrayList episodes4 = (ArrayList) this.first;
                anime.AnimeSeason srcsss = (anime.AnimeSeason) this.second;
                Dialog dialog7 = this.dialog;
                util.Tools.playEpisodeStream((dsy.callback.this$1.this$0.context),
                        ((((models.Episode) episodes4.get(0)).url)), ((videos.SeasonEpisode) srcsss.getEpisodes().get(0))
                        , (dsy.callback.this$1.this$0.settingsManager));
                dialog7.hide();
                break;
            default:
                EpisodeOptionHolder optionHolder = (EpisodeOptionHolder) this.owner;
                ArrayList episodes5 = (ArrayList) this.first;
                anime.AnimeSeason tds = (anime.AnimeSeason) this.second;
                Dialog dialog8 = this.dialog;
                util.Tools.openEpisodeStream((optionHolder.callback.this$1.this$0.context),
                        (((models.Episode) episodes5.get(0)).url), ((videos.SeasonEpisode) tds.getEpisodes().get(0))
                        , (optionHolder.callback.this$1.this$0.settingsManager));
                dialog8.hide();
        }

    }
}
