/*
 * Ends the session when a value arrives. a() shows a toast, launches SplashActivity from the
 * fragment held by the given ProfileObserver, and finishes that fragment's activity. The other
 * callbacks are empty, so completion and errors have no effect.
 */
package app.plans2;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.pandaflix.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import dk.j_2;
import ek.b_2;
import util.PlaybackUtils;
import subscriptions.SubscriptionItem;

public final class SubscriptionEndedSubscriberA implements j_2 {
    public final ProfileObserver host;

    public SubscriptionEndedSubscriberA(ProfileObserver profileObserver) {
        this.host = profileObserver;
    }

    @Override
    public final void b(@NotNull b_2 disposable) {
    }

    @Override
    public final void a(@NotNull Object value) {
        // Throws ClassCastException for any value that is not a SubscriptionItem; the item itself
        // is never read.
        SubscriptionItem subscriptionItem = (SubscriptionItem) value;
        PlaybackUtils.showToast(this.host.fragment.requireActivity(), "You Subscription has ended !");
        // SplashActivity is started before finish(), so it is launched from an activity that is
        // still running.
        this.host.fragment.startActivity(new Intent(this.host.fragment.requireActivity(), SplashActivity.class));
        this.host.fragment.requireActivity().finish();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
    }
}
