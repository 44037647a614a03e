package app.ui.handlers;

/**
 * The owner of a row's web-ad countdown (WebViewAdTimer).
 */
public final class AdDialogListener {

    public final AdDetailsRowList.DetailsCallbacks holder;

    public AdDialogListener(AdDetailsRowList.DetailsCallbacks holder) {
        this.holder = holder;
    }
}
