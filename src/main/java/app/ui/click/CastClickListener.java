/*
 * Handles a tap on a dialog row, with the meaning of owner, item and extra chosen by kind. Kinds 0
 * and 1 send the picked stream to Web Video Cast with title, poster and User-Agent headers,
 * falling back to its store page. Kind 3 shows a rewarded ad from the network named in settings,
 * starts playback once the reward is earned, then closes the dialog. Other kinds throw.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeClickTarget;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ui.handlers.AppodealRewardListener;
import app.ui.handlers.PromptRowAdapter;
import app.ui.handlers.VungleAdPlayCallback;
import java.util.ArrayList;

import media.EpisodeSection;
import media.MediaItem2;

/**
 * A click on a dialog's row, by kind.
 */
public final class CastClickListener implements View.OnClickListener {

    /**
     * Its type depends on kind: an AnimeClickTarget for kinds 0 and 1, and a
     * PromptRowAdapter.PromptRowHolder for kind 3.
     */
    public final Object owner;
    /**
     * For kinds 0 and 1, a list of models.Episode streams indexed by position; for kind 3, the
     * serie to play.
     */
    public final Object item;
    /**
     * For kind 3, passed on with the serie to the ad callback and to startPlayback.
     */
    public final int position;
    /**
     * An EpisodeSection supplying title and poster for kinds 0 and 1; the unlock Dialog for kind
     * 3.
     */
    public final Object extra;
    public final int kind;

    public CastClickListener(Object owner, Object item, int position, Object extra, int kind) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                // Kinds 0 and 1: the anime screen's web cast row hands the picked stream, with the
                // episode's title and poster and the app's User-Agent, to Web Video Cast, or opens
                // its store page when it is missing.
                AnimeClickTarget target = (AnimeClickTarget) owner;
                EpisodeSection section = (EpisodeSection) extra;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(((models.Episode) ((ArrayList<?>) item).get(position)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", section.getTitle());
                Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", section.getPoster());
                android.support.v4.media.SharedHelpers.putUserAgent(target.holder.outer.userAgent, headers, "User-Agent");
                // The same headers go under the standard media extra and under "headers", so the
                // receiving app finds them under either key.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    target.holder.outer.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent store = new Intent(Intent.ACTION_VIEW);
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.instantbits.cast.webvideo", store, target.holder.outer, store);
                }
                return;
            }
            case 3: {
                // Kind 3: the unlock dialog's "watch an ad": the configured network's rewarded ad,
                // once watched, plays the serie at its episode.
                PromptRowAdapter.PromptRowHolder holder = (PromptRowAdapter.PromptRowHolder) owner;
                MediaItem2 serie = (MediaItem2) item;
                Dialog dialog = (Dialog) extra;
                String network = holder.outer.settingsManager.getSettings().getDefaultRewardedNetworkAds();
                // Network names come from string resources; anything that matches neither Vungle
                // nor Appodeal falls through to the Google RewardedAd.
                if (holder.outer.context.getString(R.string.vungle).equals(network)) {
                    Vungle.playAd(holder.outer.settingsManager.getSettings().getVunglePlacement(), new AdConfig(),
                            new VungleAdPlayCallback(holder, serie, position));
                } else if (holder.outer.context.getString(R.string.appodeal).equals(network)) {
                    Appodeal.show((Activity) holder.outer.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(holder, serie, position));
                } else {
                    RewardedAd ad = holder.outer.loader.rewardedAd;
                    // The ad is null until it has loaded; in that case the user only sees a toast
                    // and nothing plays.
                    if (ad == null) {
                        Toast.makeText(holder.outer.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
                    } else {
                        ad.show((Activity) holder.outer.context, reward -> holder.startPlayback(serie, position));
                    }
                }
                // Runs on every branch, including when the ad wasn't ready.
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
