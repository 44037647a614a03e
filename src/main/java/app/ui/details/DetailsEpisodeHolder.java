package app.ui.details;

import app.ui.handlers.PaymentMethodsHolder;

/**
 * An episode row of a details screen; callback is its resolved stream choice.
 */
public class DetailsEpisodeHolder {

    public final PaymentMethodsHolder.EpisodeAdapter.ResolveCallback callback;

    public DetailsEpisodeHolder(PaymentMethodsHolder.EpisodeAdapter.ResolveCallback callback) {
        this.callback = callback;
    }
}
