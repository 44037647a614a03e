package adapters;

import app.ui.handlers.PaymentMethodsHolder;

/**
 * A shared media's stream choice; holder is the row's source choice.
 */
public class ShareHolder {

    public final PaymentMethodsHolder.EpisodeAdapter.EpisodeSourceCallback holder;

    public ShareHolder(PaymentMethodsHolder.EpisodeAdapter.EpisodeSourceCallback holder) {
        this.holder = holder;
    }
}
