// Stand-in for the PayPal checkout SDK's ThreeDSTopBanner.
package com.paypal.pyplcheckout.threeds.model;

/**
 * The banner shown over a 3DS check.
 */
public class ThreeDSTopBanner {
}
