// Stand-in for Stripe's LinkActivityResult.
package com.stripe.android.link;

/**
 * What the Link sign-in screen returns.
 */
public class LinkActivityResult {
}
