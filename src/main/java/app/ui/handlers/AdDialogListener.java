package app.ui.handlers;

/**
 * The owner of a row's web-ad countdown (WebViewAdTimer).
 */
public final class AdDialogListener {

    public final DetailsFragment.DetailsCallbacks holder;

    public AdDialogListener(DetailsFragment.DetailsCallbacks holder) {
        this.holder = holder;
    }
}
