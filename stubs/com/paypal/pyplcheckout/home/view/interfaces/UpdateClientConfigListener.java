// Stand-in for the PayPal checkout SDK's UpdateClientConfigListener.
package com.paypal.pyplcheckout.home.view.interfaces;

/**
 * Told when the client configuration changes.
 */
public interface UpdateClientConfigListener {
    void onUpdateClientConfig();
}
