package handlers;

/**
 * A movie row's stream choice; adapter is the row.
 */
public class StreamLinkClick {

    public final app.ui.handlers.PaymentMethodsHolder.EpisodeAdapter adapter;

    public StreamLinkClick(app.ui.handlers.PaymentMethodsHolder.EpisodeAdapter adapter) {
        this.adapter = adapter;
    }
}
