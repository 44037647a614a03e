/*
 * Ten-second countdown, ticking each second, that loads the ad page into the dialog's web view;
 * when time runs out it closes the dialog, clears the holder's timer reference and plays the item
 * at position.
 */
package handlers;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.handlers.PromptRowAdapter;
import app.util.AppConfig;
import media.MediaItem2;

/**
 * The web ad before an episode plays: the ad page shows for 10 s, then the dialog closes and the
 * episode plays.
 */
public final class WebViewLoader extends CountDownTimer {

    public final PromptRowAdapter.PromptRowHolder holder;
    public final Dialog dialog;
    public final MediaItem2 item;
    public final int position;
    private boolean loaded;

    public WebViewLoader(PromptRowAdapter.PromptRowHolder holder, Dialog dialog, MediaItem2 item, int position) {
        super(10000, 1000);
        this.holder = holder;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The page loads only on the first tick; later ticks return here so it is not reloaded
        // each second.
        if (loaded) {
            return;
        }
        WebView webView = dialog.findViewById(com.pandaflix.R.id.webViewVideoBeforeAds);
        webView.setWebViewClient(new WebViewClient());
        String url = holder.outer.settingsManager.getSettings().getWebViewAdUrl();
        // An unset or empty ad URL in the settings falls back to the app's base URL plus
        // "webview".
        webView.loadUrl(url == null || url.isEmpty() ? AppConfig.baseUrl + "webview" : url);
        loaded = true;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        holder.outer.timer = null;
        holder.playEpisode(item, position);
    }
}
