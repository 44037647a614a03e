package adapters;

import app.ui.handlers.PaymentMethodsHolder;

/**
 * The sources list of a media row's episode; holder is the row's source choice.
 */
public class EpisodeSourcesAdapter {

    public final PaymentMethodsHolder.EpisodeAdapter.EpisodeSourceCallback holder;

    public EpisodeSourcesAdapter(PaymentMethodsHolder.EpisodeAdapter.EpisodeSourceCallback holder) {
        this.holder = holder;
    }
}
