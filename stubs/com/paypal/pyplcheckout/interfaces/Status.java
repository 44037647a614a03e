// Stand-in for the PayPal checkout SDK's Status.
package com.paypal.pyplcheckout.interfaces;

/**
 * How an SDK intercept finished.
 */
public class Status {
}
