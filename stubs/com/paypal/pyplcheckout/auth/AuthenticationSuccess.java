// Stand-in for the PayPal checkout SDK's AuthenticationSuccess: the result of a PayPal sign-in.
package com.paypal.pyplcheckout.auth;

public class AuthenticationSuccess {
}
