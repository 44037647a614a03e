/*
 * Implements j_2 with callbacks that have no effect beyond one type cast.
 */
package app.plans2;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import dk.j_2;
import ek.b_2;
import subscriptions.SubscriptionItem;

public final class NoOpSubscriber implements j_2 {
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void a(@NotNull Object value) {
        // Throws ClassCastException if the value is not a SubscriptionItem; otherwise the value is
        // dropped.
        SubscriptionItem subscriptionItem = (SubscriptionItem) value;
    }

    @Override
    public final void b(@NotNull b_2 disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
