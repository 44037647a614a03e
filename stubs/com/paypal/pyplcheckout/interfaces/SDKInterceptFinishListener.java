// Stand-in for the PayPal checkout SDK's SDKInterceptFinishListener.
package com.paypal.pyplcheckout.interfaces;

/**
 * Told how an SDK intercept finished.
 */
public interface SDKInterceptFinishListener {
    void onSDKInterceptComplete(Status status);
}
