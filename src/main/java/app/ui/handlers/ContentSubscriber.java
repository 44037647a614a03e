/*
 * Takes a media record from a Maybe and either plays it, shows an ad first, or shows a dialog. The
 * settings' link mode decides which link list must be non-empty: mode 1 checks alt links, and any
 * other mode checks links. Both paths then run the same chain of checks on the item's premium
 * flag, the session's premium status and the ads setting. Subscription, errors and completion are
 * ignored, so a failed or empty Maybe gives the user no feedback.
 */
package app.ui.handlers;

import android.support.v4.media.session.SessionStatus;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import util.MessageDialogs;
import media.MediaItem3;

public final class ContentSubscriber implements MaybeObserver<Object> {
    /**
     * Supplies, through its fragment, the config, context, activity and ad manager, and also
     * starts playback.
     */
    public final AdDetailsRowList.DetailsCallbacks holder;

    public ContentSubscriber(AdDetailsRowList.DetailsCallbacks callbacks) {
        holder = callbacks;
    }

    /**
     * No Disposable is kept, so this observer cannot cancel its source.
     */
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * The result is cast to MediaItem3. For example, with ads enabled, premium 0 and session
     * status 0, an ad runs first under the streaming tag; with ads disabled and premium 0, the
     * item plays at once.
     */
    public void onSuccess(Object result) {
        MediaItem3 media = (MediaItem3) result;
        if (holder.fragment.config.getSettings().getLinkMode() == 1) {
            if (media.getAltLinks() == null || media.getAltLinks().isEmpty()) {
                MessageDialogs.showNoStream(holder.fragment.context);
                return;
            } else if (media.getPremium() == 1 && SessionStatus.getPremiumStatus(holder.fragment.activity) == 1) {
                holder.fragment.adManager.release();
                holder.playMedia(media);
            } else if (holder.fragment.config.getSettings().getAdsEnabled() == 1 && media.getPremium() != 1
                    && SessionStatus.getPremiumStatus(holder.fragment.activity) == 0) {
                AdDetailsRowList.DetailsCallbacks.showAdBeforePlay(holder, media, "streaming");
            } else if (holder.fragment.config.getSettings().getAdsEnabled() == 0 && media.getPremium() == 0) {
                holder.playMedia(media);
            } else if (SessionStatus.getPremiumStatus(holder.fragment.activity) != 1 || media.getPremium() != 0) {
                MessageDialogs.showPremiumOnly(holder.fragment.context);
            } else {
                holder.playMedia(media);
            }
        } else if (media.getLinks() == null || media.getLinks().isEmpty()) {
            MessageDialogs.showNoStream(holder.fragment.context);
        } else if (media.getPremium() == 1 && SessionStatus.getPremiumStatus(holder.fragment.activity) == 1) {
            holder.fragment.adManager.release();
            holder.playMedia(media);
        } else if (holder.fragment.config.getSettings().getAdsEnabled() == 1 && media.getPremium() != 1
                && SessionStatus.getPremiumStatus(holder.fragment.activity) == 0) {
            AdDetailsRowList.DetailsCallbacks.showAdBeforePlay(holder, media, "streaming");
        } else if (holder.fragment.config.getSettings().getAdsEnabled() == 0 && media.getPremium() == 0) {
            holder.playMedia(media);
        } else if (SessionStatus.getPremiumStatus(holder.fragment.activity) != 1 || media.getPremium() != 0) {
            MessageDialogs.showPremiumOnly(holder.fragment.context);
        } else {
            holder.playMedia(media);
        }
    }

    public void onError(Throwable th) {
    }

    public void onComplete() {
    }
}
