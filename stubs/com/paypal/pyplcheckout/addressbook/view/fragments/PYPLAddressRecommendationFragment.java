// Stand-in for the PayPal checkout SDK's PYPLAddressRecommendationFragment.
package com.paypal.pyplcheckout.addressbook.view.fragments;

import android.view.View;

import com.paypal.pyplcheckout.pojo.AddressValidation;
import com.paypal.pyplcheckout.pojo.PortableShippingAddressRequest;

/**
 * Keeps the address request and check answer of its last handled click.
 */
public class PYPLAddressRecommendationFragment {

    public PortableShippingAddressRequest request;
    public AddressValidation validation;

    /** The SDK's click lambda (R8 name m). */
    public static void m(PYPLAddressRecommendationFragment fragment, PortableShippingAddressRequest request,
            AddressValidation validation, View view) {
        fragment.request = request;
        fragment.validation = validation;
    }
}
