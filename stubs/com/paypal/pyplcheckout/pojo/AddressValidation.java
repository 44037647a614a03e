// Stand-in for the PayPal checkout SDK's AddressValidation.
package com.paypal.pyplcheckout.pojo;

/**
 * The answer to an address check.
 */
public class AddressValidation {
}
