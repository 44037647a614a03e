package adsmanager;

import adstates.AdStateEnd;
import adstates.AdStateStart;

/**
 * Runs the player's ad breaks: an ad call asks the listener to get the ad ready, a show starts the
 * break, and the break's end returns to ready, or to the end once no break is left.
 */
public final class AdsManager {

    public interface Listener {

        void onAdCall(AdsManager manager);

        void onAdBreak(AdsManager manager);
    }

    public AdState currentState = new AdState();
    private final Listener listener;
    private boolean adCalled;

    public AdsManager(Listener listener) {
        this.listener = listener;
    }

    public void sendEvent(AdEvent event) {
        if (event == AdEvent.MAKE_AD_CALL) {
            adCalled = true;
            listener.onAdCall(this);
        } else if (adCalled) {
            adCalled = false;
            currentState = new AdStateStart();
            listener.onAdBreak(this);
        }
    }

    /** The break's ad has closed. */
    public void onAdBreakEnded(boolean breaksLeft) {
        currentState = breaksLeft ? new AdState() : new AdStateEnd();
    }
}
