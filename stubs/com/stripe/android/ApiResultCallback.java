// Stand-in for Stripe's ApiResultCallback.
package com.stripe.android;

/**
 * The answer to a Stripe API call.
 */
public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
