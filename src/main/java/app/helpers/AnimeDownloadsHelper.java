package app.helpers;

import subscriptions.SubscriptionItem;

/**
 * One of the managers the home screen hands to its media rows (MultiSectionObserver); it keeps the
 * subscription state the home last showed (PlansLiveDataObserver 0).
 */
public class AnimeDownloadsHelper {

    public SubscriptionItem subscription;

    public void setSubscription(SubscriptionItem subscription) {
        this.subscription = subscription;
    }
}
