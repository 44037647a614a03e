/*
 * Counts down ten seconds while a web ad plays in a dialog, then closes the dialog and starts
 * playback of the movie. The first tick loads the ad page into the dialog's WebView and sets the
 * fragment's adShown flag, which stops later ticks from loading the page again. onFinish clears
 * that flag and cancels any timer the fragment still holds.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pandaflix.R;
import app.util.AppConfig;
import media.MediaItem3;

public final class WebViewAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final AdDialogListener owner;
    public final MediaItem3 movie;

    public WebViewAdTimer(AdDialogListener adDialogListener, Dialog dialog, MediaItem3 media) {
        // A total of 10000 ms with a tick every 1000 ms, so onTick runs about once a second for
        // ten seconds before onFinish.
        super(10000, 1000);
        this.owner = adDialogListener;
        this.dialog = dialog;
        this.movie = media;
    }

    public void onFinish() {
        this.dialog.dismiss();
        AdDetailsRowList.DetailsCallbacks holder = this.owner.holder;
        holder.startPlayback(this.movie);
        AdDetailsRowList aboutFragment = holder.fragment;
        // Clearing adShown lets the next ad load its page again.
        aboutFragment.adShown = false;
        CountDownTimer countDownTimer = aboutFragment.adTimer;
        // The timer held by the fragment is cancelled and set to null, so it cannot fire after
        // playback has started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.owner.holder.fragment.adTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n"})
    public void onTick(long j) {
        if (!this.owner.holder.fragment.adShown) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            // With a WebViewClient set, links open inside this WebView instead of handing off to a
            // browser; popups and script-opened windows are turned off below.
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured ad URL falls back to AppConfig.baseUrl followed by
            // webview.
            if (this.owner.holder.fragment.config.getSettings().getWebViewAdUrl() == null
                    || this.owner.holder.fragment.config.getSettings().getWebViewAdUrl().isEmpty()) {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            } else {
                webView.loadUrl(this.owner.holder.fragment.config.getSettings().getWebViewAdUrl());
            }
            this.owner.holder.fragment.adShown = true;
        }
    }
}
