package click;

import android.view.View;

import app.plans2.ProfileObserver;
import app.plans2.SubscriptionEndedSubscriberA;
import app.plans2.SubscriptionEndedSubscriberB;
import app.plans2.SubscriptionEndedSubscriberC;
import dk.j_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import subscriptions.SubscriptionItem;

/**
 * The home screen's subscription button of a subscriber: ends the subscription with the server,
 * which answers once it has ended; the answer restarts the app. Each payment method has its own
 * subscriber. kind only tells the callers apart.
 */
public final class SubscribeClickListener implements View.OnClickListener {

    public final ProfileObserver host;
    public final SubscriptionItem item;

    public SubscribeClickListener(ProfileObserver host, SubscriptionItem item, int kind) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        j_2 ended;
        if ("paypal".equals(item.getPaymentMethod())) {
            ended = new SubscriptionEndedSubscriberA(host);
        } else if ("stripe".equals(item.getPaymentMethod())) {
            ended = new SubscriptionEndedSubscriberB(host);
        } else {
            ended = new SubscriptionEndedSubscriberC(host);
        }
        ApiClient.getInstance().cancelSubscription(host.fragment.authManager.authorization())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ended);
    }
}
