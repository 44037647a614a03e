package app.ui.handlers;

/**
 * A featured row's source choice, once its ad has run.
 */
public class AdOwner {

    public final AdManager.AdCallbacks callbacks;

    public AdOwner(AdManager.AdCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
