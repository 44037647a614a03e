package app.plans2;

import androidx.lifecycle.Observer;

import subscriptions.SubscriptionItem;

/**
 * Watches a subscriber's subscription as the payment side reports it: once an answer says it is
 * over (status 0), the home screen's ended LiveData gets the user. kind only tells the callers
 * apart.
 */
public class PlanListObserver implements Observer {

    public final PlansFragment fragment;

    public PlanListObserver(PlansFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        SubscriptionItem item = (SubscriptionItem) value;
        if (item != null && item.getStatus() != null && item.getStatus() == 0) {
            fragment.planViewModel.ended.setValue(item);
        }
    }
}
