// Stand-in for the PayPal checkout SDK's PEnums.
package com.paypal.pyplcheckout.common.instrumentation;

/**
 * Only its screen-transition name type is named.
 */
public class PEnums {

    public static class TransitionName {
    }
}
