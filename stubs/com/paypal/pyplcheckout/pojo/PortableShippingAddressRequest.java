// Stand-in for the PayPal checkout SDK's PortableShippingAddressRequest.
package com.paypal.pyplcheckout.pojo;

/**
 * A shipping address to be checked.
 */
public class PortableShippingAddressRequest {
}
