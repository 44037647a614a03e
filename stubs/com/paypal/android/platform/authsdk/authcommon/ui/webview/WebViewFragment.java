// Stand-in for the PayPal auth SDK's WebViewFragment.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

/**
 * Keeps the value its view model last handed it.
 */
public class WebViewFragment {

    public Boolean value;

    /** The SDK's observer lambda (R8 name m). */
    public static void m(WebViewFragment target, Boolean value) {
        target.value = value;
    }
}
